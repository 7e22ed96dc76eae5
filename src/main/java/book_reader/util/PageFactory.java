package book_reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.litepal.LitePal;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import book_reader.config.Config;
import book_reader.db.BookList;
import book_reader.view.PageWidget;

/**
 * Pages one chapter's text file and draws its pages into the PageWidget's bitmaps.
 * Paging: each paragraph (text between line breaks) is wrapped with Paint.breakText into lines
 * as wide as the view less its side margins; a page holds as many lines as fit in the view's
 * height less the top and bottom margins, a line being 1.5 times the font size. A position is
 * the character offset in the text of a page's first line, so it survives a font or size change.
 */
public class PageFactory {
    public interface Listener {
        /** nextPage was asked for on the chapter's last page. */
        void flipWhenLastPage();

        /** A page came into view by opening or turning forward: its zero-based index in the chapter. */
        void nextPage(long position, boolean isFirstPage);

        /** prePage was asked for on the chapter's first page. */
        void flipWhenFirstPage();
    }

    // Page background and text colour for the background types 0-3 of Config.setBookBg.
    private static final int[] BG = {0xFFDCD9E8, 0xFFEFE6C8, 0xFF2E2F2D, 0xFFFFFFFF};
    private static final int[] TEXT = {0xFF333333, 0xFF3B3222, 0xFF9C9C9C, 0xFF333333};

    private static class Page {
        final int begin;
        final List<String> lines = new ArrayList<>();

        Page(int begin) {
            this.begin = begin;
        }
    }

    private final Config mConfig;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarginWidth, mMarginHeight;
    private final List<Page> mPages = new ArrayList<>();
    private int mBgType;
    private PageWidget mPageWidget;
    private Listener mListener;
    private BookList mBook;
    private String mText;
    private int mCur, mCancelPage;
    // The reading position: the first character of the page opened or turned to. Paging anew
    // shows the page that holds it, so a size change does not move it.
    private long mBegin;
    private boolean mIsFirstPage, mIsLastPage;

    private PageFactory(Context context) {
        mConfig = Config.createConfig(context);
        mBgType = mConfig.getBookBgType();
        float size = mConfig.getFontSize();
        mPaint.setTextSize(size > 0 ? size : DisplayUtils.sp2px(context, 18));
        mMarginWidth = DisplayUtils.dp2px(context, 16);
        mMarginHeight = DisplayUtils.dp2px(context, 20);
    }

    /** A new factory for each chapter opened. */
    public static PageFactory createPageFactory(Context context) {
        return new PageFactory(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setPageWidget(PageWidget pageWidget) {
        mPageWidget = pageWidget;
        pageWidget.setOnSizeChangedListener(this::repage);
    }

    /** Reads the chapter file in its charset and shows the page holding the book's beginof. */
    public void openBook(BookList book) throws IOException {
        File file = new File(book.getBookpath());
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        mText = new String(data, book.getCharset() == null ? "UTF-8" : book.getCharset());
        mBook = book;
        paginate();
        mBegin = book.getBeginof();
        mCur = pageAt(mBegin);
        draw(mPageWidget.getCurPage(), mCur);
        shown();
    }

    public void nextPage() {
        mIsLastPage = mCur >= mPages.size() - 1;
        if (mIsLastPage) {
            if (mListener != null) mListener.flipWhenLastPage();
            return;
        }
        turn(mCur + 1);
        shown();
    }

    public void prePage() {
        mIsFirstPage = mCur <= 0;
        if (mIsFirstPage) {
            if (mListener != null) mListener.flipWhenFirstPage();
            return;
        }
        turn(mCur - 1);
        savePosition();
    }

    /** Takes back the last turn (the user let the page fall back). */
    public void cancelPage() {
        mCur = mCancelPage;
        mBegin = mPages.get(mCur).begin;
        draw(mPageWidget.getCurPage(), mCur);
        savePosition();
    }

    /** True when the last prePage found the first page, so no page was turned. */
    public boolean isFirstPage() {
        return mIsFirstPage;
    }

    /** True when the last nextPage found the last page, so no page was turned. */
    public boolean isLastPage() {
        return mIsLastPage;
    }

    public void changeBookBg(int type) {
        mBgType = type;
        draw(mPageWidget.getCurPage(), mCur);
    }

    public float getFontSize() {
        return mPaint.getTextSize();
    }

    /** Sets the font size in pixels, keeps it in Config and pages again from the same position. */
    public void changeFontSize(int fontSize) {
        mPaint.setTextSize(fontSize);
        mConfig.setFontSize(fontSize);
        repage();
    }

    private void turn(int page) {
        mCancelPage = mCur;
        draw(mPageWidget.getCurPage(), mCur);
        mCur = page;
        mBegin = mPages.get(mCur).begin;
        draw(mPageWidget.getNextPage(), mCur);
    }

    private void shown() {
        if (mListener != null && !DisplayUtils.isVIP) mListener.nextPage(mCur, mCur == 0);
        savePosition();
    }

    private void repage() {
        if (mBook == null) return;
        paginate();
        mCur = pageAt(mBegin);
        draw(mPageWidget.getCurPage(), mCur);
        savePosition();
    }

    private void paginate() {
        mPages.clear();
        Bitmap b = mPageWidget.getCurPage();
        float width = b.getWidth() - 2 * mMarginWidth;
        int perPage = Math.max(1, (int) ((b.getHeight() - 2 * mMarginHeight) / lineHeight()));
        Page page = null;
        int start = 0, length = mText.length();
        while (start < length) {
            int nl = mText.indexOf('\n', start);
            if (nl < 0) nl = length;
            int end = nl > start && mText.charAt(nl - 1) == '\r' ? nl - 1 : nl;
            int i = start;
            do {
                int n = end > i ? Math.max(1, mPaint.breakText(mText, i, end, true, width, null)) : 0;
                if (page == null || page.lines.size() == perPage) {
                    page = new Page(i);
                    mPages.add(page);
                }
                page.lines.add(mText.substring(i, i + n));
                i += n;
            } while (i < end);
            start = nl + 1;
        }
        if (mPages.isEmpty()) mPages.add(new Page(0));
    }

    private float lineHeight() {
        return mPaint.getTextSize() * 1.5f;
    }

    /** The page whose text holds the offset. */
    private int pageAt(long offset) {
        int i = 0;
        while (i + 1 < mPages.size() && mPages.get(i + 1).begin <= offset) i++;
        return i;
    }

    private void draw(Bitmap bitmap, int index) {
        if (mPages.isEmpty()) return;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BG[mBgType]);
        mPaint.setColor(TEXT[mBgType]);
        float y = mMarginHeight + mPaint.getTextSize();
        for (String line : mPages.get(index).lines) {
            canvas.drawText(line, mMarginWidth, y, mPaint);
            y += lineHeight();
        }
        mPageWidget.invalidate();
    }

    /** Keeps the chapter and page shown in the book's first LitePal row, which resumes reading. */
    private void savePosition() {
        if (mBook.getBookId() == 0) return;
        BookList row = LitePal.where("bookId=?", String.valueOf(mBook.getBookId())).findFirst(BookList.class);
        if (row == null) row = mBook;
        row.setBookNumber(mBook.getBookNumber());
        row.setBeginof(mBegin);
        row.setPageNumber(mCur + 1);
        row.save();
    }
}

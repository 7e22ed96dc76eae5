package book_reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The page surface. It shows the current page bitmap. A swipe, or a tap in the left or right
 * third, asks the TouchListener to turn; a tap in the middle calls center(). While a turn is
 * dragged (page mode 0) the old page slides off over the next one, or the previous page slides
 * in; the turn completes on release, or is cancelled when the finger ends back at its start.
 */
public class PageWidget extends View {
    public interface TouchListener {
        void center();

        /** Draw the previous page as the next page bitmap; false when there is none. */
        Boolean prePage();

        /** Draw the next page as the next page bitmap; false when there is none. */
        Boolean nextPage();

        void cancel();
    }

    private final Bitmap[] mPages = new Bitmap[2]; // current page, page being turned to
    private final int mTouchSlop;
    private TouchListener mTouchListener;
    private Runnable mSizeListener;
    private int mPageMode;
    private float mDownX, mDx;
    private boolean mMoved;
    private int mTurn; // 1 next, -1 previous, 0 none

    public PageWidget(Context context) {
        this(context, null);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    /** Called when the view's size changes, so the pages are laid out again. */
    public void setOnSizeChangedListener(Runnable listener) {
        mSizeListener = listener;
    }

    public Bitmap getCurPage() {
        return page(0);
    }

    public Bitmap getNextPage() {
        return page(1);
    }

    /** The page bitmaps have the view's size, or the screen's before the first layout. */
    private Bitmap page(int i) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        if (mPages[i] == null || mPages[i].getWidth() != w || mPages[i].getHeight() != h) {
            mPages[i] = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return mPages[i];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mSizeListener != null && w > 0 && h > 0) {
            mSizeListener.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap cur = page(0);
        if (mTurn > 0 && mPageMode == 0) {
            canvas.drawBitmap(page(1), 0, 0, null);
            canvas.drawBitmap(cur, Math.min(0, mDx), 0, null);
        } else if (mTurn < 0 && mPageMode == 0) {
            canvas.drawBitmap(cur, 0, 0, null);
            canvas.drawBitmap(page(1), Math.max(0, mDx) - cur.getWidth(), 0, null);
        } else {
            canvas.drawBitmap(cur, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDx = 0;
                mMoved = false;
                mTurn = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(x - mDownX) > mTouchSlop) {
                    mMoved = true;
                    startTurn(x < mDownX);
                }
                if (mTurn != 0) {
                    mDx = x - mDownX;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (x < getWidth() / 3f) {
                        startTurn(false);
                    } else if (x > getWidth() * 2 / 3f) {
                        startTurn(true);
                    } else {
                        mTouchListener.center();
                    }
                    endTurn(false);
                } else if (mTurn != 0) {
                    boolean cancel = mTurn > 0 ? x - mDownX > -mTouchSlop : x - mDownX < mTouchSlop;
                    if (cancel) {
                        mTouchListener.cancel();
                    }
                    endTurn(cancel);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTurn != 0) {
                    mTouchListener.cancel();
                    endTurn(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startTurn(boolean next) {
        Boolean turned = next ? mTouchListener.nextPage() : mTouchListener.prePage();
        mTurn = Boolean.TRUE.equals(turned) ? (next ? 1 : -1) : 0;
    }

    private void endTurn(boolean cancel) {
        if (mTurn != 0 && !cancel) {
            Bitmap b = mPages[0];
            mPages[0] = mPages[1];
            mPages[1] = b;
        }
        mTurn = 0;
        mDx = 0;
        invalidate();
    }
}

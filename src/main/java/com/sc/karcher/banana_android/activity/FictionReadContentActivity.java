/*
 * Shows one novel chapter at a time in a page-flipping reader. Chapter text comes either from a
 * downloaded book directory of "<number>.html" files or from a per-chapter network request, and is
 * written to a text file that PageFactory paginates onto the PageWidget. initData reads the intent
 * extras and an optional saved position, then asks for storage permission, and the first chapter
 * loads only when that permission is granted. Chapter changes from buttons, page edges and
 * onResume all go through doRead. Read responses also carry the ad notice that drives page ads and
 * reward videos, while the bars offer reading themes, font size and a paid whole-book zip
 * download.
 */
package com.sc.karcher.banana_android.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import book_reader.config.Config;
import book_reader.db.BookList;
import book_reader.util.PageFactory;
import book_reader.view.PageWidget;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.ad.CSJNativeExpressAdListener;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.PermissonListener;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.sc.karcher.banana_android.entitty.DownFileInfo;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.entitty.FictionDoReadData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FileUtils;
import com.sc.karcher.banana_android.view.CommenDialogFragment;
import com.sc.karcher.banana_android.view.CustomLinearLayout;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 阅读小说页面
 */
public class FictionReadContentActivity extends BaseActivity {

    /**
     * 小说ID
     */
    private String book_id;
    /**
     * Book title from the intent. It may be null, and then the saved last-page record stores an
     * empty name.
     */
    private String book_name;
    /**
     * 章节总数
     */
    private String total_num;

    /**
     * 阅读章节内容数据
     */
    private String book_content;

    /**
     * 属于第几章
     */
    private int number;

    /**
     * 是否记忆
     */
    private boolean islast = false;
    /**
     * 是否需要请求书籍详情
     */
    private int need_book_info = 1;

    /**
     * 是否重登陆回来
     */
    private int is_nologin = 1;

    /**
     * Defaults to "10"; initData replaces it with the "type" extra when that extra is present and
     * non-empty.
     */
    private String type = "10";

    /**
     * 翻页书籍的核心
     */
    private PageFactory mPageFactory;
    /**
     * Assigned only in paginateContent after Config.createConfig, so it stays null until the first
     * chapter has been paginated; colorChange wraps its use in a try block for that case.
     */
    private Config mConfig;//利用单例模式管理配置项
    /**
     * Saved reading record for this book. It is loaded from LitePal only when the "last" extra is
     * true; otherwise the first chapter opened here becomes the record and is saved. Its book
     * number overrides the intent's chapter, and its begin offset and page are applied once.
     */
    private BookList bookList;

    /**
     * Reward video button. loadAd rewrites its text with the notice's reward amount, and a tap
     * runs loadVideoAd.
     */
    @BindView(R.id.tt_video_ad_button)
    TextView textVideoAdBtn;

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    /**
     * Bottom bar that slides in and out together with mTopContainer when the centre of the page is
     * tapped.
     */
    @BindView(R.id.fiction_read_bottom)
    LinearLayout fictionReadBottom;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.page_widget)
    PageWidget mPageWidget;
    @BindView(R.id.text_previous_chapter)
    TextView textPreviousChapter;
    @BindView(R.id.text_next_chapter)
    TextView textNextChapter;

    @BindView(R.id.linear_top_title_two)
    LinearLayout linearTopTitleTwo;
    @BindView(R.id.images_top_white_tags)
    ImageView mImagesTopWhiteTags;
    @BindView(R.id.images_top_bbca_tags)
    ImageView mImagesTopBbcaTags;
    @BindView(R.id.images_top_dedb_tags)
    ImageView mImagesTopDedbTags;
    @BindView(R.id.images_top_ccac_tags)
    ImageView mImagesTopCcacTags;
    @BindView(R.id.images_top_4caf_tags)
    ImageView mImagesTop4cafTags;
    @BindView(R.id.images_top_bfcbf_tags)
    ImageView mImagesTopBfcbfTags;
    @BindView(R.id.images_top_black_tags)
    ImageView mImagesTopBlackTags;

    @BindView(R.id.text_font_reduction)
    TextView textFontReduction;
    @BindView(R.id.text_font_increase)
    TextView textFontIncrease;

    @BindView(R.id.linear_top_set)
    LinearLayout linearTopSet;

    @BindView(R.id.linear_chasing_report)
    LinearLayout mLinearChasingReport;
    @BindView(R.id.linear_table_of_contents)
    LinearLayout mLinearTableOfContents;
    @BindView(R.id.linear_next_chapter)
    LinearLayout mLinearNextChapter;
    @BindView(R.id.linear_previous_chapter)
    LinearLayout mLinearPreviousChapter;
    @BindView(R.id.text_table_of_contents)
    TextView mTextTableOfContents;
    @BindView(R.id.feedBackTextView)
    TextView mFeedBackTextView;
    /**
     * Download button: it shows a percentage while the zip downloads, and the success text and
     * icon, no longer clickable, once the book is on disk.
     */
    @BindView(R.id.down_novel_text_view)
    TextView downNovelTextView;

    /**
     * Top bar group, moved together with fictionReadBottom by visibleSetting and invisibleSetting.
     */
    @BindView(R.id.top_container)
    View mTopContainer;

    /**
     * Banner express ad from loadBannerAd, kept so that onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAd;

    /**
     * Its intercept flag is set in initData and cleared in showContent, so it stays set until the
     * first chapter is displayed.
     */
    @BindView(R.id.container)
    CustomLinearLayout mRootView;
    /**
     * Hint overlay, shown only on the first visit (tracked by "first_in_content") and hidden by a
     * tap on it.
     */
    @BindView(R.id.tip_container)
    View mTipContainer;

    /**
     * 设置 界面 可见与不可见
     */
    private boolean mSettingVisible = false;

    /**
     * Time in ms of the last "first page" toast; preChapter uses it to show that toast at most
     * once per second.
     */
    long lastShowTime = 0;

    /**
     * 不可见
     */
    private void invisibleSetting() {

        // The bars stay VISIBLE and are only moved off screen by their own heights over 300 ms,
        // the top one upwards and the bottom one downwards. Heights are read at call time.
        mSettingVisible = false;

        ObjectAnimator
                .ofFloat(mTopContainer, "translationY", new float[]{0f, -mTopContainer.getHeight()})
                .setDuration(300)
                .start();

        ObjectAnimator
                .ofFloat(fictionReadBottom, "translationY", new float[]{0f, fictionReadBottom.getHeight()})
                .setDuration(300)
                .start();
    }

    /**
     * 可见
     */
    private void visibleSetting() {
        // Reverses invisibleSetting: each bar is made VISIBLE, then slides from one of its own
        // heights off screen back to translation 0. The centre tap in paginateContent checks
        // mSettingVisible to choose between the two methods.
        mSettingVisible = true;
        mTopContainer.setVisibility(View.VISIBLE);

        ObjectAnimator
                .ofFloat(mTopContainer, "translationY", new float[]{-mTopContainer.getHeight(), 0f})
                .setDuration(300)
                .start();

        fictionReadBottom.setVisibility(View.VISIBLE);
        ObjectAnimator
                .ofFloat(fictionReadBottom, "translationY", new float[]{fictionReadBottom.getHeight(), 0f})
                .setDuration(300)
                .start();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fiction_read_content;
    }

    /**
     * Reads the launch extras, restores a saved position when asked, then requests storage
     * permission. The first chapter is loaded from the permission grant callback, not here. The
     * "number" extra is required: Integer.parseInt throws on a missing or non-numeric value.
     */
    @Override
    protected void initData() {

        // Set before any content exists; showContent clears it once the first chapter is on
        // screen.
        mRootView.intercept = true;

        // book_id is used as a directory and key for local files, and in paginateContent it is
        // also parsed as an int.
        book_id = getIntent().getStringExtra("book_id");//小说ID
        book_name = getIntent().getStringExtra("book_name");//小说名
        number = Integer.parseInt(getIntent().getStringExtra("number"));//第几章阅读

        // An absent or empty "type" extra keeps the default "10".
        if (getIntent().getStringExtra("type") != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");//漫画或者小说
        }
        textMainTitleRight.setText("全集");
        //首次进入时显示操作提示
        boolean firstIn = BaseApplication.getSharedHelper().getValue("first_in_content") == null
                || TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("first_in_content"));
        // The hint shows only once: an absent or empty "first_in_content" value shows it and
        // stores "false", so later visits hide it.
        if (firstIn) {
            mTipContainer.setVisibility(View.VISIBLE);
            BaseApplication.getSharedHelper().setValue("first_in_content", "false");
        } else {
            mTipContainer.setVisibility(View.GONE);
        }
        mTipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipContainer.setVisibility(View.GONE);
            }
        });

        /**
         * 阅读记忆
         */
        islast = getIntent().getBooleanExtra("last", false);
        // With the "last" extra, the saved record matched on bookId replaces the intent's chapter
        // number. If no record is found, or "last" is false, number stays as passed.
        if (islast) {
            bookList = LitePal.where("bookId=?", book_id).findFirst(BookList.class);
        }
        if (bookList != null) {
            number = bookList.getBookNumber();
        }

        /**
         * 本地SD卡权限
         */
        detectPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // The banner request is made right after the permission request and does not depend on a
        // chapter having loaded.
        loadBannerAd();
    }


    /**
     * Fills mAdBottomContent with one express banner from the application's banner notice, or
     * hides the slot when there is no notice or the user is VIP. onAdLoad keeps the ad for
     * onDestroy, and onSuccess replaces any earlier banner view with the rendered one.
     */
    private void loadBannerAd() {
        //加载CSJ
        FictionDoReadData.ADNotice data = BaseApplication.getInstance().getBanner();
        if (data == null || BaseApplication.checkVIP()) {
            mAdBottomContent.setVisibility(View.GONE);
        } else {
            if (data != null) {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(data.getNotice_id())
                        .setSupportDeepLink(true)//广告是否支持直接下载 true：App下载类广告； false：应用宣传类广告。
                        .setAdCount(1)//广告数量 最多3条，最少1条
                        .setExpressViewAcceptedSize(400, 90)//Dp
                        .setImageAcceptedSize(420, 320)//单位像素
                        .build();
                getCSJAdManager().loadBannerExpressAd(adSlot, new CSJNativeExpressAdListener() {
                    @Override
                    public void onAdLoad(TTNativeExpressAd ad) {
                        mTTAd = ad;
                    }

                    @Override
                    public void onSuccess(View adView, float width, float height) {
                        mAdBottomContent.removeAllViews();
                        mAdBottomContent.addView(adView);
                    }
                });
            }
        }

    }

    /**
     * Attaches a log line on render failure and a toast on render success to an express ad; click
     * and show events do nothing.
     */
    private void bindAdListener(final TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ToastUtils.getInstance().showToast("渲染成功");
            }
        });
    }

    /**
     * 将具体的内容进行分页处理
     */
    private void paginateContent(int chapter, String content) {

        DebugModel.logNormal("rrrr", "" + content);
        // A throwaway TextView applies Html.fromHtml to turn the HTML chapter into plain text.
        // Each "\n\n", which is how paragraph breaks come out, then becomes a single "\r\n". For
        // example, the text "a\n\nb" is written as "a\r\nb".
        TextView t = new TextView(FictionReadContentActivity.this);
        t.setText(Html.fromHtml(content));
        String chapterText = t.getText().toString().replaceAll("\n\n", "\r\n");
        DebugModel.logNormal("rrrr", chapterText);
        //把章节内容写入文件
        String fileName = "第" + chapter + "章.txt";
        // Each chapter is written to "<files dir>/<book_id>/第<chapter>章.txt", replacing any earlier copy
        // of the same chapter.
        File file = new File(getFilesDir() + "/" + book_id, fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();   //如果父文件夹不存在创建父文件夹
        }
        // try-with-resources closes the stream. getBytes() uses the platform default charset,
        // which on Android is UTF-8 and matches the charset given to the BookList below. A write
        // failure is only printed, and the file is still opened afterwards.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(chapterText.getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This setup runs again on every chapter. setBookBg(0) resets the page background, and
        // showContent then applies the saved theme.
        Config.createConfig(this);
        mConfig = Config.getInstance();
        mConfig.setBookBg(0);//setBookBg()背景颜色
        mPageWidget.setPageMode(mConfig.getPageMode());
        mPageFactory = PageFactory.createPageFactory(this);
        // flipWhenLastPage and flipWhenFirstPage move to the next or previous chapter when the
        // reader pages past either end of the current chapter file. Both stop with a toast when
        // offline and the book is not downloaded. nextPage passes the factory's position plus one
        // to loadAd, which decides whether that page shows an ad.
        mPageFactory.setListener(new PageFactory.Listener() {
            @Override
            public void flipWhenLastPage() {
                if (!isNetWork() && !DownedBookFileUtil.bookFileDirIsExist(book_id)) {
                    DialogUtils.showToast(FictionReadContentActivity.this, getString(R.string.no_net_msg));
                    return;
                }
                nextChapter();
            }

            @Override
            public void nextPage(long position, boolean isFirstPage) {
                loadAd(String.valueOf(position + 1), isFirstPage);
            }

            @Override
            public void flipWhenFirstPage() {
                if (!isNetWork() && !DownedBookFileUtil.bookFileDirIsExist(book_id)) {
                    DialogUtils.showToast(FictionReadContentActivity.this, getString(R.string.no_net_msg));
                    return;
                }
                preChapter();
            }
        });
        mPageFactory.setPageWidget(mPageWidget);
        //书的路径、编码、列表
        try {
            BookList chapterBook = new BookList();
            // A saved record with a non-zero begin offset resumes the first chapter at that offset
            // and page. The in-memory record is then reset to offset 0 and page 1, so later
            // chapters opened in this screen start from the top.
            if (bookList != null && bookList.getBeginof() != 0) {
                chapterBook.setBeginof(bookList.getBeginof());
                chapterBook.setPageNumber(bookList.getPageNumber());
                bookList.setBeginof(0);
                bookList.setPageNumber(1);
            }
            // bookname and bookpath point to the chapter text file written above, not to a
            // whole-book file.
            chapterBook.setBookNumber(chapter);
            chapterBook.setBookname(file.getName());
            chapterBook.setBookpath(file.getAbsolutePath());
            chapterBook.setCharset("UTF-8");//utf-8可以打开中文的
            // book_id must parse as an int to fill the record's bookId.
            chapterBook.setBookId(Integer.parseInt(book_id));
            mPageFactory.openBook(chapterBook);
            // With no saved record, the first chapter's record is saved as the book's record;
            // later chapters reuse it in memory and are not saved here.
            if (bookList == null) {
                bookList = chapterBook;
                bookList.save();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //滑动翻页的监听
        mPageWidget.setTouchListener(new PageWidget.TouchListener() {
            @Override
            public void center() {
                //点击正中间显示或隐藏设置
                if (mSettingVisible) {
                    invisibleSetting();
                } else {
                    visibleSetting();
                }
            }

            // The factory turns the page first. The answer is false when it then reports the first
            // page (or, for nextPage, the last page), and that value is what the widget receives
            // for this turn.
            @Override
            public Boolean prePage() {
                mPageFactory.prePage();
                if (mPageFactory.isFirstPage()) return false; //已是第一页
                return true;
            }

            @Override
            public Boolean nextPage() {
                mPageFactory.nextPage();
                if (mPageFactory.isLastPage()) return false; //已是最后一页
                return true;
            }

            @Override
            public void cancel() {
                mPageFactory.cancelPage();
            }
        });
    }

    private WebSettings mWebSettings;

    /**
     * 充值或登录后需要重新阅读的章节
     */
    private int select_type_number;

    /**
     * Loads chapter number from the downloaded book directory when one exists for book_id,
     * otherwise from the network. is_confirm matters only on the network path, where 4 adds
     * is_sure=1; every call in this class passes 1. On the local path, number and the
     * recent-reading entry update at once; on the network path, number changes only when the
     * response lets the chapter be shown.
     */
    private void doRead(int is_confirm, int number) {
        if (DownedBookFileUtil.bookFileDirIsExist(book_id)) {

            // Refreshes the download button to its finished state on every local read.
            downNovelTextToSuc();

            File bookFileDir = DownedBookFileUtil.getBookFileDir(book_id);
            // Local chapters are stored one per file as "<number>.html" in the book directory.
            File file = new File(bookFileDir, number + ".html");
            // For a downloaded book the chapter total is the number of "<number>.html" files in its
            // directory (it also holds book_directory_info). This replaces any total taken from the
            // book detail request.
            total_num = DownedBookFileUtil.getBookFileDir(book_id).listFiles((dir, name) -> name.endsWith(".html")).length + "";
            // A zero-delay post runs the file read and the display on a later turn of the main
            // looper, after doRead has returned and after number has been updated below.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    // The raw HTML text is passed on; paginateContent converts it to plain text.
                    showContent(FileUtils.readFileToString(file.getAbsolutePath()), number);
                }
            }, 0);
            recordChapterReadRecent(number);
            this.number = number;

        } else {
            // Offline reads of a book that is not downloaded are stopped by the page-edge
            // listener, but the chapter buttons come straight here.
            onLineRequestContent(is_confirm, number);
        }
    }

    /**
     * 记录阅读记录
     */
    private void recordChapterReadRecent(int number) {
        // Moves this book's entry in the downloaded-books list to the front, stamped with the
        // chapter name, the chapter number and the current time as "yyyy-MM-dd HH:mm". The name
        // comes from the stored chapter list at index number - 1, so chapter 1 is element 0. If
        // the book has no entry nothing is written, and any exception is printed while reading
        // goes on.
        try {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = simpleDateFormat.format(date);
            String chapterName = BookGetChapterListData.readStoreInfo(book_id).get(number - 1).getName();
            ArrayList<DownloadedBookInfo> arrayList = DownloadedBookInfo.readStoreInfo();
            for (DownloadedBookInfo bookInfo : arrayList) {
                if (bookInfo.getBook_id().equals(book_id)) {
                    // Removing the entry and inserting it at 0 moves it to the front. Breaking
                    // right after is required: the list was changed during the for-each loop, and
                    // another iteration would throw ConcurrentModificationException.
                    arrayList.remove(bookInfo);
                    bookInfo.setChapter_name(chapterName);
                    bookInfo.setNumber(number);
                    bookInfo.setCreate_time(time);
                    arrayList.add(0, bookInfo);
                    DownloadedBookInfo.writeStoreInfo(arrayList);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载成功后的按钮样式
     */
    private void downNovelTextToSuc() {
        // Marks the download button as finished. The icon gets its intrinsic bounds, which
        // setCompoundDrawables needs, and the button stops taking clicks.
        downNovelTextView.setText("成功");
        Drawable drawable = getResources().getDrawable(R.mipmap.down_book_icon_suc);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        downNovelTextView.setCompoundDrawables(drawable, null, null, null);
        downNovelTextView.setClickable(false);
    }

    /**
     * 网络请求阅读
     */
    private void onLineRequestContent(int is_confirm, int number) {
        // net_map is a shared map and is cleared before each request, so keys from an earlier call
        // such as is_sure or is_confirm are not sent again.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", number + "");
        if (is_confirm == 4) {
            net_map.put("is_sure", "1");
        }
        RxRequestManager.getInstance().getBookDoRead(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("阅读章节内容", response);
                FictionDoReadData fictionDoReadData = JSON.parseObject(response, FictionDoReadData.class);

                // Each response replaces adNotice, so a chapter without a notice list turns page
                // ads off until a later response brings one back.
                if (fictionDoReadData.getData() != null
                        && fictionDoReadData.getData().getNotice_list() != null) {
                    adNotice = fictionDoReadData.getData().getNotice_list();
                } else {
                    adNotice = null;
                }

                // Code 1 carries the chapter result, 2 shows the server message, and 3 asks for
                // login; any other code is ignored.
                switch (fictionDoReadData.getCode()) {
                    case 1:
                        if (fictionDoReadData.getMsg().equals("ok")
                                && fictionDoReadData.getData() != null) {
                            // need_book_info makes the book detail request run once, after the
                            // first ok read. That request supplies total_num and the mBookInfoData
                            // used after a download.
                            if (need_book_info == 1) {
                                bookInfo();
                                need_book_info = 2;
                            }
                            // For a charged chapter the content is not shown and number (and the title) keep the
                            // previous chapter. The chosen chapter is kept in select_type_number
                            // so it can be read again after recharge.
                            if ("1".equals(fictionDoReadData.getData().getIs_charge())) {//弹出余额不足框
                                String[] buttonTitles = new String[]{"充值VIP会员"};
                                AlertView alertView = new AlertView("提示", "你的书币不足！\n是否充值书币或开通VIP免广告?", "继续免费阅读", buttonTitles, null, FictionReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                                    if (position == 0) {
                                        select_type_number = number;
                                        toCz();
                                    }

                                });
                                // Dismissing the prompt closes the reader only when no chapter
                                // text has been loaded yet, i.e. when the very first chapter was
                                // refused, and the user did not go to recharge for it (onResume
                                // reads it then).
                                alertView.setCancelable(true).setOnDismissListener(o -> {
                                    if ((book_content == null || TextUtils.isEmpty(book_content)) && select_type_number != number) {
                                        finish();
                                    }
                                }).show();
                            } else {

                                // is_pay only adds a reminder, and the chapter is still shown. The
                                // reminder is skipped when ObtainSharedData.isTodayTipsCZ()
                                // returns true.
                                if ("1".equals(fictionDoReadData.getData().getIs_pay())) {
                                    if (!ObtainSharedData.isTodayTipsCZ()) {
                                        String[] buttonTitles = new String[]{"充值VIP会员"};
                                        AlertView alertView = new AlertView("提示", "你的书币不足！\n是否充值书币或开通VIP免广告?", "继续免费阅读", buttonTitles, null, FictionReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                                            if (position == 0) {
                                                select_type_number = number;
                                                toCz();
                                            }
                                        });
                                        alertView.setCancelable(true).setOnDismissListener(o -> {

                                        }).show();
                                    }
                                }
                                // Title, content and number change together, and only for a
                                // chapter that is displayed.
                                textMainTitleCenter.setText(fictionDoReadData.getData().getChapter_title());
                                book_content = fictionDoReadData.getData().getContent();
                                FictionReadContentActivity.this.number = number;
                                showContent(book_content, FictionReadContentActivity.this.number);
                            }
                            // The last-read record is saved under "lastBookPage" for every ok
                            // response, including a charged one. It holds the current title text
                            // and number, which for a charged chapter still belong to the previous
                            // chapter.
                            JSONObject jsonObject = new JSONObject();
                            if (book_name == null) {
                                jsonObject.put("name", "");
                            } else {
                                jsonObject.put("name", book_name);
                            }
                            jsonObject.put("chapterName", textMainTitleCenter.getText());
                            jsonObject.put("number", FictionReadContentActivity.this.number);
                            jsonObject.put("book_id", book_id);
                            BaseApplication.getSharedHelper().setValue("lastBookPage", jsonObject.toJSONString());
                        }
                        break;
                    case 2:
                        ToastUtils.getInstance().showToast(fictionDoReadData.getMsg());
                        break;
                    // Choosing login sets is_nologin to 2 and remembers number, so onResume reads
                    // that chapter again afterwards. Dismissing the prompt finishes the activity
                    // while book_content is still empty.
                    case 3:
                        //弹出Dialog
                        String[] buttonTitles = new String[]{"确定"};
                        AlertView alertView = new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消", buttonTitles, null, FictionReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                            if (position == 0) {
                                /**
                                 * 是否重新登录后回来
                                 */
                                FictionReadContentActivity.this.is_nologin = 2;
                                /**
                                 * 重新选择那个章节
                                 */
                                FictionReadContentActivity.this.select_type_number = number;
                                DialogUtils.switchTo(FictionReadContentActivity.this, LoginActivity.class);
                            }
                        });
                        alertView.setCancelable(true).setOnDismissListener(o -> {
                            if (book_content == null || TextUtils.isEmpty(book_content)) {
                                finish();
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Opens recharge for this book, or login first when no user token is stored; the login path
     * also stores "login_loagt" = "1". Callers set select_type_number beforehand, so onResume can
     * read that chapter again.
     */
    private void toCz() {
        if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {//未登录转跳登录页面
            DialogUtils.switchTo(this, LoginActivity.class);
            BaseApplication.getSharedHelper().setValue("login_loagt", "1");
        } else {//已登录转跳充值页面
            intent_map.clear();
            intent_map.put("book_id", book_id);
            DialogUtils.switchTo(this, RechargeActivity.class, intent_map);
        }
    }

    /**
     * Ad configuration from the latest chapter response. loadAd and loadVideoAd read it, and null
     * means no page ads and no reward video.
     */
    FictionDoReadData.ADNotice adNotice;

    /**
     * Kept in a field because its own load callback calls hasShown, showAD and loadAD on it.
     */
    RewardVideoAD rewardVideoAD;//广点通

    /**
     * The native express view currently in the popup. loadGDAd destroys the previous one before
     * replacing it, and onDestroy destroys the last one.
     */
    NativeExpressADView nativeExpressADView;//广点通

    // 使用完了每一个NativeExpressADView之后都要释放掉资源


    @BindView(R.id.ad_pupup_ll)
    LinearLayout adPopupLL;
    /**
     * Its current width and height are passed as the accepted express size in loadAd, so they are
     * whatever the layout has measured at that moment.
     */
    @BindView(R.id.ad_pupup_content)
    LinearLayout adPopupContent;

    /**
     * 加载广告
     */
    private void loadAd(String pageNumber, boolean isFirstPage) {
        // Does nothing unless adNotice exists and checkNotice accepts this page number (factory
        // position plus one) and the first-page flag. The reward button text is refreshed first.
        // The notice's advertisers value then chooses loadGDAd or an interaction express ad, which
        // is put into the popup only when it renders with a non-zero size.
        if (adNotice == null || !adNotice.checkNotice(pageNumber, isFirstPage)) {
            return;
        }
        textVideoAdBtn.setText("看小视频免" + adNotice.getReward_amount() + "分钟广告>");
        // Any advertisers value other than the one compared here, null included, falls through to
        // the TTAdNative path below.
        if (adNotice != null
                && adNotice.getAdvertisers() != null
                && adNotice.getAdvertisers().equals("广点通")) {
            loadGDAd(adNotice.getNotice_id());
            return;
        }

        //加载广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adNotice.getNotice_id())//广告开发后台id
                .setSupportDeepLink(true)//广告是否支持直接下载 true：App下载类广告； false：应用宣传类广告。
                .setAdCount(1)//广告数量 最多3条，最少1条
                .setExpressViewAcceptedSize(adPopupContent.getWidth(), adPopupContent.getHeight())//Dp
                .build();
        getCSJAdManager().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("onError", s + " ");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is used, since the slot asks for one.
                TTNativeExpressAd data = list.get(0);
                data.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ADWH", " " + width + " " + height);
                        // A render with zero width or height leaves the popup hidden.
                        if (width == 0 || height == 0) {
                            return;
                        }
                        adPopupContent.removeAllViews();
                        adPopupContent.addView(view);
                        adPopupLL.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });
                // Rendering leads to onRenderSuccess above, where the view is placed into the
                // popup.
                data.render();
            }

            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                // runOnUiThread runs the display at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ttInteractionAd.showInteractionAd(FictionReadContentActivity.this);
                    }
                });
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdDismiss() {
                    }
                });
            }
        });
    }

    /**
     * 看小视频
     */
    private void loadVideoAd() {
        // Requires adNotice with a video notice; otherwise nothing happens and no loading dialog
        // opens. The loading dialog opens before the request, and each branch closes it on error
        // or when the ad is ready.
        if (adNotice == null || adNotice.getVideo_notice() == null) {
            return;
        }
        //初始化设置
        UserInfoData userInfoData = BaseApplication.getUserInfo();
        // The user id when user info is available, else an empty string; it goes along as custom
        // or media data for reward verification.
        String extraData = "";
        if (userInfoData != null && userInfoData.getData() != null) {
            extraData = userInfoData.getData().getId();
        }
        LoadingManager.getInstance().loadingDialogShow(this);
        // The video notice has its own advertisers value, separate from the page ad's, and chooses
        // the SDK in the same way.
        if (adNotice.getVideo_notice().getAdvertisers().equals("广点通")) {

            rewardVideoAD = new RewardVideoAD(this,
                    adNotice.getVideo_notice().getNotice_id(), new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    LoadingManager.getInstance().loadingDialogDismiss();
                    // 成功加载广告后需要显示广告
                    if (!rewardVideoAD.hasShown()) {
                        long delta = 1000;//给广告过期时间加个buffer，单位ms
                        // A loaded ad is shown only while more than the 1000 ms buffer remains
                        // before it expires. For example, with expiry at 50,000 ms of elapsed time
                        // and now at 49,500 ms, 49,500 < 49,000 fails, so the ad is loaded again
                        // instead.
                        if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta) {//有效广告
                            rewardVideoAD.showAD();
                        } else {//广告过期，再次请求广告
                            rewardVideoAD.loadAD();
                        }
                    } else {
                        // An ad that has already been shown is not shown again; a fresh load is
                        // requested.
                        rewardVideoAD.loadAD();
                    }
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onADShow() {
                }

                @Override
                public void onADExpose() {
                }

                @Override
                public void onReward(Map<String, Object> map) {
                }

                @Override
                public void onADClick() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onADClose() {
                    // Closing the reward video also hides the page ad popup.
                    adPopupLL.setVisibility(View.GONE);
                }

                @Override
                public void onError(AdError adError) {
                    LoadingManager.getInstance().loadingDialogDismiss();
                }
            });

            // For server-side verification, custom data is the user id and the user id field
            // carries the installation id.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(extraData)
                    .setUserId(ObtainSharedData.getInstallationId())
                    .build();
            rewardVideoAD.setServerSideVerificationOptions(options);
            rewardVideoAD.loadAD();
        } else {
            // This branch takes the reward name and amount from adNotice itself, not from its
            // video notice.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adNotice.getVideo_notice().getNotice_id())
                    .setRewardName(adNotice.getReward_name())//奖励名称
                    .setRewardAmount(adNotice.getReward_amount())//奖励数量
                    .setUserID(ObtainSharedData.getInstallationId())
                    .setMediaExtra(extraData)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            TTRewardVideoAd.RewardAdInteractionListener mVideoAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClose() {
                    adPopupLL.setVisibility(View.GONE);
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                }

                @Override
                public void onSkippedVideo() {
                }

            };

            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                // Holds the loaded ad between the load and cached callbacks. It is cleared after
                // showing, so a repeated cached callback does not show it again.
                TTRewardVideoAd mttRewardVideoAd;

                @Override
                public void onError(int i, String s) {
                    LoadingManager.getInstance().loadingDialogDismiss();
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    mttRewardVideoAd = ad;
                    // The interaction listener is attached at load time, so it is in place before
                    // the ad is shown.
                    mttRewardVideoAd.setRewardAdInteractionListener(mVideoAdListener);
                }


                @Override
                public void onRewardVideoCached() {
                    LoadingManager.getInstance().loadingDialogDismiss();
                    if (mttRewardVideoAd != null) {
                        // Shown only once the video is cached, with a custom scene name.
                        mttRewardVideoAd.showRewardVideoAd(FictionReadContentActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    }

                }
            });
        }


    }

    /**
     * Requests one full-width, auto-height native express ad for posId. On load, the previous view
     * is destroyed, the new one replaces the popup content, the popup is made visible and the view
     * is rendered. The render and interaction callbacks do nothing, and a failed request is only
     * logged.
     */
    private void loadGDAd(String posId) {

        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId,
                new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        // 释放前一个展示的NativeExpressADView的资源
                        if (nativeExpressADView != null) {
                            nativeExpressADView.destroy();
                        }
                        // Only element 0 is used, matching loadAD(1) below.
                        nativeExpressADView = adList.get(0);
                        if (adPopupContent.getChildCount() > 0) {
                            adPopupContent.removeAllViews();
                        }

                        adPopupContent.addView(nativeExpressADView);
                        adPopupLL.setVisibility(View.VISIBLE);

                        nativeExpressADView.render();

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // 广告请求失败
                        Log.e("ADERROR", error.getErrorMsg() + "");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView ad) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView ad) {
                    }
                });
        nativeExpressAD.loadAD(1); // 请求1条广告

    }


    /**
     * 具体的内容分页
     */
    private void showContent(String data, int number) {
        //一页一页的分
        paginateContent(number, data);
        //设置颜色
        if (BaseApplication.getSharedHelper().getValue("book_read_color") == null
                || TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("book_read_color"))) {
            //没有记录时使用默认样式
            loadUpdateColor(1);
        } else {
            //有就是记录好的颜色
            loadUpdateColor(Integer.parseInt(BaseApplication.getSharedHelper().getValue("book_read_color")));
        }

        // The chapter is on screen, so the intercept flag set in initData is cleared. Before this,
        // the saved "book_read_color" value is parsed as an int, and theme 1 is used when none is
        // stored.
        mRootView.intercept = false;
    }

    /**
     * After the base setup, a book whose directory already exists shows its download button as
     * finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DownedBookFileUtil.bookFileDirIsExist(book_id)) {
            downNovelTextToSuc();
        }
    }

    /**
     * Banner slot; hidden for VIP users or when the application has no banner notice.
     */
    @BindView(R.id.ad_buttom_content)
    LinearLayout mAdBottomContent;

    /**
     * 加载对应的颜色样式
     * @param theme
     */
    public void loadUpdateColor(int theme) {
        // Themes 1, 2, 3 and 7 go through colorChange, which also sets the page background (types
        // 3, 0, 1 and 2). Themes 4, 5 and 6 only recolour bars and texts, so the page background,
        // button backgrounds and download icon stay as the previous theme left them. Any other
        // value changes nothing. The numbers match the "book_read_color" values stored by
        // onViewClicked.
        switch (theme) {
            case 1:
                colorChange(R.color.font_color_ff, R.color.gallery_black, R.drawable.images_top_white_tags, 3);
                break;
            case 2:
                colorChange(R.color.font_color_b6b2ca, R.color.gallery_white, R.drawable.images_top_bbca_tags, 0);
                break;
            case 3:
                colorChange(R.color.font_color_ded0b, R.color.gallery_white, R.drawable.images_top_dedb_tags, 1);
                break;
            case 4:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_c1cac1);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_c1cac1);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_c1cac1);
                fictionReadBottom.setBackgroundResource(R.color.font_color_c1cac1);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.gallery_white));
                textFontIncrease.setTextColor(getResources().getColor(R.color.gallery_white));
                downNovelTextView.setTextColor(getResources().getColor(R.color.gallery_white));
                break;
            case 5:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_bf7cbf);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_bf7cbf);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_bf7cbf);
                fictionReadBottom.setBackgroundResource(R.color.font_color_bf7cbf);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));
                downNovelTextView.setTextColor(getResources().getColor(R.color.font_color_ff));
                break;
            case 6:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_4caf);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_4caf);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_4caf);
                fictionReadBottom.setBackgroundResource(R.color.font_color_4caf);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));
                downNovelTextView.setTextColor(getResources().getColor(R.color.font_color_ff));
                break;
            case 7://暗黑色
                colorChange(R.color.font_color_2e2f2d, R.color.gallery_white, R.drawable.images_top_black_tags, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 颜色变化
     *
     * @param barBg   颜色的值
     * @param fgColor 字体的颜色
     * @param bg      背景
     * @param bgType  阅读背景样式
     */
    private void colorChange(int barBg, int fgColor,
                             int bg, int bgType
    ) {

        // mConfig and mPageFactory are assigned only in paginateContent. Before that these calls
        // throw, the exception is dropped, and only the bars change colour.
        try {
            mConfig.setBookBg(bgType);//setBookBg()背景颜色
            mPageFactory.changeBookBg(bgType);
        } catch (Exception e) {

        }
        linearTopTitleTwo.setBackgroundResource(barBg);
        textMainTitleCenter.setTextColor(getResources().getColor(fgColor));
        mFeedBackTextView.setTextColor(getResources().getColor(fgColor));
        linearTopSet.setBackgroundColor(getResources().getColor(barBg));
        fictionReadBottom.setBackgroundResource(barBg);
        textPreviousChapter.setTextColor(getResources().getColor(fgColor));
        mTextTableOfContents.setTextColor(getResources().getColor(fgColor));
        textNextChapter.setTextColor(getResources().getColor(fgColor));
        textFontReduction.setTextColor(getResources().getColor(fgColor));
        textFontIncrease.setTextColor(getResources().getColor(fgColor));
        downNovelTextView.setTextColor(getResources().getColor(fgColor));

        //下载按钮的图标
        if (barBg == R.color.font_color_ff) {
            // Theme 1 is the only caller that passes font_color_ff as barBg, so it alone gets the
            // second download icon.
            Drawable drawable = getResources().getDrawable(R.mipmap.down_book_icon_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            downNovelTextView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.down_book_icon_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            downNovelTextView.setCompoundDrawables(drawable, null, null, null);
        }
        // bg is the chosen theme's tag drawable, reused as the background of the font and download
        // buttons.
        textFontIncrease.setBackgroundResource(bg);
        textFontReduction.setBackgroundResource(bg);
        downNovelTextView.setBackgroundResource(bg);
    }

    @OnClick({R.id.tt_video_ad_button, R.id.to_cz,
            R.id.images_top_white_tags
            , R.id.images_top_bbca_tags
            , R.id.images_top_dedb_tags
            , R.id.images_top_ccac_tags
            , R.id.images_top_4caf_tags
            , R.id.images_top_bfcbf_tags
            , R.id.fiction_read_bottom
            , R.id.images_top_black_tags
            , R.id.linear_chasing_report
            , R.id.linear_table_of_contents
            , R.id.linear_next_chapter
            , R.id.linear_previous_chapter
            , R.id.text_table_of_contents
            , R.id.linear_main_title_left
            , R.id.linear_main_title_right
            , R.id.text_main_title_right
            , R.id.text_font_reduction
            , R.id.text_font_increase
            , R.id.ad_pupup_close
            , R.id.down_novel_text_view
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Buying the book is a chain of steps. This query with is_confirm=2 returns the price
            // for the confirm dialog. Confirming runs downDirectory, which stores the chapter
            // list, then requestDownBookInfo with is_confirm=1 gets the zip, and
            // downBookZipFinished unpacks it.
            case R.id.down_novel_text_view:
                net_map.clear();
                net_map.put("book_id", book_id);
                net_map.put("is_confirm", "2");
                RxRequestManager.getInstance()
                        .getDownNovelBookInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                            @Override
                            public void onSuccessResponse(String response) {
                                DebugModel.eLog("下载信息", response);
                                DownFileInfo downFileInfo = JSON.parseObject(response, DownFileInfo.class);

                                // A null parse or any code other than 1 gives the failure toast;
                                // otherwise the dialog shows need_money from the response.
                                if (downFileInfo != null && downFileInfo.getCode() == 1) {
                                    GetDialog.getDownConfirmDialog(FictionReadContentActivity.this, new GetDialog.ConfigView() {
                                        @Override
                                        public void config(View view, Dialog dialog) {
                                            TextView tipTextView = view.findViewById(R.id.tip_text_view);
                                            tipTextView.setText("下载本书需要扣除" + downFileInfo.getData().getNeed_money() + "书币");
                                            view.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                    // Only the dialog's down button continues the chain.
                                                    downDirectory();
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtils.getInstance().showToast("获取需要的书币信息失败");
                                }

                            }
                        });

                break;
            case R.id.ad_pupup_close:
                // INVISIBLE keeps the popup's layout space, unlike the GONE used when a reward
                // video closes.
                adPopupLL.setVisibility(View.INVISIBLE);
                break;
            case R.id.to_cz:
                // The chapter on screen is read again after a recharge (onResume).
                select_type_number = number;
                toCz();
                break;
            case R.id.tt_video_ad_button:
                // Uses the current adNotice's video notice; with none, the tap does nothing.
                loadVideoAd();
                break;
            // Both title sides close the reader.
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_main_title_right:
                finish();
                break;
            case R.id.images_top_white_tags:
                // Each theme button stores its theme number under "book_read_color", so
                // showContent applies it to later chapters and visits.
                BaseApplication.getSharedHelper().setValue("book_read_color", "1");
                loadUpdateColor(1);
                break;
            case R.id.images_top_bbca_tags:
                loadUpdateColor(2);
                BaseApplication.getSharedHelper().setValue("book_read_color", "2");
                break;
            case R.id.images_top_4caf_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "6");
                loadUpdateColor(6);
                break;
            case R.id.images_top_bfcbf_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "5");

                loadUpdateColor(5);

                break;
            case R.id.images_top_ccac_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "4");

                loadUpdateColor(4);

                break;
            case R.id.images_top_black_tags:
                //暗黑色
                BaseApplication.getSharedHelper().setValue("book_read_color", "7");

                loadUpdateColor(7);

                break;
            case R.id.images_top_dedb_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "3");

                loadUpdateColor(3);

                break;
            case R.id.linear_previous_chapter:
                /**
                 * 上一章
                 */
                preChapter();
                break;
            // Opens the report screen with the book id and the chapter now shown.
            case R.id.linear_chasing_report:
                intent_map.clear();
                intent_map.put("book_id", book_id);
                intent_map.put("number", String.valueOf(number));
                DialogUtils.switchTo(FictionReadContentActivity.this, BookReportActivity.class, intent_map);
                break;
            case R.id.linear_table_of_contents:
                // This reader is finished rather than kept underneath the contents screen.
                Intent intent = new Intent(this, FictionAndComicDetailsTableActivity.class);
                //小说
                intent.putExtra("bookid", book_id);
                intent.putExtra("type", GlobalConstant.FICTION_TYPE);
                startActivity(intent);
                finish();
                break;
            case R.id.linear_next_chapter:
                nextChapter();
                break;
            case R.id.text_font_reduction: //字体-
                // The font size is compared with the dimen limits in pixels (getDimension) and
                // changes by one unit per tap. For example, with a minimum of 30 px, a size of 31
                // drops to 30, and the next tap shows the toast.
                if (mPageFactory.getFontSize() > getResources().getDimension(R.dimen.reading_min_text_size)) {
                    mPageFactory.changeFontSize((int) (mPageFactory.getFontSize() - 1));
                } else {
                    DialogUtils.showToast(this, "字体已经最小了哦!");
                }
                break;
            case R.id.text_font_increase: //字体+
                if (mPageFactory.getFontSize() < getResources().getDimension(R.dimen.reading_max_text_size)) {
                    mPageFactory.changeFontSize((int) (mPageFactory.getFontSize() + 1));
                } else {
                    DialogUtils.showToast(this, "字体已经最大了哦!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Second step of the download. It opens the loading dialog, stores the chapter list for
     * book_id (recordChapterReadRecent later reads it by index), and only then asks for the zip.
     */
    private void downDirectory() {
        LoadingManager.getInstance().loadingDialogShow(FictionReadContentActivity.this);
        net_map.clear();
        net_map.put("book_id", book_id);
        RxRequestManager.getInstance()
                .getBookGetChapterList(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        BookGetChapterListData bookGetChapterListData = JSON.parseObject(response, BookGetChapterListData.class);
                        DebugModel.eLog("获取小说章节列表", response);
                        // Without data the chain stops here with a retry toast, and no zip is
                        // requested.
                        if (bookGetChapterListData.getData() != null) {
                            BookGetChapterListData.writeStoreInfo(bookGetChapterListData.getData(), book_id);

                            requestDownBookInfo();
                        } else {
                            ToastUtils.getInstance().showToast("下载目录失败，请重试");
                        }
                    }

                });
    }

    /**
     * Confirms the purchase with is_confirm=1, using a local map rather than net_map. Flag 1
     * returns a zip URL that okdownload fetches into DownedBookFileUtil.bookZipFile(book_id). Any
     * other flag shows the server message in a dialog with a recharge button.
     */
    private void requestDownBookInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("is_confirm", "1");
        RxRequestManager.getInstance()
                .getDownNovelBookInfo(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("下载信息2", response);
                        DownFileInfo downFileInfo = JSON.parseObject(response, DownFileInfo.class);
                        if (downFileInfo != null) {

                            if (downFileInfo.getData().getFlag() == 1) {
                                String url = downFileInfo.getData().getZip_file();
                                // setPassIfAlreadyCompleted lets a file that is already complete
                                // end as completed without fetching it again. Progress callbacks
                                // come at most once every 16 ms.
                                DownloadTask task = new DownloadTask
                                        .Builder(url, DownedBookFileUtil.bookZipFile(book_id))
                                        .setMinIntervalMillisCallbackProcess(16)
                                        .setPassIfAlreadyCompleted(true)
                                        .build();

                                task.enqueue(new DownloadListener4WithSpeed() {

                                    // Total length reported in infoReady; it is the divisor for
                                    // the progress fraction.
                                    private long originalTotalLength;

                                    @Override
                                    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                                        this.originalTotalLength = info.getTotalLength();
                                    }

                                    @Override
                                    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
                                    }

                                    @Override
                                    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

                                    }

                                    @Override
                                    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                                        // For example, 512,000 of 1,024,000 bytes gives 0.5, which
                                        // showDownProgress shows as "50%".
                                        float per = 1.0f * currentOffset / originalTotalLength;
                                        showDownProgress(per);
                                    }

                                    @Override
                                    public void taskStart(DownloadTask task) {
                                    }

                                    @Override
                                    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                                        // Only a completed task leads to unpacking; other end
                                        // causes change nothing.
                                        if (cause == EndCause.COMPLETED) {
                                            File file = task.getFile();
                                            Log.i(TAG, "down original singer music success" + file.getAbsolutePath());
                                            downBookZipFinished(file);

                                        }
                                    }

                                    @Override
                                    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                                    }

                                    @Override
                                    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                                    }
                                });
                            } else {

                                // For a flag other than 1, the server message explains the
                                // refusal, and to_charge opens recharge for this book.
                                GetDialog.getDownFailDialog(FictionReadContentActivity.this, new GetDialog.ConfigView() {
                                    @Override
                                    public void config(View view, Dialog dialog) {
                                        TextView textView = view.findViewById(R.id.tips_text_view);
                                        textView.setText(downFileInfo.getData().getMsg());
                                        view.findViewById(R.id.to_charge).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                intent_map.clear();
                                                intent_map.put("book_id", book_id);
                                                DialogUtils.switchTo(FictionReadContentActivity.this, RechargeActivity.class, intent_map);
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            ToastUtils.getInstance().showToast("获取书本下载信息失败");
                        }
                    }

                });
    }

    /**
     * Shows success, then unzips next to the zip into a directory named book_id, which makes later
     * doRead calls use the local path. It then adds this book at the front of the downloaded list
     * from mBookInfoData, which must already hold the bookInfo response. recordChapterReadRecent
     * then finds that new entry and sets the current chapter on it.
     */
    private void downBookZipFinished(File zipFile) {
        GetDialog.getDownSuccessDialog(FictionReadContentActivity.this);
        downNovelTextToSuc();
        FileUtils.unZip(zipFile, zipFile.getParentFile().getAbsolutePath() + File.separator + book_id);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(date);
        ArrayList<DownloadedBookInfo> arrayList = DownloadedBookInfo.readStoreInfo();

        NewBookInfoData.DataBean data = mBookInfoData.getData();
        // The entry's chapter name starts empty and is filled in by recordChapterReadRecent right
        // after.
        arrayList.add(0, new DownloadedBookInfo(data.getName(), data.getCover(), number, data.getId(), time, ""));
        DownloadedBookInfo.writeStoreInfo(arrayList);
        recordChapterReadRecent(number);
    }

    private void showDownProgress(float progress) {
        // A fraction from 0.0 to 1.0 shown as a whole percentage, truncated: 0.257 gives "25%".
        downNovelTextView.setText((int) (progress * 100) + "%");
    }

    /**
     * 上一章
     */
    private void preChapter() {
        // Chapters are numbered from 1, so a previous one exists only from 2 up. For example,
        // number 2 reads chapter 1, and at number 1 the toast appears at most once per 1000 ms
        // however often it is asked for.
        if (number >= 2) {
            doRead(1, number - 1);
        } else {
            if (System.currentTimeMillis() - lastShowTime >= 1000) {
                lastShowTime = System.currentTimeMillis();
                Toast.makeText(FictionReadContentActivity.this, "已经是第一页了!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Needs total_num, which is set by bookInfo or by counting the local .html files; before
     * either, the request is refused with a toast. For example, with a total of 120, number 119
     * reads chapter 120, while at number 120 the check 120 <= 119 fails and the "no next chapter"
     * toast shows.
     */
    private void nextChapter() {
        if (TextUtils.isEmpty(total_num)) {
            ToastUtils.getInstance().showToast("未获取到总章节数");
            return;
        }

        int count = Integer.parseInt(total_num);

        if (number <= count - 1) {
            doRead(1, number + 1);
        } else {
            DialogUtils.showToast(FictionReadContentActivity.this, "没有下一章啦~");
        }
    }

    /**
     * Three re-read triggers are checked in order, and each resets itself so it fires once: an
     * "is_select_number" preference, "is_book_money" equal to "1", and is_nologin == 2 after the
     * login prompt. On an ordinary resume none of them is set and nothing reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (BaseApplication.getSharedHelper().getValue("is_select_number") != null
                && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_select_number"))) {
            // is_select_number must hold a decimal chapter number; it is removed after the read
            // starts.
            doRead(1, Integer.parseInt(BaseApplication.getSharedHelper().getValue("is_select_number")));
            BaseApplication.getSharedHelper().removeValueByKey("is_select_number");
        }
        if (BaseApplication.getSharedHelper().getValue("is_book_money") != null
                && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money"))
                && BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {

            doRead(1, select_type_number);
            // Stored as "2" rather than removed, so only a new "1" triggers this again.
            BaseApplication.getSharedHelper().setValue("is_book_money", "2");
        }
        //未登录点击确定后转跳登录界面，登录完成后重新阅读
        if (is_nologin == 2) {
            doRead(1, select_type_number);
            is_nologin = 1;

        }
    }

    /**
     * Destroys the banner and native ad objects before the base teardown and clears the fields.
     */
    @Override
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();

            mTTAd = null;
        }
        if (nativeExpressADView != null) {
            // 释放广告对象的资源
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }

        super.onDestroy();
    }

    /**
     * Book detail response. It is null until bookInfo answers, and downBookZipFinished reads its
     * name, cover and id.
     */
    private NewBookInfoData mBookInfoData;

    /**
     * Fetches book details into mBookInfoData, taking total_num from its chapter count, which
     * nextChapter needs. It uses its own map rather than the shared net_map.
     */
    private void bookInfo() {
        Map<String, String> net_map = new HashMap<>();
        net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取书籍详情", response);
                mBookInfoData = JSON.parseObject(response, NewBookInfoData.class);
                if (mBookInfoData != null && mBookInfoData.getData() != null) {
                    // The count stays the server's string and is parsed only in nextChapter.
                    total_num = mBookInfoData.getData().getChapter().getNum();
                }
            }
        });
    }

    /**
     * 检测权限
     *
     * @param permissions
     */
    public void detectPermissions(String[] permissions) {
        // The first doRead for this screen happens in onGranted, so nothing is read until storage
        // access is granted. On denial, a dialog offers the app's settings page:
        // ACTION_APPLICATION_DETAILS_SETTINGS on API 9 and above, and the older
        // installed-app-details intent on API 8 and below.
        requestRuntimePermission(permissions, new PermissonListener() {
            @Override
            public void onGranted() {

                Log.i("cf", "授权成功-----onGranted");
                //去请求数据
                doRead(1, number);

            }

            @Override
            public void onDenied(List<String> permissions) {

                CommenDialogFragment mCommenDialogFragment = new CommenDialogFragment();

                mCommenDialogFragment.setAbOnClickListener(mCommenDialogFragment.new AhintcommenClickMethod() {

                    @Override
                    public void onClickPositive() {
                        super.onClickPositive();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onClickNegative() {
                        super.onClickNegative();
                    }

                    @Override
                    public void onResumeTodo(CommenDialogFragment mCommenDialogFragment) {
                        super.onResumeTodo(mCommenDialogFragment);
                        mCommenDialogFragment.setContent("文件权限授权失败！是否前往设置权限?");

                    }

                });

                // The dialog can't be cancelled, so the user must choose one of its two buttons.
                mCommenDialogFragment.setCancelable(false);
                mCommenDialogFragment.show(getFragmentManager(), "fictionreadcontentactivity");
            }
        });

    }
}

/*
 * Shows a comic chapter as a vertical list of pages and moves between the chapters of one book.
 * initData reads the book id and starting chapter from the intent. It then starts doRead, which
 * loads a chapter, and bookInfo, which loads the book's name, chapter count and collect state.
 * Both answer asynchronously and fill the shared fields. doRead is the only code that replaces the
 * pages on screen; the previous and next buttons, the pull gestures and onResume all go through
 * it. When a chapter needs payment or a login, the requested number is kept in select_type_number
 * so onResume can read it again once the user comes back.
 */
package com.sc.karcher.banana_android.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.adapter.ComicContentAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.ComicBookReadData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * Relies on members inherited from BaseActivity: the reusable intent_map and net_map, isNetWork
 * and nologin.
 */
public class ComicReadContentActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_comic_reward)
    RecyclerView recyclerComicReward;
    @BindView(R.id.text_comic_bottom_on)
    TextView textComicBottomOn;
    @BindView(R.id.linear_comic_bottom_on)
    LinearLayout linearComicBottomOn;
    @BindView(R.id.linear_comic_bottom_table)
    LinearLayout linearComicBottomTable;
    @BindView(R.id.linear_comic_bottom_collect)
    LinearLayout linearComicBottomCollect;
    @BindView(R.id.text_comic_bottom_last)
    TextView textComicBottomLast;
    @BindView(R.id.linear_comic_bottom_last)
    LinearLayout linearComicBottomLast;
    @BindView(R.id.linear_comic_bottom_comments)
    LinearLayout linearComicBottomComments;
    @BindView(R.id.icon_comic_bottom_collect)
    ImageView iconComicBottomCollect;
    @BindView(R.id.image_top_left_book)
    ImageView imagesTopLeftBook;
    @BindView(R.id.images_comic_back_hall)
    ImageView imagesComicBackHall;
    @BindView(R.id.linear_images_comic_back_hall)
    LinearLayout linearImagesComicBackHall;
    @BindView(R.id.linear_images_top_left_book)
    LinearLayout linearImagesTopLeftBook;
    @BindView(R.id.linear_top_title_two)
    LinearLayout linearTopTitleTwo;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_chasing_report)
    LinearLayout linearChasingReport;
    @BindView(R.id.linear_chasing_books)
    LinearLayout linearChasingBooks;
    @BindView(R.id.linear_chasing_books_all)
    LinearLayout linearChasingBooksAll;
    @BindView(R.id.text_comic_content_chapter_title)
    TextView textComicContentChapterTitle;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.linear_top_title)
    RelativeLayout linearTopTitle;
    @BindView(R.id.linear_comic_content_bottom)
    LinearLayout linearComicContentBottom;
    @BindView(R.id.text_comic_bottom_collect)
    TextView iconComicBottomCollectText;

    /**
     * Book whose chapters are read; it is sent with every read, info and collect request.
     */
    private String book_id;
    /**
     * Number of the chapter now on screen. Only a successful read of free content updates it; a
     * rejected request leaves it as it was.
     */
    private int number;
    private ComicContentAdapter readAdapter;
    /**
     * Total chapter count, kept as text from bookInfo. It is empty until that request answers, and
     * the next-chapter checks test for that.
     */
    private String total_num;
    /**
     * Last book info response. The collect and comments buttons use it, and doCollect refreshes it
     * through bookInfo.
     */
    private NewBookInfoData infoData;
    /**
     * Last parsed chapter response. Each doRead answer overwrites it.
     */
    private ComicBookReadData comicBookReadData;
    /**
     * 1 normally. 2 after the login prompt sent the user to LoginActivity, so the next onResume
     * retries select_type_number and sets it back to 1.
     */
    private int is_nologin = 1;
    /**
     * Chapter that was asked for when a recharge or login prompt led away from this screen.
     * onResume reads it again after the user returns.
     */
    private int select_type_number;

    @Override
    protected int getContentViewResId() {
        // Supplies the layout that BaseActivity inflates and binds the views from.
        return R.layout.activity_comic_content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        // The chapter arrives as a string extra and is parsed into an int here. For example, "5"
        // opens chapter 5.
        number = Integer.parseInt(getIntent().getStringExtra("number"));


        // A vertical, non-reversed list, so a chapter's pages read top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerComicReward.setLayoutManager(layoutManager);
        readAdapter=new ComicContentAdapter(ComicReadContentActivity.this);
        recyclerComicReward.setAdapter(readAdapter);

        // The first chapter request and the book info request both go out at once, and either may
        // answer first. Until bookInfo answers, total_num and infoData are unset.
        doRead(number);
        bookInfo();

        initListener();

        linearChasingReport.setOnClickListener(view -> {

            // intent_map is shared by every navigation in this class, so it is cleared before each
            // use to drop keys from an earlier screen switch.
            intent_map.clear();
            intent_map.put("book_id",book_id);
            // Sends the chapter on screen at the time of the tap, which is the value last set by a
            // successful read.
            intent_map.put("number",String.valueOf(number));
            DialogUtils.switchTo(this, BookReportActivity.class, intent_map);
        });

        scrollListener();
        springPageTurn();

    }

    /**
     * Pull down asks for the previous chapter and pull up asks for the next one. The same bounds
     * checks guard these gestures and the bottom buttons.
     */
    private void springPageTurn() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isNetWork()) {
                    // Chapter 1 has no predecessor: with number 1 only the toast appears; with
                    // number 3, chapter 2 is requested.
                    if (number>=2){
                        doRead(number-1);
                        textComicBottomOn.setText("上一话");
                    }else {
                        textComicBottomOn.setText("没有了");
                        DialogUtils.showToast(ComicReadContentActivity.this,"没有上一章了哦~");
                    }
                    if (mSmartRefreshLayout != null) {
                        // The refresh animation ends as soon as the request is sent, not when the
                        // chapter arrives. The loading dialog from doRead covers the wait.
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    // Without a network no request is made, but the pull still has to be closed or
                    // the header would stay open.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        DialogUtils.showToast(ComicReadContentActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isNetWork()) {

                    // Chapter numbers run from 1 to total_num. With total_num "20", number 19
                    // loads 20, and number 20 only shows the toast. Until bookInfo has answered
                    // the total is unknown.
                    if (TextUtils.isEmpty(total_num)) {
                        ToastUtils.getInstance().showToast("未获取到总章节数");
                    } else if (number<=Integer.parseInt(total_num)-1){
                        doRead(number+1);
                    }else {
                        DialogUtils.showToast(ComicReadContentActivity.this,"没有下一章啦~");
                    }
                    if (mSmartRefreshLayout != null) {
                        // As with the refresh, the footer closes right after the request is sent,
                        // and doRead's dialog shows the wait.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                        DialogUtils.showToast(ComicReadContentActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
        // Load-more only runs when the user actually pulls up at the end of the list, not
        // automatically on reaching the bottom. This keeps scrolling to the last page from jumping
        // to the next chapter.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * isDestroyed only exists from API 17, hence the version check. On older systems only
     * isFinishing is tested.
     */
    private boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 滚动监听
     */
    private void scrollListener() {
        recyclerComicReward.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll callbacks can still arrive while the screen is finishing or
                // destroyed. This check keeps the Glide calls below from running at that point.
                if (isDestroy(ComicReadContentActivity.this)) {
                    return;
                }
                switch (newState) {
                    // 滚动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Image loads are paused while the finger drags or the list flings, and
                        // resumed only when scrolling stops. This keeps page images from being
                        // decoded mid-scroll.
                        Glide.with(ComicReadContentActivity.this).resumeRequests();
                        break;

                    // 手指拖动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(ComicReadContentActivity.this).pauseRequests();
                        break;

                    // 惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(ComicReadContentActivity.this).pauseRequests();
                        break;
                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                /**
                 * 当监听向上滑动超过30时，我们显示action_bar
                 * 当监听向下滑动超过30时，我们隐藏action_bar
                 */
                if (dy < -30) {
                    linearTopTitle.setVisibility(View.VISIBLE);
                    linearComicContentBottom.setVisibility(View.VISIBLE);
                    linearTopTitleTwo.setVisibility(View.VISIBLE);
                    linearChasingBooksAll.setVisibility(View.VISIBLE);
                } else if (dy > 30) {
                    linearTopTitle.setVisibility(View.INVISIBLE);
                    linearComicContentBottom.setVisibility(View.INVISIBLE);
                    linearTopTitleTwo.setVisibility(View.INVISIBLE);
                    linearChasingBooksAll.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 阅读
     */
    private void doRead(int number) {
        // The parameter shadows the field. Inside this method and its callbacks, number is the
        // chapter requested, while ComicReadContentActivity.this.number is the one on screen.
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is shared with doCollect and is cleared so that no earlier event key goes along
        // with a read request.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", number + "");
        RxRequestManager.getInstance().getBookDoRead(this,net_map,
                (RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String dataStr) {
                        DebugModel.eLog("阅读漫画章节内容", dataStr);

                        comicBookReadData = JSON.parseObject(dataStr, ComicBookReadData.class);

                        // Code 1 with data is either a chapter that needs payment or real content.
                        // Code 2 only shows the server's message. Code 3 asks for a login. Other
                        // codes change nothing.
                        if (comicBookReadData.getCode() == 1 && comicBookReadData.getData() != null) {
                            // When is_charge is "1", the chapter content is not shown and the
                            // current chapter number and title stay the same.
                            if("1".equals(comicBookReadData.getData().getIs_charge())){
                                AlertView alertView=new AlertView("提示", "您的书币不足，是否前往充值？", "取消",
                                        new String[]{"确定"}, null, ComicReadContentActivity.this, AlertView.Style.Alert,
                                        (o, position) -> {
                                            if(position==0){
                                                // Remembers the refused chapter. onResume reads it
                                                // again when is_book_money is "1".
                                                select_type_number=number;
                                                intent_map.clear();
                                                intent_map.put("book_id",book_id);
                                                DialogUtils.switchTo(ComicReadContentActivity.this, RechargeActivity.class, intent_map);

                                            }
                                        }).setCancelable(true).setOnDismissListener(o -> {
                                    // When the dialog closes with nothing displayed yet, as when
                                    // the first chapter opened needs payment, the screen is
                                    // closed, unless the user went to recharge for this chapter:
                                    // onResume reads it then. Otherwise the chapter already on
                                    // screen stays, with its title.
                                    if(readAdapter.getData().size()<1 && select_type_number!=number){
                                        finish();
                                    }

                                });
                                alertView.show();
                            }else {
                                // This is the only place the shown chapter number changes, so
                                // failed or refused reads leave the bounds checks on the old
                                // chapter.
                                ComicReadContentActivity.this.number=number;
                                textComicContentChapterTitle.setText(comicBookReadData.getData().getChapter_title());
                                // The previous button reads "no more" on chapter 1 and "previous"
                                // on any other chapter, after every successful read.
                                if(ComicReadContentActivity.this.number==1){
                                    textComicBottomOn.setText("没有了");
                                }else {
                                    textComicBottomOn.setText("上一话");
                                }
                                // The old chapter's pages are cleared before the new ones are
                                // added, so the list always holds exactly one chapter. The dismiss
                                // listeners use its size to tell whether anything has been shown
                                // yet.
                                readAdapter.getData().clear();
                                readAdapter.addData(comicBookReadData.getData().getContent());
                            }
                        }else if (comicBookReadData.getCode() == 2) {
                            ToastUtils.getInstance().showToast(comicBookReadData.getMsg());
                        }else if(comicBookReadData.getCode()==3){
                            AlertView alertView=new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消",
                                    new String[]{"确定"}, null, ComicReadContentActivity.this, AlertView.Style.Alert,
                                    (o, position) -> {
                                        if(position==0){
                                            // Marks a pending login so that onResume retries the
                                            // requested chapter when the user comes back.
                                            is_nologin=2;
                                            select_type_number=number;
                                            DialogUtils.switchTo(ComicReadContentActivity.this, LoginActivity.class);
                                        }
                                    }).setCancelable(true).setOnDismissListener(o -> {
                                // A code-3 answer has no data: the chapter on screen keeps its title.
                                if(readAdapter.getData().size()<1){
                                    finish();
                                }
                            });
                            alertView.show();

                        }


                    }
                });
    }
    /**
     * 书籍详情
     */
    private void bookInfo() {

        // Builds its own map instead of the shared net_map, since this request is sent right after
        // doRead in initData.
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(this,map,
                (RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String dataStr) {

                        DebugModel.eLog("获取书籍详情", dataStr);
                        infoData = JSON.parseObject(dataStr, NewBookInfoData.class);
                        if (infoData != null && infoData.getData() != null) {

                            textMainTitleCenter.setText(infoData.getData().getName());
                            // The total is stored as text. The next-chapter checks parse it only
                            // after confirming it is not empty.
                            total_num = infoData.getData().getChapter().getNum();
                            // is_collect 2 shows the plain icon with the "collect" label, and 1
                            // shows the selected icon with "collected". Any other value leaves the
                            // icon as it is.
                            if (infoData.getData().getIs_collect() == 2) {
                                iconComicBottomCollect.setImageResource(R.mipmap.icon_comic_bottom_collect_nor);
                                iconComicBottomCollectText.setText("收藏");
                                iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff));
                            }else if(infoData.getData().getIs_collect() == 1){
                                iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_select);
                                iconComicBottomCollectText.setText("已收藏");
                                iconComicBottomCollectText.setTextColor(Color.parseColor("#1593F8"));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chapter stored under is_select_number is read once and the key is then removed, so
        // later resumes do not open it again.
        if (BaseApplication.getSharedHelper().getValue("is_select_number") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_select_number"))) {
            doRead(Integer.parseInt(BaseApplication.getSharedHelper().getValue("is_select_number")));
            BaseApplication.getSharedHelper().removeValueByKey("is_select_number");
        }
        // When is_book_money is "1", the chapter refused for payment is requested again. The key
        // is then set to "2" so the retry runs only once.
        if (BaseApplication.getSharedHelper().getValue("is_book_money") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money")) &&
                BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {
            doRead(select_type_number);
            BaseApplication.getSharedHelper().setValue("is_book_money","2");
        }
        // These checks are independent. If more than one holds, doRead is called for each, and the
        // answer that arrives last decides which chapter stays on screen.
        if(is_nologin==2){
            doRead(select_type_number);
            is_nologin=1;
        }
    }

    /**
     * 监听事件
     */
    private void initListener() {

        // Both back controls only close this screen.
        linearMainTitleLeft.setOnClickListener(view -> finish());

        linearImagesTopLeftBook.setOnClickListener(view -> finish());

        // Goes back to MainActivity and passes flag "1" in the intent.
        linearImagesComicBackHall.setOnClickListener(view -> {
            intent_map.clear();
            intent_map.put("flag", "1");
            DialogUtils.switchTo(this, MainActivity.class, intent_map);
        });

        //上一话
        linearComicBottomOn.setOnClickListener(view -> {
            // Same bound as the pull-down gesture: with number 1 there is only the toast,
            // otherwise number - 1 is requested.
            if (number>=2){
                doRead(number-1);
                textComicBottomOn.setText("上一话");
            }else {
                textComicBottomOn.setText("没有了");
                DialogUtils.showToast(ComicReadContentActivity.this,"没有上一章了哦~");
            }
        });
        //目录
        linearComicBottomTable.setOnClickListener(view -> finish());

        //收藏
        linearComicBottomCollect.setOnClickListener(view -> {
            // A null or empty user token counts as logged out. The login prompt here does not set
            // is_nologin, so returning from login does not reload a chapter.
            if (ObtainSharedData.getUsertoken() == null || TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                AlertView alertView=new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消",
                        new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        (o, position) -> {
                            if(position==0){
                                DialogUtils.switchTo(this, LoginActivity.class);
                            }
                        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle","取消"));
                alertView.show();
            } else if (infoData != null && infoData.getData() != null) {
                // The add or remove choice is taken from infoData, which is filled in by bookInfo;
                // until it has answered a tap does nothing.
                if (infoData.getData().getIs_collect() == 2) {
                    doCollect("join");

                } else if (infoData.getData().getIs_collect() == 1) {
                    doCollect("remove");
                }
            }


        });

        //下一话
        linearComicBottomLast.setOnClickListener(view -> {
            // Same rule as pull-up: with total_num "12", chapters 1 to 11 load the next one and
            // chapter 12 only shows the toast.
            if (TextUtils.isEmpty(total_num)) {
                ToastUtils.getInstance().showToast("未获取到总章节数");
            } else if (number<=Integer.parseInt(total_num)-1){
                doRead(number+1);
            }else {
                DialogUtils.showToast(ComicReadContentActivity.this,"没有下一章啦~");
            }
        });
        linearComicBottomComments.setOnClickListener(view -> {
            // Requires infoData, which is filled in by bookInfo: until it has answered a tap does nothing.
            if (infoData == null || infoData.getData() == null) return;
            intent_map.clear();
            intent_map.put("book_id", book_id);
            intent_map.put("book_name", infoData.getData().getName());
            intent_map.put("book_images", infoData.getData().getCover());
            // Passes the chapter count from infoData instead of total_num; both come from the same
            // bookInfo answer.
            intent_map.put("book_num", infoData.getData().getChapter().getNum());
            DialogUtils.switchTo(this, AllCommentsActivity.class, intent_map);
        });
    }


    /**
     * 收藏
     */
    private void doCollect(String event) {
        // event is "join" to add the book to the collection or "remove" to take it out. The
        // success branch below follows the same two values.
        LoadingManager.getInstance().loadingDialogShow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("event", event);
        RxRequestManager.getInstance().getBookDoCollect(this,net_map,
                (RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String dataStr) {

                        DebugModel.eLog("收藏结果", dataStr);
                        GeneralPurposeData generalPurposeData = JSON.parseObject(dataStr, GeneralPurposeData.class);
                        // Success needs both code 1 and the message "ok". Any other answer leaves
                        // the icon and infoData as they were.
                        if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                            if (event.equals("remove")) {
                                DialogUtils.showToast(ComicReadContentActivity.this, "取消收藏成功");
                                iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_nor);
                                iconComicBottomCollectText.setText("收藏");
                                iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff));
                            } else if (event.equals("join")) {
                                DialogUtils.showToast(ComicReadContentActivity.this, "收藏成功");
                                iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_select);
                                iconComicBottomCollectText.setText("已收藏");
                                iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff6000));
                            }
                            // Reloads book info so that infoData's is_collect matches the new
                            // state and the next tap picks the opposite event. That answer then
                            // sets the icon and text again from the server's value.
                            bookInfo();
                        }else if(generalPurposeData.getCode()==3){
                            // Code 3 means the login is no longer valid. It is handed to
                            // BaseActivity's nologin.
                            nologin(null);
                        }


                    }
                });
    }

}

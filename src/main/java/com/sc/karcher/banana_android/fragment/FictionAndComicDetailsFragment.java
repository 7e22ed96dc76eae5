/*
 * Shows one book's details page: its cover, title, status, summary, author and chapter links, up
 * to three comments, a grid of bounty entries, and recent reward records with a coin total. The
 * host activity must call setBook_id and setType before initData runs, because initData sends the
 * reward-record and comment requests with book_id. Later the host calls bindUiData with the book
 * info, which fills the views and sets infoData for the click handlers. Tapping a reward row opens
 * the gift dialog, and a successful reward reloads the records and calls the host's bookInfo.
 * Every network callback returns early once onDestroyView has set mIsDestroyed, so replies
 * arriving after the view is gone touch no views.
 */
package com.sc.karcher.banana_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.AllCommentsActivity;
import com.sc.karcher.banana_android.activity.DaShangRecordActivity;
import com.sc.karcher.banana_android.activity.FictionAndComicDetailsTableActivity;
import com.sc.karcher.banana_android.activity.ToCommentActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.BountyAdapter;
import com.sc.karcher.banana_android.adapter.CommentAdapter;
import com.sc.karcher.banana_android.adapter.DashangRecordAdapter;
import com.sc.karcher.banana_android.adapter.DialogRewartAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BaseResp;
import com.sc.karcher.banana_android.entitty.GiftsData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.LoginUtil;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.list.TListDialog;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FictionAndComicDetailsFragment extends BaseFragment {


    @BindView(R.id.simple_comic_cover)
    SimpleDraweeView simpleComicCover;
    @BindView(R.id.text_comic_status)
    TextView textComicStatus;
    @BindView(R.id.text_comic_title_name)
    TextView textComicTitleName;
    Unbinder unbinder, unbinder1;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_authorname)
    TextView tvAuthorname;
    @BindView(R.id.go_contents)
    TextView goContents;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.rl_recent)
    RelativeLayout rlRecent;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.ll_bounty)
    LinearLayout llBounty;
    @BindView(R.id.viewbounty)
    View viewbounty;
    @BindView(R.id.tv_bounty)
    TextView tvBounty;
    @BindView(R.id.rv_bounty)
    RecyclerView rvBounty;
    @BindView(R.id.cl_bounty)
    ConstraintLayout clBounty;
    @BindView(R.id.ll_bounty_his)
    LinearLayout llBountyHis;
    @BindView(R.id.viewBountyHis)
    View viewBountyHis;
    @BindView(R.id.tv_bounty_his)
    TextView tvBountyHis;
    @BindView(R.id.rv_bounty_his)
    RecyclerView rvBountyHis;
    @BindView(R.id.cl_bounty_his)
    ConstraintLayout clBountyHis;
    @BindView(R.id.m_all_get_coins)
    TextView mAllGetCoins;
    @BindView(R.id.tvhismore)
    TextView tvhismore;
    /**
     * Set by the host through setType and setBook_id. Both are forwarded to the chapter, contents
     * and comment screens and used as request parameters, and initData reads book_id at once, so
     * both must be set before the fragment's data step runs.
     */
    private String type;
    private String book_id;
    /**
     * Stays null until bindUiData is called. The contents, comment and comment-list click paths
     * each check it before reading the book's name, cover or chapter count.
     */
    private NewBookInfoData infoData;


    private FictionAndComicDetailsFragment instance = null;

    /**
     * Returns the fragment held in this object's own instance field, creating it on the first
     * call. Later calls on the same object return that same fragment, and the returned fragment is
     * a different object from the one the method is called on.
     */
    public FictionAndComicDetailsFragment newInstance() {
        if (instance == null) {
            instance = new FictionAndComicDetailsFragment();
        }
        return instance;
    }

    private CommentAdapter commentsAdapter;
    private DashangRecordAdapter dashangRecordAdapter;

    public void setBook_id(String book_id) {
        this.book_id = book_id;

    }

    public void setType(String type) {
        this.type = type;

    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_commic, null);
    }

    @Override
    public void initView() {
        // The comment list holds at most three entries, trimmed in loadCommentList, and its layout
        // manager is created with scrolling turned off.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(false);
        rvComment.setLayoutManager(manager);

        // Starts empty; loadCommentList replaces the data once the comments reply arrives, and
        // initView must create the adapter before that reply can be handled.
        commentsAdapter = new CommentAdapter(new ArrayList<NewCommentDatas.DataBean>());
        rvComment.setAdapter(commentsAdapter);
        commentsAdapter.setActivity(getActivity());
        // Taps on a comment item are registered but the handler performs no action.
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * Order matters here. The record adapter is created before getRewardList and the comment
     * adapter is created in initView, because the request callbacks write into them. The bounty
     * adapter created here is later used by bindUiData, so bindUiData must not run before this
     * method.
     */
    @Override
    public void initData() {
        //查看更多
        tvhismore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaShangRecordActivity.startDaShangRecordActivity(getActivity(), infoData);
            }
        });

        initBountyHisAdapter();
        getRewardList();

        loadCommentList();//加载评论列表

        initBountyAdapter();
        // User info is fetched only when the application holds none; the reward dialog reads the
        // coin balance from that cached copy.
        if (BaseApplication.getInstance().getUserInfoData() == null) {
            getUserInfo();
        }


    }

    /**
     * Copies the book info into the views and keeps it in infoData for later taps. An over_type of
     * 1 or 2 picks one of the two status labels; any other value leaves the status text as it was.
     */
    public void bindUiData(NewBookInfoData bookInfoData) {
        this.infoData = bookInfoData;
        textComicTitleName.setText(bookInfoData.getData().getName());
        if (bookInfoData.getData().getOver_type() == 1) {
            textComicStatus.setText("连载");
        } else if (bookInfoData.getData().getOver_type() == 2) {
            textComicStatus.setText("完结");
        }
        simpleComicCover.setImageURI(bookInfoData.getData().getCover());
        tvDes.setText(bookInfoData.getData().getSummary());
        tvAuthorname.setText(bookInfoData.getData().getAuthor());


        // The chapter count is joined into the labels as text, e.g. a count of 120 gives the
        // contents label "共120章"; the first-chapter row is always labelled as chapter 1.
        goContents.setText("共" + bookInfoData.getData().getChapter().getNum() + "章");
        tvFirst.setText("第1章  " + bookInfoData.getData().getChapter().getFirst().getName());

        tvRecent.setText("最新章节：" + bookInfoData.getData().getChapter().getEnd().getName());


        // Opens chapter "1" of this book, using the type and book_id set by the host.
        rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.switchToFictionOrComicContent(getActivity(), type, book_id, "1");
            }
        });

        // Uses the chapter count as the latest chapter's number, e.g. a book with 120 chapters
        // opens chapter 120; the value is read from the book info at tap time.
        rlRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.switchToFictionOrComicContent(getActivity(), type, book_id, bookInfoData.getData().getChapter().getNum());
            }
        });

        if (bookInfoData != null && bookInfoData.getData() != null) {
            // The bounty grid's contents are replaced by the reward entries of this book info;
            // bountyAdapter must already exist from initData.
            bountyAdapter.setNewData(bookInfoData.getData().getReward());
        }
    }

    /**
     * 得到用户信息
     */
    private void getUserInfo() {
        // net_map is a field from the base class, cleared so entries left by an earlier request
        // are not sent with this one.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String successResponse) {
                if (mIsDestroyed) {
                    return;
                }
                DebugModel.eLog("获取个人信息", successResponse);
                UserInfoData userInfoData = JSON.parseObject(successResponse, UserInfoData.class);
                // The application copy is updated only when the reply carries data, so an empty
                // reply keeps whatever was cached before.
                if (userInfoData.getData() != null) {
                    BaseApplication.updateUserInfo(userInfoData);
                }
            }
        });
    }

    /**
     * 评论
     */
    private void getComments() {
        // The comments screen needs the book's data: a tap before the host has delivered it does
        // nothing.
        if (infoData == null) return;
        // intent_map is reused across requests and is also filled by the comment-editor tap, so it
        // is cleared first; the chapter count is turned into text with "" + before being stored.
        intent_map.clear();
        intent_map.put("book_id", book_id);
        intent_map.put("book_name", infoData.getData().getName());
        intent_map.put("book_images", infoData.getData().getCover());
        intent_map.put("book_num", "" + infoData.getData().getChapter().getNum());
        DialogUtils.switchTo(getActivity(), AllCommentsActivity.class, intent_map);
    }

    /**
     * Handles five bound views; the two reward rows share one path that sends a logged-out user to
     * login and a logged-in user to the gift dialog.
     */
    @OnClick({R.id.go_contents, R.id.ll_bounty, R.id.ll_bounty_his, R.id.ll_comment, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_contents:
                Intent intent = new Intent(getActivity(), FictionAndComicDetailsTableActivity.class);
                intent.putExtra("bookid", book_id);
                intent.putExtra("type", type);
                // The book id and type always go to the contents screen, and the full book data is
                // added only once bindUiData has supplied it.
                if (infoData != null) {//  对象不为空
                    intent.putExtra("bookdata", infoData);
                }
                startActivity(intent);
                break;
            case R.id.ll_bounty:
            case R.id.ll_bounty_his:
                //打赏
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(getActivity());
                } else {
                    giftList();
                }
                break;
            case R.id.ll_comment:
                // The comment editor needs the book's data, as the comments screen does.
                if (infoData == null) break;
                intent_map.clear();
                // Maps over_type 1 and 2 to the same two labels bindUiData uses; any other value
                // sends an empty string.
                String bookTypeString = infoData.getData().getOver_type() == 1 ? "连载"
                        : infoData.getData().getOver_type() == 2 ? "完结" : "";
                intent_map.put("book_id", book_id);
                intent_map.put("book_type_text", bookTypeString);
                intent_map.put("book_name", infoData.getData().getName());
                intent_map.put("book_images", infoData.getData().getCover());
                intent_map.put("book_num", "" + infoData.getData().getChapter().getNum());
                DialogUtils.switchTo(getActivity(), ToCommentActivity.class, intent_map);
                break;
            case R.id.ll_more:
                getComments();
                break;
        }
    }

    private GiftsData giftsDatas;

    /**
     * Builds a bottom sheet at full screen width with a four-column gift grid. Each bind creates a
     * new DialogRewartAdapter and stores it in dialogRewardAdapter, which the plus, minus and
     * submit handlers and dashangNet all read, so only the most recently shown dialog's selection
     * is used.
     */
    public void showRewardDialog(GiftsData giftsData) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        TListDialog.Builder builder = new TListDialog.Builder(getChildFragmentManager());
        //打赏礼物
        builder.setLayoutRes(R.layout.dialog_rewarding)
                .setScreenWidthAspect(getActivity(), 1f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_add, R.id.tv_del, R.id.tv_commit)
                .setOnBindViewListener(new OnBindViewListener() {
                                           @Override
                                           public void bindView(final BindViewHolder viewHolder) {
                                               dialogRewardAdapter = new DialogRewartAdapter(giftsData.getData().getGift());
                                               RecyclerView rv_dashang = viewHolder.itemView.findViewById(R.id.rv_dashang);
                                               TextView remaining_sum = viewHolder.itemView.findViewById(R.id.remaining_sum);//剩余金额


                                               UserInfoData userInfoData = BaseApplication.getInstance().getUserInfoData();
                                               // The balance line is filled only when cached user
                                               // info exists; otherwise the layout's own text
                                               // stays.
                                               if (userInfoData != null && userInfoData.getData() != null) {//两个对象都不为空
                                                   remaining_sum.setText("（书币余额:" + userInfoData.getData().getMoney() + "）");
                                               }


                                               rv_dashang.setLayoutManager(gridLayoutManager);
                                               rv_dashang.setAdapter(dialogRewardAdapter);
                                               dialogRewardAdapter.setGiftDataSelectedBack(new DialogRewartAdapter.GiftDataSelectedBack() {
                                                   @Override
                                                   public void onGiftBack(GiftsData.DataBean.GiftBean giftBean) {
                                                       viewHolder.setText(R.id.tv_num, String.valueOf(giftBean.getGiftNum()));
                                                       int count = giftBean.getMoney() * giftBean.getGiftNum();
                                                       viewHolder.setText(R.id.tv_count, count + "");
                                                   }
                                               });
                                           }
                                       }
                ).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_cancel) {
                            tDialog.dismiss(); // dialog消失
                        } else if (view.getId() == R.id.tv_commit) {
                            //提交打赏
                            ToastUtils.getInstance().showToast("提交打赏");
                            tDialog.dismiss();
                            dashangNet();


                        } else if (view.getId() == R.id.tv_add) {
                            // Without a selected gift the total is reset to "0" and nothing else
                            // changes. With one, the count on the shared gift object goes up by
                            // one and the total is recomputed, e.g. price 5 at count 2 becomes
                            // count 3 and total 15.
                            GiftsData.DataBean.GiftBean currentGiftdata = dialogRewardAdapter.getCurrentGiftData();
                            if (currentGiftdata == null) {
                                ToastUtils.getInstance().showToast("请先选择礼物");
                                viewHolder.setText(R.id.tv_count, "0");
                            } else {
                                currentGiftdata.setGiftNum(currentGiftdata.getGiftNum() + 1);
                                int count = currentGiftdata.getMoney() * currentGiftdata.getGiftNum();
                                viewHolder.setText(R.id.tv_num, String.valueOf(currentGiftdata.getGiftNum()));
                                viewHolder.setText(R.id.tv_count, count + "");
                            }
                        } else if (view.getId() == R.id.tv_del) {
                            // Lowers the count by one with no lower bound here; dashangNet refuses
                            // to submit any count of zero or below.
                            GiftsData.DataBean.GiftBean currentGiftdata = dialogRewardAdapter.getCurrentGiftData();
                            if (currentGiftdata == null) {
                                ToastUtils.getInstance().showToast("请先选择礼物");
                                viewHolder.setText(R.id.tv_count, "0");
                            } else {
                                currentGiftdata.setGiftNum(currentGiftdata.getGiftNum() - 1);
                                int count = currentGiftdata.getMoney() * currentGiftdata.getGiftNum();
                                viewHolder.setText(R.id.tv_num, String.valueOf(currentGiftdata.getGiftNum()));
                                viewHolder.setText(R.id.tv_count, count + "");
                            }

                        }
                    }
                }).create().show();

    }


    /**
     * 打赏成功弹窗
     */
    private void showSuccess() {
        // Confirmation dialog at nine tenths of screen width; its only button closes it.
        TDialog dialog = new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_reward_complete)
                .setScreenWidthAspect(getActivity(), 0.9f)
                .addOnClickListener(R.id.tv_ok)
                .setGravity(Gravity.CENTER)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_ok) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create();

        dialog.show();
    }

    //悬赏展示
    BountyAdapter bountyAdapter;
    DialogRewartAdapter dialogRewardAdapter;

    /**
     * 初始化悬赏列表
     */
    private void initBountyAdapter() {
        // Three columns; the grid starts empty until bindUiData supplies the book's reward
        // entries.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        bountyAdapter = new BountyAdapter(new ArrayList<NewBookInfoData.Reward>());
        rvBounty.setAdapter(bountyAdapter);
        rvBounty.setLayoutManager(manager);
    }

    /**
     * 初始化打赏记录列表
     */
    private void initBountyHisAdapter() {
        // Vertical list of reward records, filled by getRewardList, which runs right after this in
        // initData.
        dashangRecordAdapter = new DashangRecordAdapter(new ArrayList<RecordGiftsData.DataBean>());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvBountyHis.setLayoutManager(manager);

        rvBountyHis.setAdapter(dashangRecordAdapter);
    }

    /**
     * The gift list is requested once and then reused from giftsDatas. Because the plus and minus
     * buttons change counts on these same cached objects, every later open resets each gift's
     * count to 1 before the dialog is shown again.
     */
    private void giftList() {

        if (giftsDatas != null) {
            //设置每个礼物的数量都为1;
            for (GiftsData.DataBean.GiftBean giftBean : giftsDatas.getData().getGift()) {
                giftBean.setGiftNum(1);
            }
            showRewardDialog(giftsDatas);
            return;
        }

        // Only a reply with code 1 and non-null data opens the dialog; failures and network errors
        // are ignored, so the tap simply has no visible effect.
        RxRequestManager.getInstance().getNoParameters(getActivity(), "Book/getGiftList", new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String successResponse) {
                if (mIsDestroyed) {
                    return;
                }
                // A good list is kept in giftsDatas, so later opens take the cached branch above
                // instead of requesting again; after a failed one the next tap asks again.
                GiftsData giftsData = JSON.parseObject(successResponse, GiftsData.class);
                if (giftsData.getCode() == 1 && giftsData.getData() != null) {
                    giftsDatas = giftsData;
                    showRewardDialog(giftsDatas);
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onProgress(int progress, String message) {

            }

            @Override
            public void onFinallyMethod() {

            }
        });
    }

    /**
     * 获取打赏列表
     */
    private void getRewardList() {
        // Requests the first page with a limit of three records for this book.
        final Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("page", "1");
        map.put("limit", "3");


        RxRequestManager.getInstance().getNetData(getActivity(), "Book/getRewardList",
                map, new BaserxManager.INetCallBack() {
                    @Override
                    public void onSuccessResponse(String successResponse) {
                        if (mIsDestroyed) {
                            return;
                        }
                        final RecordGiftsData recordGiftsData = JSON.parseObject(successResponse, RecordGiftsData.class);
                        if (recordGiftsData.getCode() == 1) {
                            if (recordGiftsData.getData().size() == 0) {
                                // An empty page shows the empty layout inside the record list; the
                                // adapter data is still replaced with the empty list.
                                dashangRecordAdapter.setEmptyView(R.layout.empty_view, rvBountyHis);
                            }
                            dashangRecordAdapter.setNewData(recordGiftsData.getData());


                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //需要在子线程中处理的逻辑
                                    int sum = 0;
                                    // The total is the sum over this page's records of gift price
                                    // times count, both parsed from text, e.g. records 10×2 and
                                    // 5×1 give 25. The first value that fails to parse ends the
                                    // loop and keeps the sum so far, and the total covers only the
                                    // records on this page.
                                    try {
                                        for (RecordGiftsData.DataBean dataBean : recordGiftsData.getData()) {
                                            sum += Integer.parseInt(dataBean.getGift().getMoney()) * Integer.parseInt(dataBean.getCount());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final int finalSum = sum;
                                    // Text views must be updated on the UI thread, so the result
                                    // is handed back through the activity; a screen left meanwhile
                                    // has no activity or no view to show it in.
                                    Activity activity = getActivity();
                                    if (activity == null) return;
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mIsDestroyed) return;
                                            //需要在UI线程中执行的代码
                                            mAllGetCoins.setText("（共计收到" + finalSum + "币）");
                                        }
                                    });
                                }
                            }).start();


                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }

                    @Override
                    public void onNetError() {

                    }

                    @Override
                    public void onProgress(int progress, String message) {

                    }

                    @Override
                    public void onFinallyMethod() {

                    }
                });

    }

    /**
     * 打赏
     */
    private void dashangNet() {
        // Rejects submission when no gift is selected or its count is zero or below, showing a
        // toast and sending nothing.
        GiftsData.DataBean.GiftBean currentGiftdata = dialogRewardAdapter.getCurrentGiftData();
        if (currentGiftdata == null) {
            ToastUtils.getInstance().showToast("请选择礼物");
            return;
        }
        if (currentGiftdata.getGiftNum() <= 0) {
            ToastUtils.getInstance().showToast("礼物数量不能为0");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The book id is sent as pid, along with the gift key, the unit price and the count, e.g.
        // price 10 with count 3 sends money "10" and count "3".
        map.put("pid", book_id);
        map.put("gift_key", currentGiftdata.getGift_key());
        map.put("money", currentGiftdata.getMoney() + "");
        map.put("count", currentGiftdata.getGiftNum() + "");

        RxRequestManager.getInstance().postNetData(getActivity(), map, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String successResponse) {
                if (mIsDestroyed) {
                    return;
                }
                BaseResp baseResp = JSON.parseObject(successResponse, BaseResp.class);
                // On code 1 it shows the confirmation, reloads the reward records, and asks the
                // host to reload the book info. That cast requires the host activity to be
                // FictionAndComicDetailsActivity. Any other code shows the server's message.
                if (baseResp.getCode() == 1) {
                    showSuccess();
                    getRewardList();
                    ((FictionAndComicDetailsActivity) getActivity()).bookInfo();
                } else {
                    ToastUtils.getInstance().showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onProgress(int progress, String message) {

            }

            @Override
            public void onFinallyMethod() {

            }
        });
    }

    /**
     * Loads the first page of comments. The count label shows how many entries the page returned,
     * and the list keeps only the first three, e.g. seven returned comments show "(7)" with three
     * listed.
     */
    private void loadCommentList() {
        final Map<String, String> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("page", "1");

        RxRequestManager.getInstance().getNetData(getActivity(), "Book/getComments", params, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String successResponse) {
                if (mIsDestroyed) {
                    return;
                }
                NewCommentDatas commentDatas = JSON.parseObject(successResponse, NewCommentDatas.class);
                if (commentDatas.getCode() == 1) {
                    // A null or empty list shows the empty layout and a count of zero; a reply
                    // whose code is not 1 leaves the label and list unchanged.
                    if (commentDatas.getData() == null || commentDatas.getData().size() == 0) {
                        commentsAdapter.setEmptyView(R.layout.empty_view, rvComment);
                        tvCommentNum.setText("(0)");

                    } else {
                        tvCommentNum.setText("(" + commentDatas.getData().size() + ")");
                        if (commentDatas.getData().size() > 3) {
                            commentsAdapter.setNewData(commentDatas.getData().subList(0, 3));
                        } else {
                            commentsAdapter.setNewData(commentDatas.getData());
                        }
                    }
                }

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onProgress(int progress, String message) {

            }

            @Override
            public void onFinallyMethod() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class builds the view through createViewByInflate; binding happens here on that
        // view, and unbinder1 is the handle released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Bindings are released after the base class's own teardown, and mIsDestroyed is then set
        // so any request callback or background total that arrives later returns before touching
        // views.
        super.onDestroyView();
        unbinder1.unbind();
        mIsDestroyed = true;
    }

    /**
     * Set only in onDestroyView and read by every network callback and by the UI step of the
     * reward-total thread.
     */
    private boolean mIsDestroyed = false;
}

/*
 * Shows a paged list of the user's messages fetched from the server, with pull-down refresh and
 * pull-up loading. initData sets up the list and adapter, requests the first page, then attaches
 * the SpringView listener. Both gestures lead into userGetMyMessage, which sends the current page
 * number and, on success, replaces or appends adapter rows and advances page. The page field is
 * the shared state: refresh resets it to 1 so the next response clears old rows, while load-more
 * reuses the value left by the last response that carried items.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.MyMessagesAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.UserMessagesData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * @Function 我的消息
 */

public class MyMessagesActivity extends BaseActivity {
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_my_messages)
    MyRecyclerView recyclerMyMessages;
    @BindView(R.id.linear_no_have_msg)
    LinearLayout linearNoHaveMsg;
    @BindView(R.id.spring_my_messages)
    SpringView springMyMessages;

    /**
     * Holds every row loaded so far; its size decides whether load-more asks the server for
     * another page.
     */
    private MyMessagesAdapter messagesAdapter;
    /**
     * Next page to request, starting at 1; it is incremented only after a response with at least
     * one item, so an empty response leaves it unchanged.
     */
    private int page = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_messages;
    }
    @Override
    protected void initData() {
        textMainTitleCenter.setText("我的消息");

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(MyMessagesActivity.this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerMyMessages.setLayoutManager(customLinearLayoutManager);
        messagesAdapter = new MyMessagesAdapter(MyMessagesActivity.this);
        recyclerMyMessages.setAdapter(messagesAdapter);

        // The first page is requested before the listener is attached; the listener only serves
        // later gestures.
        userGetMyMessage();
        spring();
    }

    private void spring() {
        springMyMessages.setHeader(new DefaultHeader(MyMessagesActivity.this));
        springMyMessages.setFooter(new DefaultFooter(MyMessagesActivity.this));
        springMyMessages.setType(SpringView.Type.FOLLOW);
        springMyMessages.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    // Resetting to 1 makes the success handler clear the adapter before adding, so
                    // a refresh replaces rows instead of appending to them.
                    page = 1;
                    userGetMyMessage();
                } else {
                    // The null check covers views already released by unbind; onFinishFreshAndLoad
                    // ends the pull state so the header or footer does not keep spinning.
                    if (springMyMessages != null) {
                        springMyMessages.onFinishFreshAndLoad();
                        DialogUtils.showToast(MyMessagesActivity.this,
                                MyMessagesActivity.this.getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // Full pages are taken to hold 10 rows: a count of 20 may have more behind it,
                    // so the next page is fetched, while 23 means the last page was partial and
                    // only a no-more-data toast is shown. A count of 0 also passes the check.
                    if (messagesAdapter.getDataList().size() % 10 == 0) {
                        userGetMyMessage();
                    } else {
                        if (springMyMessages != null) {
                            springMyMessages.onFinishFreshAndLoad();
                            DialogUtils.showToast(MyMessagesActivity.this,
                                    MyMessagesActivity.this.getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springMyMessages != null) {
                        springMyMessages.onFinishFreshAndLoad();
                        DialogUtils.showToast(MyMessagesActivity.this,
                                MyMessagesActivity.this.getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    //獲取 消息
    private void userGetMyMessage() {
        LoadingManager.getInstance().loadingDialogShow(MyMessagesActivity.this);
        // net_map is a shared field, so it is cleared first to drop parameters left by an earlier
        // request.
        net_map.clear();
        // Sent as a string, e.g. "2" after one successful load.
        net_map.put("page", "" + page);
        RxRequestManager.getInstance().postUserGetMyMessage(MyMessagesActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("获取消息", s);
                UserMessagesData messagesData = JSON.parseObject(s, UserMessagesData.class);

                // The pull state is closed before branching, so both the filled and the empty
                // outcome end the gesture.
                if (springMyMessages != null) {
                    springMyMessages.onFinishFreshAndLoad();
                }
                // For a non-empty result on page 1, the old rows are cleared, the new ones added
                // and page becomes 2; on later pages the rows are appended.
                if (messagesData.getData() != null && messagesData.getData().size() >= 1) {
                    recyclerMyMessages.setVisibility(View.VISIBLE);
                    linearNoHaveMsg.setVisibility(View.GONE);
                    if (page == 1) {
                        messagesAdapter.clearData();
                    }
                    messagesAdapter.addData(messagesData.getData());
                    page++;
                } else {
                    // Empty on page 1 means there are no messages, so the list is hidden behind
                    // the empty-state layout with a "no messages yet" toast; empty on a later page
                    // keeps the list and only says there are no more.
                    if (page == 1) {
                        recyclerMyMessages.setVisibility(View.GONE);
                        linearNoHaveMsg.setVisibility(View.VISIBLE);
                        DialogUtils.showToast(MyMessagesActivity.this, "暂无消息");
                    } else {
                        recyclerMyMessages.setVisibility(View.VISIBLE);
                        linearNoHaveMsg.setVisibility(View.GONE);
                        DialogUtils.showToast(MyMessagesActivity.this, "没有更多消息啦~");
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The title bar's left container closes the screen; its click is routed here by the listener
     * that MyMessagesActivity_ViewBinding attaches.
     */
    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }
}

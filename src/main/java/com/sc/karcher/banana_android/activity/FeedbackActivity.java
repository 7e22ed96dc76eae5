/*
 * Lists the user's submitted feedback page by page, with pull-to-refresh and load-more. initData
 * sets up the adapter, requests the first page, then wires the SpringView listener. myFeedback
 * sends the shared page field to postUserGetMyFeedback. Its callback replaces rows when page is 1
 * and appends them otherwise, switching between the list and the empty-state view. onRefresh
 * resets page to 1, while onLoadmore increments it only when the loaded row count suggests another
 * page exists.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.FeedBackMessageAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.MyFeedBackData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * 功能描述：反馈
 */

public class FeedbackActivity extends BaseActivity {


    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    MyRecyclerView recyclerFeedbackMessagesList;
    LinearLayout linearNoHaveMsg;
    TextView textFeedBackEdit;
    SpringView springFeedBack;

    /**
     * The page number is 1-based. The callback reads it when the response arrives, so it decides
     * between replace and append based on the value at that moment.
     */
    private int page = 1;
    private FeedBackMessageAdapter messageAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("意见反馈");
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        recyclerFeedbackMessagesList.setLayoutManager(linearLayoutManager);
        messageAdapter = new FeedBackMessageAdapter(this);
        recyclerFeedbackMessagesList.setAdapter(messageAdapter);
        myFeedback();
        spring();
    }

    /**
     * 获取我的反馈
     */
    private void myFeedback() {
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is cleared first so keys from any earlier request do not travel with this one.
        net_map.clear();
        net_map.put("page", page + "");
        // AbstractNetCallBack is an inner class, so it needs an enclosing RxRequestManager
        // instance. requireNonNull throws NullPointerException if getInstance returned null.
        RxRequestManager.getInstance().postUserGetMyFeedback(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("获取我的反馈列表", result);
                MyFeedBackData data = JSON.parseObject(result, MyFeedBackData.class);
                // The binding's unbind sets this field to null, and a response can arrive after
                // that. The check avoids calling into a released view.
                if (springFeedBack != null) {
                    springFeedBack.onFinishFreshAndLoad();
                }
                // Success needs a non-null list with at least one item. A null or empty list falls
                // to the else branch.
                if (data.getData() != null && data.getData().size() >= 1) {
                    linearNoHaveMsg.setVisibility(View.GONE);
                    recyclerFeedbackMessagesList.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        // Clearing on page 1 means a pull-to-refresh replaces the rows rather than
                        // duplicating them.
                        messageAdapter.clearData();
                    }
                    messageAdapter.addData(data.getData());
                } else {
                    // An empty first page shows the empty-state view. An empty later page keeps
                    // the rows already loaded and only shows a toast.
                    if (page == 1) {
                        linearNoHaveMsg.setVisibility(View.VISIBLE);
                        recyclerFeedbackMessagesList.setVisibility(View.GONE);
                        DialogUtils.showToast(FeedbackActivity.this, "没有反馈的信息哦");
                    } else {
                        DialogUtils.showToast(FeedbackActivity.this, "没有更多的反馈信息了哦");
                    }
                }
            }
        });
    }

    private void spring() {
        springFeedBack.setHeader(new DefaultHeader(this));
        springFeedBack.setFooter(new DefaultFooter(this));
        springFeedBack.setType(SpringView.Type.FOLLOW);
        springFeedBack.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    page = 1;
                    myFeedback();
                } else {
                    // The header is always closed even without a request; otherwise the refresh
                    // spinner would stay open.
                    if (springFeedBack != null) {
                        springFeedBack.onFinishFreshAndLoad();
                        DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_net_msg));
                    }
                }

            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // This assumes pages of 10 rows. With 20 rows loaded, page becomes 3 and a
                    // request goes out. With 17 rows, the last page was short, so no request is
                    // sent and a toast appears. With 0 rows, 0 % 10 is 0, so page 2 is requested.
                    if (messageAdapter.getDataList().size() % 10 == 0) {
                        page++;
                        myFeedback();
                    } else {
                        if (springFeedBack != null) {
                            springFeedBack.onFinishFreshAndLoad();
                            DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springFeedBack != null) {
                        springFeedBack.onFinishFreshAndLoad();
                        DialogUtils.showToast(FeedbackActivity.this, getString(R.string.no_net_msg));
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
     * Called by the generated binding for the back area and for text_feed_back_edit. Other ids
     * fall through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.text_feed_back_edit:
                DialogUtils.switchTo(this, CommintFeedBackActivity.class);
                break;
        }
    }
}

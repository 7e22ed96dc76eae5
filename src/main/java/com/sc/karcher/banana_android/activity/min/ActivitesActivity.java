/*
 * Shows a promotional activity page: it loads the user's coin balance, nickname and id together
 * with the activity's period, name and coin total, and lets the user pay for the activity through
 * WeChat. initData shows the stored user id and starts the load. Only a response with code 1 fills
 * the views and attaches the charge listener, so doCharge always runs after mActivitiesInfo is
 * set. The inherited net_map carries request parameters and is cleared before the charge request
 * reuses it.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.ActivitiesBean;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.WeChatUtil;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

/**
 * @describe 活动界面
 */

public class ActivitesActivity extends BaseActivity {
    /**
     * These views are assigned by ActivitesActivity_ViewBinding, not by findViewById here, and
     * must already be set when the load callback writes to them.
     */
    TextView mTvCoins;
    SimpleDraweeView mSimpleMuHomeHead;
    TextView mTvNickname;
    TextView mTvId;
    TextView mTimeTextView;
    TextView mTipTextView;
    TextView mAllGetTv;
    TextView mChargeTv;
    /*在线联系客服*/
    private TextView mConsultTextView;
    private TextView mIdTextView;
    /**
     * Set only by a successful activity load. doCharge reads its activity id, which works because
     * the charge listener is attached in that same branch.
     */
    private ActivitiesBean.DataBean mActivitiesInfo;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_activites;
    }

    @Override
    protected void initData() {
        mConsultTextView = findViewById(R.id.consult_text_view);
        mIdTextView = findViewById(R.id.id_text_view);
        BaseApplication.getSharedHelper();
        // The id shown here comes from local shared data, not from the server response, so it
        // appears even if the request below fails.
        mIdTextView.setText("咨询时提供ID:" + ObtainSharedData.getUserId());
        RxRequestManager.getInstance().getActivity(
                ActivitesActivity.this,
                net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String data) {
                        DebugModel.eLog("活动信息", data);
                        ActivitiesBean activitiesBean = JSON.parseObject(data, ActivitiesBean.class);
                        // Code 1 is the only success value; any other code shows the server
                        // message and leaves the views and the charge button untouched.
                        if (activitiesBean.getCode() == 1) {
                            mActivitiesInfo = activitiesBean.getData();
                            ActivitiesBean.DataBean.UserBean userInfo = mActivitiesInfo.getUser();
                            // The balance and its label share one view on two lines, e.g. a money
                            // of 120 shows "120" above "书币余额".
                            mTvCoins.setText(userInfo.getMoney() + "\n书币余额");
                            mTvNickname.setText(userInfo.getNickname());
                            mTvId.setText(userInfo.getId());
                            ActivitiesBean.DataBean.ActivityBean activityInfo = activitiesBean.getData().getActivity();
                            // The period is shown as start~end, with both times exactly as the
                            // server sends them.
                            mTimeTextView.setText(activityInfo.getStart_time() + "~" + activityInfo.getEnd_time());
                            mTipTextView.setText(activityInfo.getName());
                            mAllGetTv.setText("共得"+activityInfo.getCoin());
                            mChargeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doCharge();
                                }
                            });
                        } else {
                            ToastUtils.getInstance().showToast(activitiesBean.getMsg());
                        }
                    }
                }
        );
        findViewById(R.id.back_image_view).setOnClickListener(view -> finish());
        GetDialog.contactService(this, mConsultTextView);
    }

    /**
     * <pre>
     *     desc   : 决定充值提交
     * </pre>
     **/
    private void doCharge() {
        // Clearing drops the parameters of the earlier load, so the charge request carries only
        // activity_id.
        net_map.clear();
        net_map.put("activity_id", mActivitiesInfo.getActivity().getId());
        RxRequestManager.getInstance().postActivityChargeDoCharge(ActivitesActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String data) {
                        DebugModel.eLog("获取支付信息", data);
                        WxAParamsBean wxAParamsBean = JSON.parseObject(data, WxAParamsBean.class);
                        // Only a null parse is rejected; WeChatUtil.netWx receives the raw
                        // response string, not the parsed bean.
                        if (wxAParamsBean == null) {
                            DialogUtils.showToastShort(ActivitesActivity.this, "获取支付数据失败,请重试");
                            return;
                        }
                        WeChatUtil.netWx(data);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

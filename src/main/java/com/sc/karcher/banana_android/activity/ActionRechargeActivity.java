/*
 * Recharge promotion screen. initData requests the promotion using the shared net_map. A response
 * with code 1 fills in the name, coin reward and period texts, stores the data in mActivitiesInfo
 * and enables the recharge button. The recharge button posts the promotion's id and hands the raw
 * payment response to WeChatUtil.netWx. The books link reopens MainActivity on tab "1" and closes
 * this page.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.ActivitiesBean;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.WeChatUtil;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

/**
 * @describe 充值活动页：活动信息来自 Activity/getInfo，立即充值走 Charge/doActivity
 */
public class ActionRechargeActivity extends BaseActivity {

    /**
     * Filled by ActionRechargeActivity_ViewBinding.
     */
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    SimpleDraweeView simpleActionBg;
    TextView textActionMoney;
    TextView textActionMoneyReward;
    TextView textActionMoneyDate;
    Button btnActionMoneyInstantRecharge;
    TextView textActionMoneyGotoBook;
    /**
     * Set only on a successful activity response; the recharge button is enabled in that branch.
     */
    private ActivitiesBean.DataBean mActivitiesInfo;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "充值活动";
        return R.layout.activity_action_recharge;
    }

    @Override
    protected void initData() {
        // The button stays disabled until a successful response arrives, so no charge can start
        // before a promotion is loaded. A failed or non-1 response leaves it disabled.
        btnActionMoneyInstantRecharge.setEnabled(false);
        RxRequestManager.getInstance().getActivityGetInfo(ActionRechargeActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String data) {
                        DebugModel.eLog("活动信息", data);
                        // fastjson maps the response into the bean. Any code other than 1 shows
                        // the server's msg and leaves all texts unchanged.
                        ActivitiesBean activitiesBean = JSON.parseObject(data, ActivitiesBean.class);
                        if (activitiesBean.getCode() == 1) {
                            mActivitiesInfo = activitiesBean.getData();
                            // This nested activity object supplies all three texts, and later the
                            // id that doCharge sends.
                            ActivitiesBean.DataBean.ActivityBean activityInfo = mActivitiesInfo.getActivity();
                            textActionMoney.setText(activityInfo.getName());
                            // With a coin value of 100 this reads 共得100书币. The period line joins
                            // the start and end times with a tilde.
                            textActionMoneyReward.setText("共得" + activityInfo.getCoin() + "书币");
                            textActionMoneyDate.setText("活动时间：" + activityInfo.getStart_time() + "~" + activityInfo.getEnd_time());
                            btnActionMoneyInstantRecharge.setEnabled(true);
                        } else {
                            ToastUtils.getInstance().showToast(activitiesBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Back, instant recharge and "go to books", wired by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.btn_action_money_instant_recharge:
                // A second guard besides the disabled button: no charge is posted before the
                // promotion data is stored.
                if (mActivitiesInfo != null) {
                    doCharge();
                }
                break;
            case R.id.text_action_money_goto_book:
                // Tab "1" is the featured books tab of the main screen.
                intent_map.clear();
                // The map was cleared just before, so tabIndex is its only entry when it goes to
                // MainActivity; finish then removes this page.
                intent_map.put("tabIndex", "1");
                DialogUtils.switchTo(this, MainActivity.class, intent_map);
                finish();
                break;
        }
    }

    /**
     * 参加活动：获取支付参数后调起微信支付
     */
    private void doCharge() {
        // Cleared so the charge request carries only activity_id, not entries left over from the
        // info request.
        net_map.clear();
        net_map.put("activity_id", mActivitiesInfo.getActivity().getId());
        RxRequestManager.getInstance().postChargeDoActivity(ActionRechargeActivity.this, net_map,
                RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String data) {
                        DebugModel.eLog("获取支付信息", data);
                        // The bean is parsed only to check that data is present. The whole
                        // response string, not the bean, is what goes to WeChatUtil.netWx.
                        WxAParamsBean wxAParamsBean = JSON.parseObject(data, WxAParamsBean.class);
                        // A failed request carries no data, so there is nothing to pay with.
                        if (wxAParamsBean == null || wxAParamsBean.getData() == null) {
                            DialogUtils.showToastShort(ActionRechargeActivity.this, "获取支付数据失败,请重试");
                            return;
                        }
                        WeChatUtil.netWx(data);
                    }
                });
    }
}

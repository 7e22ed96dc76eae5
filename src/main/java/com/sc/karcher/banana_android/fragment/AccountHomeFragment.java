/*
 * Shows the signed-in user's account page and routes its taps to other screens. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView; network answers that arrive
 * afterwards test a bound view for null and stop. User data is fetched in userGetUserInfo on
 * resume when a token is stored, and again whenever MainActivity reports a tab selection; the
 * answer fills the header, balance, VIP rows and feedback hint and is also pushed into
 * BaseApplication. The login button doubles as logout, and a stored "login_loagt" flag together
 * with is_login_logout decides whether onResume moves MainActivity to tab index 1.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.BindPhoneActivity;
import com.sc.karcher.banana_android.activity.CommintFeedBackActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.MyMessagesActivity;
import com.sc.karcher.banana_android.activity.PersonalInformationActivity;
import com.sc.karcher.banana_android.activity.SettingActivity;
import com.sc.karcher.banana_android.activity.min.ConsumeHistoryActivity;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.activity.min.FillShareCodeActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.entitty.ShareInfoBean;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.Util;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;

public class AccountHomeFragment extends BaseFragment {
    @BindView(R.id.simple_mu_home_head)
    SimpleDraweeView simpleMyHomeHead;
    @BindView(R.id.text_my_home_head_name)
    TextView textMyHomeHeadName;
    @BindView(R.id.text_my_home_head_id)
    TextView textMyHomeHeadId;
    @BindView(R.id.isVipTextView)
    TextView isVipTextView;
    @BindView(R.id.accountPropertyDesc)
    TextView accountPropertyDesc;
    @BindView(R.id.btnLoginBottom)
    TextView btnLoginBottom;
    @BindView(R.id.text_my_home_money_num)
    TextView textMyHomeMoneyNum;
    @BindView(R.id.linear_my_home_fill_money)
    LinearLayout linearMyHomeFillMoney;
    @BindView(R.id.text_my_home_money_annual_fee)
    TextView textMyHomeMoneyAnnualFee;
    @BindView(R.id.linear_my_home_annual_fee)
    LinearLayout linearMyHomeAnnualFee;
    @BindView(R.id.linear_my_home_annual_vip)
    LinearLayout linearMyHomeAnnualVip;
    @BindView(R.id.linear_my_home_money)
    LinearLayout linearMyHomeMoney;
    @BindView(R.id.linear_my_home_bind_phone)
    LinearLayout linearMyHomeBindPhone;
    @BindView(R.id.linear_my_home_share_code)
    LinearLayout mLinearMyHomeShareCode;
    @BindView(R.id.linear_my_home_feedback)
    LinearLayout linearMyHomeFeedback;
    @BindView(R.id.linear_my_home_messages)
    LinearLayout linearMyHomeMessages;
    @BindView(R.id.linear_my_home_setting)
    LinearLayout mLinearMyHomeSetting;
    @BindView(R.id.linear_my_home_history)
    LinearLayout mLinearMyHomeHistory;
    @BindView(R.id.mRightIcon)
    ImageView mRightIcon;
    @BindView(R.id.mFeedBackTips)
    TextView mFeedBackTips;
    @BindView(R.id.mRightIcon4)
    ImageView mRightIcon4;
    @BindView(R.id.mRightIcon3)
    ImageView mRightIcon3;
    /**
     * Bound to the same view id as mLinearMyHomeShareCode, so both fields hold one and the same
     * view.
     */
    @BindView(R.id.linear_my_home_share_code)
    LinearLayout linearMyHomeRecord;
    @BindView(R.id.mCustomerServiceTextView)
    TextView mCustomerServiceTextView;
    @BindView(R.id.mRightIconC)
    ImageView mRightIconC;
    @BindView(R.id.linear_my_home_fill_share_code)
    LinearLayout mLinearMyHomeFillShareCode;

    @BindView(R.id.linear_my_home_consume)
    LinearLayout mLinearMyHomeConsume;

    @BindView(R.id.linear_my_sign_in_courtesy)
    LinearLayout linearMySignInCourtesy;

    Unbinder unbinder;
    private UserInfoData userInfoData;
    /**
     * 1 until the user logs out through btnLoginBottom, then 2; while it is 2 this instance's
     * onResume ignores the "login_loagt" flag.
     */
    private int is_login_logout=1;
    @BindView(R.id.vipIcon)
    ImageView vipIcon;


    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root element's layout_ attributes of the inflated layout are not
        // applied.
        return inflater.inflate(R.layout.fragment_five_home_my_centenr, null);
    }


    @Override
    public void initView() {
        simpleMyHomeHead.setOnClickListener(view -> {

            DialogUtils.switchTo(getActivity(), PersonalInformationActivity.class);

        });
    }

    @Override
    public void initData() {
        // The same button logs out when isLogin() is true and otherwise only offers to go to
        // login.
        btnLoginBottom.setOnClickListener(view -> {
            //点击进入登录
            if (isLogin()) {
                is_login_logout=2;
                // Order matters: the flag is stored before LoginActivity opens so that an onResume
                // with is_login_logout still 1 can consume it; this instance was just set to 2, so
                // it leaves the flag in place.
                BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                BaseApplication.getSharedHelper().saveUsertoken("");
                // Clears the app-wide user info together with the token, so no stale profile
                // survives the logout.
                BaseApplication.updateUserInfo(null);
                DialogUtils.switchTo(getActivity(), LoginActivity.class);
                return;

            }
            nologin("您尚未登录，是否前往登录？");
        });

        ((MainActivity) getActivity()).setOnTabSelectedListener(currTabIndex -> {
            userGetUserInfo();
        });
        //联系客服
        aboutUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // All @BindView fields and @OnClick handlers are wired here, on the view the base class
        // returns; before this call and after onDestroyView they are not usable.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound fields are null, yet requests started earlier can still answer.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a stored, non-empty token triggers the request, so a logged-out user causes no call
        // here.
        if (BaseApplication.getSharedHelper().getUsertoken() != null)
            if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                userGetUserInfo();
            }
        // Acts once: with is_login_logout at 1 and the flag "1", the flag is reset to "" first, so
        // the next resume finds it empty and does not call currTabhost(1) again.
        if (is_login_logout==1&&BaseApplication.getSharedHelper().getValue("login_loagt") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("login_loagt"))&&BaseApplication.getSharedHelper().getValue("login_loagt").equals("1")) {
            BaseApplication.getSharedHelper().setValue("login_loagt", "");
            ((MainActivity) getActivity()).currTabhost(1);
        }
    }

    /**
     * 获取用户信息
     */
    private void userGetUserInfo() {
        // net_map is a field shared with the share-code request, so it is emptied first and this
        // request does not carry entries an earlier one left behind.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取个人信息", response);
                userInfoData = JSON.parseObject(response, UserInfoData.class);

                // Data present counts as success; without data only code 3 leads to the login
                // prompt, and any other code changes nothing on screen.
                if (userInfoData.getData() != null) {
                    // Done before the view check, so the app-wide user info is refreshed even when
                    // this page's views are already gone.
                    BaseApplication.updateUserInfo(userInfoData);
                    // An answer that comes after the tab was left and its views unbound fills nothing.
                    if (simpleMyHomeHead == null) return;

                    // An empty or missing avatar address leaves whatever image is already shown.
                    if (!(userInfoData.getData().getHeadimgurl() == null || TextUtils.isEmpty(userInfoData.getData().getHeadimgurl()))) {
                        FrescoUtils.showProgressivePic(userInfoData.getData().getHeadimgurl(), simpleMyHomeHead);
                    }
                    textMyHomeHeadName.setText(userInfoData.getData().getNickname());
                    // For example an id of 123 is shown as "ID:123"; the same id is also saved
                    // through saveUserId.
                    textMyHomeHeadId.setText("ID:" + userInfoData.getData().getId());
                    BaseApplication.getSharedHelper().saveUserId(userInfoData.getData().getId());//保存用户id
                    // Exactly one of the two rows is visible: a non-empty VIP string shows the VIP
                    // row, otherwise the annual-fee row is shown.
                    if (!TextUtils.isEmpty(userInfoData.getData().getVip_str())) {
                        linearMyHomeAnnualVip.setVisibility(View.VISIBLE);
                        linearMyHomeAnnualFee.setVisibility(View.GONE);
                    } else {
                        linearMyHomeAnnualVip.setVisibility(View.GONE);
                        linearMyHomeAnnualFee.setVisibility(View.VISIBLE);
                    }
                    // For example a money value of 50 is shown as "50书币".
                    textMyHomeMoneyNum.setText(userInfoData.getData().getMoney() + "书币");
                    String tipsTitle = userInfoData.getData().getFeedback_msg();
                    // A message from the server is shown in blue; without one the default hint is
                    // shown in grey.
                    if (!TextUtils.isEmpty(tipsTitle)) {
                        mFeedBackTips.setText(tipsTitle);
                        mFeedBackTips.setTextColor(Color.parseColor("#00A0E9"));
                    } else {
                        mFeedBackTips.setText("意见采纳可获得书币奖励");
                        mFeedBackTips.setTextColor(Color.parseColor("#999999"));
                    }

                } else if (userInfoData.getCode() == 3) {
                    //没有登录
                    nologin(null);
                }
            }
        });
    }

    /**
     * 关于我们
     */
    private void aboutUs() {
        // A new local map, not the shared net_map field, so this request cannot disturb or be
        // disturbed by the others.
        final HashMap<String, String> net_map = new HashMap<>();
        RxRequestManager.getInstance().getAboutUs(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                Log.i("关于我们", response);
                AboutMsgData data = JSON.parseObject(response, AboutMsgData.class);
                // Success needs both code 1 and the message "ok"; anything else only shows the
                // server's message as a toast.
                if (data.getCode() == 1 && data.getMsg().equals("ok")) {
                    // The answer can arrive after the tab was left and its views unbound (the login
                    // guard leaves 我的 at once); then there is nothing to fill.
                    if (mCustomerServiceTextView == null) return;
                    AboutMsgData.DataBean dataBean = data.getData();
                    mCustomerServiceTextView.setText("客服服务热线：" + dataBean.getTel());//设置电话
                    //点击拨打客服，弹出对话框
                    mCustomerServiceTextView.setOnClickListener(v -> {
                        new AlertView("联系客服", "拨打电话，联系客服", "取消",
                                new String[]{"确定"},
                                null, getActivity(), AlertView.Style.Alert, (o, position) -> {
                            // Position 0 is the first entry of the others array, 确定; the cancel
                            // button does not call the phone.
                            if (position == 0) {
                                Util.callPhone(getActivity(), dataBean.getTel());
                            }
                        }).setCancelable(true).setOnDismissListener(o -> {
                            Log.e("cancle", "取消");
                        }).show();

                    });
                } else {
                    ToastUtils.getInstance().showToast(data.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.linear_my_sign_in_courtesy,R.id.linear_my_home_down, R.id.linear_my_home_fill_money, R.id.linear_my_home_annual_fee, R.id.linear_my_home_money, R.id.linear_my_home_bind_phone, R.id.linear_my_home_feedback, R.id.linear_my_home_messages, R.id.linear_my_home_setting, R.id.linear_my_home_history,
            R.id.linear_my_home_share_code, R.id.linear_my_home_fill_share_code,R.id.linear_my_home_consume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_my_home_down://下载
                startActivity(new Intent(getContext(), DownManagerCenterActivity.class));
                break;
            case R.id.linear_my_home_fill_money:
            case R.id.linear_my_home_annual_fee:
            // All three rows lead to the same place, the recharge tab of MainActivity.
            case R.id.linear_my_home_money:
                ((MainActivity) getActivity()).chooseRechargeTab();
                break;
            case R.id.linear_my_home_bind_phone:
                DialogUtils.switchTo(getActivity(), BindPhoneActivity.class);
                break;
            case R.id.linear_my_home_share_code://分享图片
                // Cleared for the same reason as in userGetUserInfo, since both share net_map.
                net_map.clear();
                RxRequestManager.getInstance().getShareInfo(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("分享图片", response);
                        ShareInfoBean share_bean = JSON.parseObject(response, ShareInfoBean.class);
                        // Code 1 opens the share dialog built from the answer; any other code
                        // shows the server's message instead.
                        if (share_bean.getCode() == 1) {
                            GetDialog.getShareInfoDialog(getActivity(), share_bean).show();
                        } else {
                            ToastUtils.getInstance().showToast(share_bean.getMsg());
                        }

                    }
                });
                break;
            case R.id.linear_my_home_feedback://意见反馈
                DialogUtils.switchTo(getActivity(), CommintFeedBackActivity.class);
                break;
            case R.id.linear_my_home_messages://我的消息
                DialogUtils.switchTo(getActivity(), MyMessagesActivity.class);
                break;
            case R.id.linear_my_home_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.linear_my_home_history:
                ((MainActivity) getActivity()).chooseShelfTabHistory();

                break;
            case R.id.linear_my_home_fill_share_code://填写分享码
                startActivity(new Intent(getActivity(), FillShareCodeActivity.class));
                break;
            case R.id.linear_my_home_consume:
                //消费记录
                startActivity(new Intent(getContext(),ConsumeHistoryActivity.class));
                break;
            case R.id.linear_my_sign_in_courtesy:
                //福利中心
                startActivity(new Intent(getActivity(), WelfareCenterActivity.class));
            default:
                break;
        }
    }
    /**
     * Launches the app of the package named below as a new task. Only the component is taken from
     * its launch intent; the action, category and flag are set here. Without that app installed
     * there is no launch intent, and nothing is opened.
     */
    public void openWx() {
        PackageManager packageManager = getActivity().getPackageManager();// 获取packagemanager

        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");// 获取intent
        if (launchIntent == null) return;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = launchIntent.getComponent();
        intent.setComponent(cn);
        startActivity(intent);
    }
}

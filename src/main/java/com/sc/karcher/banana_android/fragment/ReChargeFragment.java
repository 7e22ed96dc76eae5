/*
 * Shows the balance and user id, loads the recharge plans into a grid and turns a confirmed plan
 * into a WeChat Pay request. initView builds the list and shows the cached user info, initData
 * fetches the plans, and onResume fetches fresh user info when logged in. The selection lives in
 * the adapter's rows as is_check "1" (chosen) or "2", and getSelected reads it back both for the
 * payable-amount text and for doCharge. doCharge sends money, vip_type and an optional book_id,
 * and a returned pay_msg goes to payByWx.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.RechargeListAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.ChargeListData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值: balance, user id and the recharge plans (Charge/getChargeList). Confirm orders the chosen
 * plan (charge/doCharge) and hands the pay parameters to WeChat Pay. MainActivity's tab 3 and the
 * content of RechargeActivity.
 */
public class ReChargeFragment extends BaseFragment {
    /**
     * PayReq.extData of a recharge, so WXPayEntryActivity can tell it from a reward.
     */
    public static final String PAY_EXT_RECHARGE = "recharge";

    /**
     * These views are assigned outside this class; the network callbacks test one of them for null
     * to find out whether the view is gone.
     */
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView textMyBalanceNum;
    MyRecyclerView recyclerBalanceList;
    TextView textConfirmRecharge;
    TextView textConfirmRechargeTips;
    TextView textConfirmRechargeTips2;
    TextView userIdTextView;

    /**
     * Owns the plan rows, and the selection state lives in those rows rather than in this
     * fragment.
     */
    private RechargeListAdapter mRechargeListAdapter;

    /**
     * The book whose chapter sent the user here (RechargeActivity), or null.
     */
    public static ReChargeFragment newInstance(String bookId) {
        // Arguments survive recreation of the fragment, unlike a field, and doCharge reads book_id
        // back from them.
        ReChargeFragment fragment = new ReChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge, null);
    }

    @Override
    public void initView() {
        textMainTitleCenter.setText("充值");
        // As a MainActivity tab there is nothing to go back to.
        linearMainTitleLeft.setVisibility(getActivity() instanceof MainActivity ? View.INVISIBLE : View.VISIBLE);
        // Three plans per row.
        recyclerBalanceList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRechargeListAdapter = new RechargeListAdapter(getActivity());
        // Single choice: the tapped plan becomes "1", all others "2".
        mRechargeListAdapter.setOnItemClickListener((position, v) -> {
            // Negative positions are ignored, which leaves the current choice as it was.
            if (position < 0) return;
            List<ChargeListData.DataBean> list = mRechargeListAdapter.getDataList();
            for (int i = 0; i < list.size(); i++) {
                // Example: with three plans and position 1, the rows become "2", "1", "2", so
                // getSelected finds exactly one.
                list.get(i).setIs_check(i == position ? "1" : "2");
            }
            // The whole list is refreshed because every row's mark may have changed.
            mRechargeListAdapter.notifyDataSetChanged();
            showSelected();
        });
        recyclerBalanceList.setAdapter(mRechargeListAdapter);
        // Shows the cached copy at once; onResume later replaces it with fresh data when the user
        // is logged in.
        showUserInfo(BaseApplication.getUserInfo());
    }

    @Override
    public void initData() {
        // Plans are fetched only here; user info is refreshed separately in onResume.
        getChargeList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes the balance when coming back from WeChat Pay.
        if (isLogin()) {
            getUserInfo();
        }
    }

    /**
     * Handles the back button and the confirm button; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                getActivity().finish();
                break;
            case R.id.text_confirm_recharge:
                doCharge();
                break;
        }
    }

    private void showUserInfo(UserInfoData info) {
        // Without data, the balance text keeps whatever it showed before, and the id falls back to
        // the stored one.
        boolean has = info != null && info.getData() != null;
        if (has) {
            textMyBalanceNum.setText(info.getData().getMoney() + "书币");
        }
        BaseApplication.getSharedHelper();
        String id = has ? info.getData().getId() : ObtainSharedData.getUserId();
        // An empty or null id clears the text instead of showing a bare "ID:".
        userIdTextView.setText(TextUtils.isEmpty(id) ? "" : "ID:" + id);
    }

    private ChargeListData.DataBean getSelected() {
        for (ChargeListData.DataBean bean : mRechargeListAdapter.getDataList()) {
            // The first row marked "1" wins. The method returns null when nothing is chosen or the
            // list is empty.
            if ("1".equals(bean.getIs_check())) return bean;
        }
        return null;
    }

    private void showSelected() {
        ChargeListData.DataBean bean = getSelected();
        // Example: a selected plan with money "30" shows 应付金额：30元.
        textConfirmRechargeTips.setText(bean == null ? "请选择充值金额" : "应付金额：" + bean.getMoney() + "元");
    }

    /**
     * 获取用户信息 (balance and id)
     */
    private void getUserInfo() {
        // Sends no parameters of its own.
        RxRequestManager.getInstance().postUserGetUserInfo(getActivity(), new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("获取个人信息", result);
                // The answer can arrive after the view is gone; this field stands in for all of
                // the views.
                if (textMyBalanceNum == null) return;
                UserInfoData userInfoData = JSON.parseObject(result, UserInfoData.class);
                // Updates the app-wide copy and the stored id first, then the screen.
                if (userInfoData.getData() != null) {
                    BaseApplication.updateUserInfo(userInfoData);
                    BaseApplication.getSharedHelper().saveUserId(userInfoData.getData().getId());
                    showUserInfo(userInfoData);
                } else if (userInfoData.getCode() == 3) {
                    nologin(null);
                }
            }
        });
    }

    /**
     * 充值列表
     */
    private void getChargeList() {
        RxRequestManager.getInstance().getChargeGetChargeList(getActivity(), new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("充值列表", result);
                // Drops the answer if the view is already gone.
                if (recyclerBalanceList == null) return;
                JSONObject object = JSON.parseObject(result);
                // Parsed once as a tree, so code and msg can be read next to the typed object.
                ChargeListData data = object.toJavaObject(ChargeListData.class);
                // Anything other than code 1 with a list shows the server's msg, and the old list
                // stays.
                if (object.getIntValue("code") == 1 && data.getData() != null) {
                    // Only the first plan the server marks "1" stays selected; the adapter needs
                    // "1" or "2" on every row.
                    boolean checked = false;
                    // Example: flags "1", "1", "0" become "1", "2", "2". Flags with no "1" all
                    // become "2", leaving nothing selected.
                    for (ChargeListData.DataBean bean : data.getData()) {
                        if (!checked && "1".equals(bean.getIs_check())) {
                            checked = true;
                        } else {
                            bean.setIs_check("2");
                        }
                    }
                    // Replaces rather than appends, so a repeated load does not duplicate plans.
                    mRechargeListAdapter.clearData();
                    mRechargeListAdapter.addData(data.getData());
                    // Shows the amount of the server's preselected plan, or the prompt to choose
                    // one.
                    showSelected();
                } else {
                    DialogUtils.showToast(getActivity(), object.getString("msg"));
                }
            }
        });
    }

    /**
     * 充值下单, then WeChat Pay
     */
    private void doCharge() {
        // Checked first, so a logged-out user is sent to login before any plan check.
        if (!isLogin()) {
            nologin("您尚未登录，是否前往登录？");
            return;
        }
        ChargeListData.DataBean bean = getSelected();
        if (bean == null) {
            DialogUtils.showToast(getActivity(), "请选择充值金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("money", bean.getMoney());
        map.put("vip_type", bean.getVip_type());
        // Arguments are absent when the fragment was not made through newInstance; in that case no
        // book_id is sent.
        String book_id = getArguments() == null ? null : getArguments().getString("book_id");
        if (!TextUtils.isEmpty(book_id)) {
            map.put("book_id", book_id);
        }
        // The network observer closes this dialog on success or on error, not this method.
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        RxRequestManager.getInstance().postChargeDoCharge(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("获取支付信息", result);
                // A detached fragment has no activity to show the result in, so the answer is
                // dropped.
                if (getActivity() == null) return;
                JSONObject object = JSON.parseObject(result);
                WxAParamsBean wxAParamsBean = object.toJavaObject(WxAParamsBean.class);
                // Pay data is used only with code 1 and a complete data.pay_msg chain.
                if (object.getIntValue("code") == 1 && wxAParamsBean.getData() != null && wxAParamsBean.getData().getPay_msg() != null) {
                    payByWx(wxAParamsBean.getData().getPay_msg());
                } else if (object.getIntValue("code") == 3) {
                    nologin(null);
                } else {
                    String msg = object.getString("msg");
                    // Code 1 without pay data, or an empty msg, gets the generic retry text;
                    // otherwise the server's msg is shown.
                    DialogUtils.showToastShort(getActivity(), object.getIntValue("code") == 1 || TextUtils.isEmpty(msg) ? "获取支付数据失败,请重试" : msg);
                }
            }
        });
    }

    /**
     * 功能:包装数据 发送给wx. The result comes to WXPayEntryActivity.
     */
    private void payByWx(WxAParamsBean.DataBean.PayMsgBean payMsgBean) {
        IWXAPI api = BaseApplication.getWXapi();
        // Without an API object or an installed WeChat app, nothing is sent and the user is told.
        if (api == null || !api.isWXAppInstalled()) {
            DialogUtils.showToastShort(getActivity(), "您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payMsgBean.getAppid();
        req.partnerId = payMsgBean.getPartnerid();
        req.prepayId = payMsgBean.getPrepayid();
        // This is the fixed package value the WeChat Pay SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payMsgBean.getNoncestr();
        // The long is turned into a string by concatenation.
        req.timeStamp = "" + payMsgBean.getTimestamp();
        req.sign = payMsgBean.getSign();
        req.extData = PAY_EXT_RECHARGE;
        // Returns right after the hand-off. The balance catches up in onResume when the user comes
        // back.
        api.sendReq(req);
    }
}

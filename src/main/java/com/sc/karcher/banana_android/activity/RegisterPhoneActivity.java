/*
 * Attaches a phone number to the account identified by an openid passed in the starting Intent,
 * verified with an SMS code. initData reads the openid and asks OpenInstall for install data,
 * which is kept in mAppGData. onViewClicked validates the phone and code, then calls getCode or
 * register, and both calls refill the inherited net_map. A successful code request starts a
 * 60-second TimeCount, and a successful binding saves the phone and token, then closes.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.AppGData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.RegisterData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.ExceptionUtil;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

public class RegisterPhoneActivity extends BaseActivity {


    RelativeLayout relativeRightFinish;
    EditText editInputPhone;
    EditText editInputCode;
    TextView textCode;
    LinearLayout linearGetCode;
    TextView linearRegisterNext;

    /**
     * Assigned a new countdown on each successful code request; onDestroy cancels it if one
     * exists.
     */
    private TimeCount time;
    /**
     * Read from the "openid" extra in initData. It is null if the extra is absent, and is sent
     * as-is in register.
     */
    private String openid;

    /*统计渠道商统计安装信息
     * */
    private AppGData mAppGData;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bangphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running stops with the screen.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");

        // If register runs before this callback sets mAppGData, the invite and spread fields go
        // out as "null".
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("OpenInstall", "getInstall : installData = " + appData.toString());
                //获取自定义数据
                String bindData = appData.getData();

                // A parse failure is only logged, so binding can still proceed without channel
                // data.
                try {
                    mAppGData = JSON.parseObject(bindData, AppGData.class);
                } catch (Exception e) {
                    ExceptionUtil.logException(e);
                }
            }
        });
    }

    /**
     * Only three ids are handled; each branch stops at the first failed check with a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_get_code:
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(RegisterPhoneActivity.this, getString(R.string.phone_is_null_re));
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToastShort(RegisterPhoneActivity.this, "请输入有效的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.linear_resigster_next:
                // Order: phone present, phone valid, code present. No password is involved in
                // binding.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(RegisterPhoneActivity.this, "请输入手机号码");
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(RegisterPhoneActivity.this, "请输入有效的手机号码");
                } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                    DialogUtils.showToast(RegisterPhoneActivity.this, "请输入验证码");
                } else {
                    register();
                }
                break;
            case R.id.relative_right_finish:
                finish();
                break;
        }
    }

    /**
     * Posts the phone, code, openid and channel data to the binding endpoint instead of the
     * registration endpoint.
     */
    private void register() {
        LoadingManager.getInstance().loadingDialogShow(RegisterPhoneActivity.this);
        // Cleared first so the "type" entry left by getCode is not sent with this request.
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("device_type", "1");
        String invitedCode = "null";
        String spreadId = "null";
        if (mAppGData != null) {
            // Appending "" turns a null getter value into "null" as well.
            invitedCode = mAppGData.getInvite_code() + "";
            spreadId = mAppGData.getSpread_id() + "";
        }
        net_map.put("openid", openid);
        net_map.put("invite_code", invitedCode);
        net_map.put("spread_id", spreadId);
        String registrationID = JPushInterface.getRegistrationID(this);
        // An empty push id is replaced with "null", so the field is always present.
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "null";
        }
        net_map.put("jpush_reg_id", registrationID);
        net_map.put("code", editInputCode.getText().toString());
        RxRequestManager.getInstance().postUserBangPhone(RegisterPhoneActivity.this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("绑定手机号", response);
                RegisterData data = JSON.parseObject(response, RegisterData.class);

                // Success is judged only by whether a data object is present; otherwise the
                // server's message is shown after the failure prefix.
                if (data.getData() != null) {
                    BaseApplication.getSharedHelper().saveUserPhone(editInputPhone.getText().toString());
                    BaseApplication.getSharedHelper().saveUsertoken(data.getData().getUsertoken());
                    DialogUtils.showToast(RegisterPhoneActivity.this, "账号绑定成功啦!");
                    finish();
                } else {
                    ToastUtils.getInstance().showToast("绑定失败 " + data.getMsg());
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        LoadingManager.getInstance().loadingDialogShow(RegisterPhoneActivity.this);
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        // Type "4" is sent for this screen, where the registration screen sends "1".
        net_map.put("type", "4");
        RxRequestManager.getInstance().postComSendMsg(RegisterPhoneActivity.this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码", response);
                GeneralPurposeData data = JSON.parseObject(response, GeneralPurposeData.class);
                // These nested checks match a single condition: code 1 and message "ok". Any other
                // reply starts no countdown.
                if (data.getCode() == 1) {
                    if (data.getMsg().equals("ok")) {
                        // 60,000 ms in 1,000 ms ticks; 42,700 ms remaining shows "42秒" through
                        // integer division.
                        time = new TimeCount(60000, 1000);
                        time.start();
                        DialogUtils.showToast(RegisterPhoneActivity.this, "获取验证码成功,请注意查收验证码");
                    }

                }
            }
        });
    }

    /**
     * An inner class that drives the get-code label and lock through the activity's fields.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长   ,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        /**
         * Stops the countdown early with a custom label and unlocks the row.
         */
        public void stopTime(String text) {
            textCode.setText(text);
            linearGetCode.setClickable(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The row is locked again on each tick for the whole countdown.
            linearGetCode.setClickable(false);
            textCode.setText(millisUntilFinished / 1000 + "秒");
        }


    }
}

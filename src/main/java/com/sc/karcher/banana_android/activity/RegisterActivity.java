/*
 * Registers a new account from a phone number, a password typed twice and an SMS code. initData
 * asks OpenInstall for install data and keeps the parsed result in mAppGData. Clicks reach
 * onViewClicked, which validates the inputs and then calls getCode or register. Both calls refill
 * the inherited net_map and post it through RxRequestManager. A successful code request starts a
 * 60-second TimeCount that locks the get-code row, and a successful registration saves the phone
 * and token, then closes the screen.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.GameReportHelper;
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

public class RegisterActivity extends BaseActivity {


    RelativeLayout relativeRightFinish;
    EditText editInputPhone;
    EditText editInputPwd;
    EditText editInputNewPwd;
    EditText editInputCode;
    TextView textCode;
    LinearLayout linearGetCode;
    TextView linearRegisterNext;
    ImageView mLookPwdFirst;
    ImageView mLookPwdSecond;

    /**
     * Each successful code request assigns a new countdown here; it stays null until the first
     * one, which is why onDestroy checks for null.
     */
    private TimeCount time;
    /*统计渠道商统计安装信息
     * */
    private AppGData mAppGData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_resigter;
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

        // Install data arrives through this callback. If register runs before mAppGData is set,
        // the invite and spread fields are sent as the string "null".
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("OpenInstall", "getInstall : installData = " + appData.toString());
                //获取自定义数据
                String bindData = appData.getData();

                // A parse failure is only logged and leaves mAppGData as it was, so registration
                // still works without channel data.
                try {
                    mAppGData = JSON.parseObject(bindData, AppGData.class);
                } catch (Exception e) {
                    ExceptionUtil.logException(e);
                }
            }
        });
    }


    /**
     * Dispatches on the clicked view's id. Within each branch the checks run in order, and the
     * first failing check shows a toast and stops, so at most one message appears per click.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_get_code:
                // Only a number that is non-empty and passes CheckUtils.isMobile reaches getCode,
                // so no request is made for bad input.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入有效的手机号码");
                } else {
                    getCode();
                }
                break;
            case R.id.linear_resigster_next:
                // Checks run in this order: phone present, phone valid, password, confirmation,
                // code, then equality. For example, "abc" and "abd" with a code filled in pass
                // every emptiness check and fail only at the final comparison.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入手机号码");
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入有效的手机号码");
                } else if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请输入密码");
                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请确认密码");
                } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                    DialogUtils.showToast(this, "请输入验证码");
                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "两次密码输入不正确，请重新确认密码");
                } else {
                    register();
                }
                break;
            case R.id.relative_right_finish:
                finish();
                break;
            case R.id.look_pwd_first:
                // The icon's selected state records whether the password is shown as plain text; a
                // click flips both the input type and that state together.
                if (mLookPwdFirst.isSelected()) {
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdFirst.setSelected(false);
                } else {
                    editInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdFirst.setSelected(true);
                }
                break;
            case R.id.look_pwd_second:
                if (mLookPwdSecond.isSelected()) {
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mLookPwdSecond.setSelected(false);
                } else {
                    editInputNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mLookPwdSecond.setSelected(true);
                }
                break;
        }
    }

    /**
     * Builds the sign-up form and posts it. The loading dialog is shown first, and the response is
     * handled only in onSuccessResponse.
     */
    private void register() {
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is shared with getCode, so it is cleared first; otherwise the code request's
        // "type" entry would be sent along with the registration.
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("password", editInputPwd.getText().toString());
        net_map.put("device_type", "1");
        String invitedCode = "null";
        String spreadId = "null";
        if (mAppGData != null) {
            // Appending "" turns the getter's value into a string, so a null value also becomes
            // "null".
            invitedCode = mAppGData.getInvite_code() + "";
            spreadId = mAppGData.getSpread_id() + "";
            Log.i(TAG, "invitedCode :" + invitedCode);
            Log.i(TAG, "spreadId :" + spreadId);
        }
        net_map.put("invite_code", invitedCode);
        net_map.put("spread_id", spreadId);
        String registrationID = JPushInterface.getRegistrationID(this);
        // An empty push registration id is replaced with "null", so the field is never sent empty.
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = "null";
        }
        net_map.put("jpush_reg_id", registrationID);
        net_map.put("code", editInputCode.getText().toString());
        RxRequestManager.getInstance().postUserDoRegister(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("账号注册", response);
                RegisterData data = JSON.parseObject(response, RegisterData.class);
                // Success depends only on whether a data object is present, not on a status code;
                // without one, the server's message is shown.
                if (data.getData() != null) {
                    BaseApplication.getSharedHelper().saveUserPhone(editInputPhone.getText().toString());
                    BaseApplication.getSharedHelper().saveUsertoken(data.getData().getUsertoken());
                    DialogUtils.showToast(RegisterActivity.this, "账号注册成功啦!");
                    // finish does not return from this method, so the register event below is
                    // still reported after the screen starts closing.
                    finish();
                    //统计注册事件
                    GameReportHelper.onEventRegister("default", true);
                } else {
                    ToastUtils.getInstance().showToast("注册失败 " + data.getMsg());
                }

            }


        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Requests an SMS code for the entered phone with type "1"; the binding screen sends "4"
        // to the same endpoint.
        LoadingManager.getInstance().loadingDialogShow(this);
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("type", "1");
        RxRequestManager.getInstance().postComSendMsg(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码", response);
                GeneralPurposeData data = JSON.parseObject(response, GeneralPurposeData.class);
                // The countdown and the confirmation toast appear only when the code is 1 and the
                // message is exactly "ok"; any other reply leaves the row clickable.
                if (data.getCode() == 1 && data.getMsg().equals("ok")) {
                    // Runs for 60,000 ms with 1,000 ms ticks. onTick divides the remaining time by
                    // 1000 with truncation, so 59,400 ms shows "59秒".
                    time = new TimeCount(60000, 1000);
                    time.start();
                    DialogUtils.showToast(RegisterActivity.this, "获取验证码成功,请注意查收验证码");
                }
            }


        });
    }

    /**
     * An inner class, so it writes directly to the activity's textCode and linearGetCode.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长   ,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the resend label and re-enables the row once the full duration has passed.
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        /**
         * Ends the countdown early, showing the given text and unlocking the row immediately.
         */
        public void stopTime(String text) {
            textCode.setText(text);
            linearGetCode.setClickable(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on every tick keeps the row locked for the whole countdown, even if
            // something else re-enables it.
            linearGetCode.setClickable(false);
            textCode.setText(millisUntilFinished / 1000 + "秒");
        }


    }
}

/*
 * Lets the user replace the account's phone number. A tap on the get-code row checks the typed
 * number, starts a 60-second countdown and asks the server to send an SMS code. A tap on the
 * bottom button posts the number and the typed code together. Both requests reuse the inherited
 * net_map, clearing it first, and parse the reply into GeneralPurposeData, acting only when the
 * code is 1 and the message is "ok". The inner TimeCount locks the get-code row and shows the
 * remaining seconds while it runs, then re-enables it; view fields and click routing come from
 * BindPhoneActivity_ViewBinding.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * Function:修改手机的界面
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * These views are assigned by the binding class from the layout and set back to null by its
     * unbind, so they are only usable between those two points.
     */
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    EditText editBindPhoneInput;
    EditText editBindCodeInput;
    TextView textGetCode;
    LinearLayout linearGetCode;
    TextView btnLoginBottom;
    /**
     * 验证码倒计时
     */
    private TimeCount time;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("修改手机");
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

    /**
     * Receives clicks from the three views the binding wires up and branches on the view id; any
     * other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_get_code:
                // The empty check comes first so an empty field gets its own message rather than
                // the invalid-number one.
                if (TextUtils.isEmpty(editBindPhoneInput.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                } else {
                    if (!CheckUtils.isMobile(editBindPhoneInput.getText().toString())) {
                        DialogUtils.showToastShort(this, "请输入有效的手机号码");
                    } else {
                        //计时器
                        time = new TimeCount(60000, 1000);
                        // The countdown starts before the request is sent and does not depend on
                        // the reply; each tap that passes validation stores a new timer in the
                        // field, and onDestroy cancels whichever one is held last.
                        time.start();
                        //获取验证码，发送短信验证码
                        getCode();
                    }
                }
                break;
            case R.id.btn_login_bottom:
                // Only emptiness of the code is checked here; changePhone reads the phone field as
                // it stands at the moment of the tap.
                if (TextUtils.isEmpty(editBindCodeInput.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入验证码");
                } else {
                    //提交修改手机号码
                    changePhone();
                }
                break;
        }
    }

    private void changePhone() {
        LoadingManager.getInstance().loadingDialogShow(this);
        //设置参数
        net_map.clear();
        // net_map is shared with getCode, so it is cleared before these two entries are added;
        // otherwise a leftover "type" entry would travel with this request.
        net_map.put("phone", editBindPhoneInput.getText().toString());
        net_map.put("code", editBindCodeInput.getText().toString());
        RxRequestManager.getInstance().postUserUserChangePhone(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("修改手机号码", response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                // Success needs both code 1 and message "ok"; any other reply leaves the screen
                // unchanged, and the typed number is handed to the dialog.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(BindPhoneActivity.this, "手机号码修改成功");
                    //修改手机号码成功弹框 (its back button closes this screen)
                    GetDialog.getBindPhoneSuccessDialog(BindPhoneActivity.this, editBindPhoneInput.getText().toString());
                }
            }
        });
    }


    /**
     * 发送短信
     */
    private void getCode() {
        LoadingManager.getInstance().loadingDialogShow(this);
        //设置参数
        net_map.clear();
        net_map.put("phone", editBindPhoneInput.getText().toString());
        net_map.put("type", "4");
        RxRequestManager.getInstance().postComSendMsg(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码", response);
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    DialogUtils.showToast(BindPhoneActivity.this, "获取验证码成功,请注意查收验证码");
                }
            }
        });
    }


    /**
     * Function:计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Both arguments are in milliseconds; the caller passes 60000 and 1000, giving a
         * one-minute countdown with a tick each second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            textGetCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the row unclickable and shows whole seconds left by integer
            // division, for example 59980 ms becomes "59秒".
            linearGetCode.setClickable(false);
            textGetCode.setText((millisUntilFinished / 1000) + "秒");
        }

        /**
         * Ends the countdown early with a caller-chosen label, restoring clickability the same way
         * onFinish does before cancelling.
         */
        public void stopTime(String text) {
            textGetCode.setText(text);
            linearGetCode.setClickable(true);
            cancel();
        }
    }
}

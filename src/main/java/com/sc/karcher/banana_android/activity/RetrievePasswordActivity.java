/*
 * Drives the first screen of password recovery, where the user enters a phone number, requests an
 * SMS code, types a new password twice and submits. initData sets the title and ties the submit
 * button's enabled state to whether the phone field holds text. onViewClicked handles the bound
 * taps and validates the fields in a fixed order before calling getCode or forgetPwdFirst. Each
 * request clears and refills the inherited net_map, then answers through an AbstractNetCallBack
 * that parses a GeneralPurposeData and treats code 1 with message "ok" as success. A TimeCount
 * held in time locks the get-code control for sixty seconds after a valid request, and onDestroy
 * cancels it.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lannerio.sent.basic.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.ic_title_home)
    ImageView mIcTitleHome;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView mTextMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.linear_get_code)
    LinearLayout linearGetCode;
    @BindView(R.id.linear_resigster_next)
    TextView linearRegisterNext;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.edit_input_new_pwd)
    EditText editInputNewPwd;
    @BindView(R.id.look_pwd_first)
    ImageView mLookPwdFirst;
    @BindView(R.id.look_pwd_second)
    ImageView mLookPwdSecond;


    /**
     * The running countdown, or null before the first code request; each valid request replaces it
     * with a fresh timer, and onDestroy cancels whichever one is current.
     */
    private TimeCount time;

    @Override
    protected void initData() {
        textMainTitleCenter.setText("找回密码");
        // Only the phone field is watched, so the submit button becomes tappable once any number
        // is typed; the code and password fields are checked only when it is tapped.
        editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the btn_login_bottom background and disables the button; any
                // other text shows btn_resigster_bottom and enables it.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    linearRegisterNext.setBackgroundResource(R.drawable.btn_login_bottom);
                    linearRegisterNext.setEnabled(false);
                } else {
                    linearRegisterNext.setBackgroundResource(R.drawable.btn_resigster_bottom);
                    linearRegisterNext.setEnabled(true);
                }
            }
        });

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retrieve_password;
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


    @OnClick({R.id.linear_main_title_left, R.id.linear_get_code,
            R.id.linear_resigster_next, R.id.look_pwd_first, R.id.look_pwd_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            // An empty number returns with a prompt, and a number CheckUtils.isMobile rejects gets
            // its own prompt; only a valid number starts the countdown before the code request is
            // sent, so the control is already locked while the request is in flight.
            case R.id.linear_get_code:
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                }
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入手机号码");
                    return;
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入有效的手机号码");
                } else {
                    // 60000 ms in total with 1000 ms ticks gives a 60-second lock shown a second
                    // at a time; onTick divides by 1000 with truncation, so 42,500 ms left
                    // displays "42秒".
                    time = new TimeCount(60000, 1000);
                    time.start();
                    getCode();
                }
                break;
            // Checks run in order and the first failure shows its prompt and sends nothing: empty
            // phone, invalid phone, empty code, empty password, empty confirmation, then mismatch.
            // For example "abc" against "abd" passes every check up to the last and gets the
            // mismatch prompt; only matching non-empty passwords reach forgetPwdFirst.
            case R.id.linear_resigster_next:
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入手机号码");

                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, "请输入有效的手机号码");
                } else if (TextUtils.isEmpty(editInputCode.getText().toString())) {
                    DialogUtils.showToast(this, "请输入验证码");

                } else if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请输入密码");

                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请确认密码");

                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "密码不正确，请重新输入");

                } else {
                    forgetPwdFirst();
                }
                break;
            // The icon's selected state records whether the first password field shows its text,
            // with selected meaning visible, so each tap flips the input type and the flag
            // together.
            case R.id.look_pwd_first:
                //设置是否显示密码
                if (mLookPwdFirst.isSelected()) {
                    // The password variation is combined with TYPE_CLASS_TEXT because a variation
                    // only takes effect within its input class.
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    mLookPwdFirst.setSelected(false);
                } else {
                    editInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    mLookPwdFirst.setSelected(true);
                }
                break;
            // Same toggle, applied to the confirmation field and its own icon, so the two fields
            // switch independently.
            case R.id.look_pwd_second:
                //设置是否显示密码
                if (mLookPwdSecond.isSelected()) {
                    editInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    mLookPwdSecond.setSelected(false);
                } else {
                    editInputNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    mLookPwdSecond.setSelected(true);
                }
                break;
        }
    }

    /**
     * 忘记密码第二次请求
     */
    private void forgetPwdSec(String edit_key) {
        // Step 2 sends the edit_key passed in as a parameter together with the new password; on
        // code 1 and "ok" the shared success dialog appears, and any other reply leads to no
        // action in this callback.
        net_map.clear();
        net_map.put("step", "2");
        net_map.put("edit_key", edit_key);
        net_map.put("password", editInputPwd.getText().toString());
        LoadingManager.getInstance().loadingDialogShow(this);
        RxRequestManager.getInstance().postUserDoForgetpwd(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("忘记密码", response);
                GeneralPurposeData result = JSON.parseObject(response, GeneralPurposeData.class);
                if (result.getCode() == 1 && result.getMsg().equals("ok")) {
                    GetDialog.getBackPwdSuccessDialog(RetrievePasswordActivity.this);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The loading dialog goes up before the map is filled; the request carries the phone and
        // type "2", and a confirmation toast appears only for a reply of code 1 with "ok".
        LoadingManager.getInstance().loadingDialogShow(this);
        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("type", "2");
        //请求网络
        RxRequestManager.getInstance().postComSendMsg(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取验证码", response);
                GeneralPurposeData result = JSON.parseObject(response, GeneralPurposeData.class);
                if (result.getCode() == 1 && result.getMsg().equals("ok")) {
                    DialogUtils.showToast(RetrievePasswordActivity.this, "获取验证码成功,请注意查收验证码");
                }
            }
        });
    }

    /**
     * Keeps the get-code control locked for the countdown. onTick keeps it unclickable and shows
     * the seconds left, onFinish restores it with a resend label, and stopTime ends the countdown
     * early with a label the caller chooses.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        /**
         * The label and clickability are restored before cancel() because a cancelled
         * CountDownTimer never calls onFinish, which would leave the control locked.
         */
        public void stopTime(String str) {
            textCode.setText(str);
            linearGetCode.setClickable(true);
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // This runs again on every tick, so the lock holds for the whole countdown; only
            // onFinish or stopTime unlock the control.
            linearGetCode.setClickable(false);
            textCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 忘记密码第一次请求
     */
    public void forgetPwdFirst() {
        // Step 1 sends the phone, SMS code and new password in the cleared shared map. Success
        // opens the success dialog; any other reply shows the server's msg text as a toast.
        LoadingManager.getInstance().loadingDialogShow(this);
        net_map.clear();
        net_map.put("step", "1");
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("code", editInputCode.getText().toString());
        net_map.put("password", editInputPwd.getText().toString());
        //请求网络
        RxRequestManager.getInstance().postUserDoForgetpwd(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("忘记密码返回", response);
                GeneralPurposeData result = JSON.parseObject(response, GeneralPurposeData.class);
                if (result.getCode() == 1 && result.getMsg().equals("ok")) {
                    GetDialog.getBackPwdSuccessDialog(RetrievePasswordActivity.this);
                } else {
                    ToastUtils.getInstance().showToast(result.getMsg());

                }
            }
        });
    }
}

/*
 * Runs the sign-in screen, which offers four ways in: phone plus password, phone plus SMS code,
 * one-tap login through the JVerification SDK, and WeChat authorization. Each login request clears
 * and refills the shared net_map, posts it through RxRequestManager, and parses the reply into
 * UserLoginData with fastjson. A reply with data stores the user token and id in BaseApplication's
 * shared helper, reports a login or register event through GameReportHelper, and finishes the
 * screen. One-tap and WeChat both go through loginKeyWithAccount, which opens
 * RegisterPhoneActivity instead when the server returns no token. The WeChat token comes back as a
 * broadcast to wxBroadcast, which initData registers and onDestroy unregisters.
 */
package com.sc.karcher.banana_android.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.GameReportHelper;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.UserLoginData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CheckUtils;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Objects;

//登录
public class LoginActivity extends BaseActivity {
    /**
     * Supplies the layout that BaseActivity inflates for this screen; the bound views below must
     * exist in it.
     */
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login;
    }

    @BindView(R.id.relative_right_finish)
    RelativeLayout relativeRightFinish;
    @BindView(R.id.login_type1)
    TextView loginType1;
    @BindView(R.id.login_type2)
    TextView loginType2;
    /**
     * Panel for the SMS-code inputs, shown by the login_type1 tab and hidden by login_type2; pwdLL
     * below is its counterpart.
     */
    @BindView(R.id.msg_ll)
    View msgLL;
    @BindView(R.id.pwd_ll)
    View pwdLL;
    @BindView(R.id.text_forget_password)
    TextView textForgetPassword;
    @BindView(R.id.btn_login_bottom)
    TextView btnLoginBottom;
    @BindView(R.id.edit_input_phone)
    EditText editInputPhone;
    @BindView(R.id.linear_clear_phone)
    LinearLayout linearClearPhone;
    @BindView(R.id.edit_input_code)
    EditText editInputCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.linear_get_code)
    LinearLayout linearGetCode;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.look_eye)
    ImageView look_eye;
    @BindView(R.id.linear_look_pwd)
    LinearLayout linearLookPwd;
    /**
     * Holds the timer from the latest successful code request. It stays null until then, and a new
     * request replaces it, so onDestroy can cancel only the most recent one.
     */
    private TimeCount time;//倒計時
    /**
     * Password visibility state for the eye toggle: 1 means the password is masked, 2 means it is
     * shown in plain text.
     */
    private int flag_page = 1;
    private static final String LOGIN_OPERATOR = "login_operator";
    private static final String LOGIN_CODE = "login_code";
    private static final String LOGIN_CONTENT = "login_content";

    /**
     * Receives the WeChat login result. It first calls wxValidateLogin, then logs in through
     * loginKeyWithAccount with type "2" and the token as loginToken.
     */
    BroadcastReceiver wxBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            // A missing or empty "token" extra is ignored, so no request or loading dialog starts.
            if (!TextUtils.isEmpty(token)) {
                wxValidateLogin(token);
                loginKeyWithAccount("2", token);
            }
        }
    };
    /**
     * Action string the WeChat result broadcast must carry for wxBroadcast to receive it.
     */
    public static final String BROADCAST_WX_LOGIN = "com.lkwl.shuwu.BROADCAST_WX_LOGIN";

    @Override
    protected void initData() {
        // Enables and recolors the login button only while the phone field holds text. The code
        // and password fields are not watched, so they never change the button's state.
        editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    btnLoginBottom.setBackgroundResource(R.drawable.btn_resigster_bottom);
                    btnLoginBottom.setEnabled(true);
                } else {
                    btnLoginBottom.setBackgroundResource(R.drawable.btn_login_bottom);
                    btnLoginBottom.setEnabled(false);
                }
            }
        });
        //微信登录广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_WX_LOGIN);
        // From API 33 a runtime receiver has to declare whether it is exported;
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxBroadcast, filter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // JVerificationInterface.init runs here, before any tap can reach checkVerifyEnable or
        // loginAuth.
        super.onCreate(savedInstanceState);
        //一键登录
        JVerificationInterface.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁
        unregisterReceiver(wxBroadcast);
        // Cancels the countdown so onTick stops writing to textCode and linearGetCode after the
        // screen is gone.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen on every resume while a non-empty user token is stored, so returning
        // here after any screen has saved a login leaves at once.
        if (BaseApplication.getSharedHelper().getUsertoken() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                finish();
            }
        }
    }

    //密码登录
    private void loginWithAccount(String phone, String password) {

        // Shows the shared loading dialog; closing it is not done in this method.
        LoadingManager.getInstance().loadingDialogShow(this);

        // net_map is inherited and reused by every request on this screen, so it is cleared first
        // to keep an earlier request's keys out of this one.
        net_map.clear();
        net_map.put("login_type", "android");
        net_map.put("phone", phone);
        net_map.put("password", password);
        net_map.put("device_type", "1");
        final String getRegistrationID = JPushInterface.getRegistrationID(this);
        // When JPush has no registration id yet, the literal text "null" is sent in place of an
        // empty value.
        String registrationID = "null";
        if (!TextUtils.isEmpty(getRegistrationID)) {
            registrationID = getRegistrationID;
        }
        net_map.put("jpush_reg_id", registrationID);
        // The response is handled in onSuccessResponse below. A reply whose data is null changes
        // nothing, shows no toast, and leaves the screen open.
        RxRequestManager.getInstance().postUserDoLogin(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("登录成功", result);
                UserLoginData userLoginData = JSON.parseObject(result, UserLoginData.class);
                if (userLoginData.getData() != null) {
                    BaseApplication.getSharedHelper().saveUsertoken(userLoginData.getData().getUsertoken());
                    BaseApplication.getSharedHelper().saveUserId(userLoginData.getData().getUserid());
                    DialogUtils.showToast(LoginActivity.this, "登录成功");
                    // Stores the flag "login_loagt" as "2" after each successful login on this
                    // screen.
                    BaseApplication.getSharedHelper().setValue("login_loagt", "2");
                    // finish only schedules the close, so the event report on the next line still
                    // runs.
                    finish();
                    upLoginMark("password");
                }
            }
        });
    }

    //验证码登录
    private void loginWithMessage(String phone, String code) {

        LoadingManager.getInstance().loadingDialogShow(this);

        net_map.clear();
        net_map.put("login_type", "android");
        net_map.put("phone", phone);
        net_map.put("code", code);
        // Unlike the password login, this request sends the SMS code and a login_method field in
        // place of a password.
        net_map.put("login_method", "0");
        net_map.put("device_type", "1");
        final String getRegistrationID = JPushInterface.getRegistrationID(this);
        String registrationID = "null";
        if (!TextUtils.isEmpty(getRegistrationID)) {
            registrationID = getRegistrationID;
        }
        net_map.put("jpush_reg_id", registrationID);
        RxRequestManager.getInstance().postUserDoLogin(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("登录成功", result);
                UserLoginData userLoginData = JSON.parseObject(result, UserLoginData.class);
                if (userLoginData.getData() != null) {
                    BaseApplication.getSharedHelper().saveUsertoken(userLoginData.getData().getUsertoken());
                    BaseApplication.getSharedHelper().saveUserId(userLoginData.getData().getUserid());
                    DialogUtils.showToast(LoginActivity.this, "登录成功");
                    BaseApplication.getSharedHelper().setValue("login_loagt", "2");
                    finish();
                    //用户打点
                    if (userLoginData.getData().isRegister()) {
                        upRegMark("Message");
                    } else {
                        upLoginMark(userLoginData.getData().getUserid());
                    }
                }
            }
        });
    }

    //微信登陆+一键登录
    private void loginKeyWithAccount(String type, String code) {

        // Shared by one-tap login (type "1", token from the SDK) and WeChat login (type "2", token
        // from the broadcast). It posts to postUserKEYLogin rather than postUserDoLogin.
        LoadingManager.getInstance().loadingDialogShow(this);

        net_map.clear();
        net_map.put("login_type", "android");
        net_map.put("loginToken", code);
        net_map.put("type", type);//1->一键登录 2->微信
        net_map.put("device_type", "1");
        final String getRegistrationID = JPushInterface.getRegistrationID(this);
        String registrationID = "null";
        if (!TextUtils.isEmpty(getRegistrationID)) {
            registrationID = getRegistrationID;
        }
        net_map.put("jpush_reg_id", registrationID);
        RxRequestManager.getInstance().postUserKEYLogin(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("登录成功", result);
                UserLoginData userLoginData = JSON.parseObject(result, UserLoginData.class);
                if (userLoginData.getData() != null) {
                    // An empty usertoken means no account could be logged in directly. The user is
                    // sent to RegisterPhoneActivity with the returned openid and the original
                    // loginToken, and this screen closes without saving anything.
                    if (TextUtils.isEmpty(userLoginData.getData().getUsertoken())) {
                        String openid = userLoginData.getData().getOpenid();
                        Intent intent = new Intent(LoginActivity.this, RegisterPhoneActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        finish();
                    } else {
                        // In this path the event is reported before the token and id are stored; a
                        // new account is labeled "Key".
                        if (userLoginData.getData().isRegister()) {
                            upRegMark("Key");
                        } else {
                            upLoginMark(userLoginData.getData().getUserid());
                        }

                        BaseApplication.getSharedHelper().saveUsertoken(userLoginData.getData().getUsertoken());
                        BaseApplication.getSharedHelper().saveUserId(userLoginData.getData().getUserid());
                        DialogUtils.showToast(LoginActivity.this, "登录成功");
                        BaseApplication.getSharedHelper().setValue("login_loagt", "2");
                        finish();
                    }
                }
            }
        });
    }

    //用户打点
    private void upLoginMark(String userid) {
        // Reports a successful login event to GameReportHelper with the given string as the user
        // id.
        GameReportHelper.onEventLogin(userid, true);
    }

    private void upRegMark(String method) {
        // Reports a successful registration event to GameReportHelper; method is the label passed
        // in, "Message" or "Key" on this screen.
        GameReportHelper.onEventRegister(method, true);
    }

    @OnClick({R.id.relative_right_finish, R.id.text_register_fast, R.id.login_type1, R.id.login_type2, R.id.linear_look_pwd, R.id.text_forget_password, R.id.btn_login_bottom, R.id.linear_clear_phone, R.id.linear_get_code, R.id.btn_verity_login_bottom, R.id.btn_vx_login_bottom})
    public void onViewClicked(View view) {
        // Butter Knife routes a click on any of the view ids listed in @OnClick to this switch.
        switch (view.getId()) {
            case R.id.relative_right_finish:
                finish();
                break;
            case R.id.text_register_fast:
                DialogUtils.switchTo(this, RegisterActivity.class);
                break;

            // The two tabs keep exactly one of msgLL and pwdLL visible, and their selected state
            // is what btn_login_bottom reads to choose the login type.
            case R.id.login_type1: {
                loginType1.setSelected(true);
                loginType2.setSelected(false);
                msgLL.setVisibility(View.VISIBLE);
                pwdLL.setVisibility(View.GONE);
                break;
            }
            case R.id.login_type2: {
                loginType1.setSelected(false);
                loginType2.setSelected(true);
                msgLL.setVisibility(View.GONE);
                pwdLL.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.linear_get_code:
                // Checks the phone number before a code is requested: an empty field and a number
                // that CheckUtils.isMobile rejects each show their own message and stop there.
                if (TextUtils.isEmpty(editInputPhone.getText().toString())) {
                    DialogUtils.showToast(this, getString(R.string.phone_is_null_re));
                    return;
                } else if (!CheckUtils.isMobile(editInputPhone.getText().toString())) {
                    DialogUtils.showToastShort(this, "请输入有效的手机号码");
                    return;
                }
                getCode();
                break;
            case R.id.linear_clear_phone:
                // Clears the phone field, which also fires the watcher above and disables the
                // login button.
                editInputPhone.getText().clear();
                break;
            // Sends a password login while the 密码登录 tab (login_type2) is selected, otherwise a
            // code login.
            case R.id.btn_login_bottom:
                //登录
                String phone = editInputPhone.getText().toString();
                String code = editInputCode.getText().toString();
                // The phone is checked in every mode. The password branch sends the password field
                // as it is, while the code branch also requires a non-empty code.
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.showToast(this, "请输入手机号码或者邮箱");
                } else if (loginType2.isSelected()) {
                    loginWithAccount(phone, editInputPwd.getText().toString());
                } else if (TextUtils.isEmpty(code)) {
                    DialogUtils.showToast(this, "请输入验证码");
                } else {
                    loginWithMessage(phone, code);
                }
                break;
            case R.id.linear_look_pwd:
                //看密码
                if (flag_page == 1) {
                    flag_page = 2;
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    look_eye.setSelected(true);
                } else if (flag_page == 2) {
                    flag_page = 1;
                    look_eye.setSelected(false);
                    editInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.text_forget_password:
                DialogUtils.switchTo(this, RetrievePasswordActivity.class);
                break;
            // Starts one-tap login in the full-page style (isFinish false).
            case R.id.btn_verity_login_bottom:
                verifyAction();
                break;

            // Asks WeChat for authorization; the answer comes back through wxBroadcast.
            case R.id.btn_vx_login_bottom:
                wxLogin();
                break;
            default:
                break;
        }
    }

    //倒計時類
    class TimeCount extends CountDownTimer {
        /**
         * getCode builds it with 60000 ms total and a 1000 ms tick.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Once the countdown ends, the code button says resend and can be tapped again.
            textCode.setText("重新发送");
            linearGetCode.setClickable(true);
        }

        /**
         * Ends the countdown early, showing the given text and making the code button tappable
         * again.
         */
        public void stopTime(String s) {
            textCode.setText(s);
            linearGetCode.setClickable(true);
            this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Keeps the code button disabled while counting. Integer division shows whole seconds,
            // so 59999 ms remaining becomes "59秒".
            linearGetCode.setClickable(false);
            textCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Requests an SMS code for the number in the phone field. The countdown starts only after the
     * server confirms.
     */
    private void getCode() {

        LoadingManager.getInstance().loadingDialogShow(this);

        net_map.clear();
        net_map.put("phone", editInputPhone.getText().toString());
        net_map.put("type", "4");
        RxRequestManager.getInstance().postComSendMsg(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("获取验证码", result);

                GeneralPurposeData onlyMsgListData = JSON.parseObject(result, GeneralPurposeData.class);
                // Only a reply with code 1 and msg exactly "ok" starts the 60-second countdown and
                // shows the success toast; any other reply shows nothing here.
                if (onlyMsgListData.getCode() == 1 && onlyMsgListData.getMsg().equals("ok")) {
                    // Each successful request replaces time with a fresh timer, and onDestroy
                    // cancels only that one.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    DialogUtils.showToast(LoginActivity.this, "获取验证码成功,请注意查收验证码");
                }
            }
        });
    }

    private void verifyAction() {
        loginAuth(false);
    }

    /**
     * Passed to the SDK's loginAuth as its auto-finish flag; no code in this class changes it from
     * true.
     */
    private boolean autoFinish = true;

    /**
     * isFinish picks between the dialog-style layout (true) and the full-page layout (false) of
     * the authorization page.
     */
    private void loginAuth(final boolean isFinish) {

        // When the SDK reports that the current network cannot do carrier verification, a toast is
        // shown and nothing else happens.
        if (!JVerificationInterface.checkVerifyEnable(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog and the UI config are set before loginAuth, so the page the SDK opens
        // uses this configuration; onResult closes the dialog.
        showLoadingDialog();
        setUIConfig(isFinish);
        JVerificationInterface.loginAuth(this, autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, String content, String operator) {

                // The loading dialog is closed first. On success (6000) the SDK's content string is
                // the login token, sent to the server as type "1"; otherwise it says what failed.
                dismissLoadingDialog();
                if (code == 6000) {
                    loginKeyWithAccount("1", content);
                } else {
                    Toast.makeText(LoginActivity.this, content, Toast.LENGTH_SHORT).show();
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events from the authorization screen are only logged under the inherited
                // TAG.
                Log.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    private void setUIConfig(boolean isFinish) {
        // Hands the SDK one layout for portrait and one for landscape, both built for the same
        // isFinish choice.
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(isFinish), getLandscapeConfig(isFinish));
    }

    /**
     * Builds the portrait authorization page. Sizes that go through dp2Pix are converted to
     * pixels; the builder's own numbers are passed as written.
     */
    private JVerifyUIConfig getPortraitConfig(boolean isFinish) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        ImageView imgToast = new ImageView(this);
        imgToast.setImageResource(R.mipmap.ic_launcher_round);
        RelativeLayout.LayoutParams layoutParamToast = new RelativeLayout.LayoutParams(
                dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));

        layoutParamToast.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);


        ImageView imgToast2 = new ImageView(this);
        imgToast2.setImageResource(R.mipmap.ic_launcher_round);
        RelativeLayout.LayoutParams layoutParamToast2 = new RelativeLayout.LayoutParams(
                dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        layoutParamToast2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

        // Centered image with the loading animation; only the dialog branch hands it to
        // setLoadingView.
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);

        // The true branch configures a 360 by 390 dialog with a custom back button. The false
        // branch configures a full page with larger vertical offsets.
        if (isFinish) {
            layoutParamToast.setMargins(dp2Pix(this, 100), dp2Pix(this, 250), 0, 0);
            imgToast.setLayoutParams(layoutParamToast);
            layoutParamToast2.setMargins(0, dp2Pix(this, 250), dp2Pix(this, 100), 0);
            imgToast2.setLayoutParams(layoutParamToast2);

            // 创建自定义的返回按钮,左上角偏移
            ImageButton imgButton = new ImageButton(getApplicationContext());
            imgButton.setImageResource(R.drawable.umcsdk_return_bg);
            RelativeLayout.LayoutParams layoutParamImageButton = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not converted through dp2Pix like the other sizes.
            layoutParamImageButton.setMargins(10, 10, 0, 0);
            imgButton.setLayoutParams(layoutParamImageButton);

            builder.setAuthBGImgPath("main_bg")
                    .setNavTransparent(false)
                    .setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setPrivacyTextSize(145)
                    .enableHintToast(true, Toast.makeText(this, "请勾选协议栏", Toast.LENGTH_SHORT))
                    .setPrivacyCheckboxSize(165)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(130)
                    .setSloganOffsetY(160)
                    .setLogBtnOffsetY(184)
                    .setNumberSize(18)
                    .setPrivacyState(false)
                    .setPrivacyOffsetY(5)
                    .setDialogTheme(360, 390, 0, 0, false)
                    .setLoadingView(imageView, animation)
                    .enableHintToast(true, Toast.makeText(getApplicationContext(), "checkbox未选中，自定义提示", Toast.LENGTH_SHORT))
                    .addCustomView(imgButton, true, null);    // 添加自定义按钮to授权页面
        } else {
            // Full-page layout: the logo, number, slogan and button offsets are lower than in the
            // dialog branch, and no custom view or loading view is added.
            layoutParamToast.setMargins(dp2Pix(this, 100), dp2Pix(this, 400), 0, 0);
            imgToast.setLayoutParams(layoutParamToast);
            layoutParamToast2.setMargins(0, dp2Pix(this, 400), dp2Pix(this, 100), 0);
            imgToast2.setLayoutParams(layoutParamToast2);

            builder.setAuthBGImgPath("main_bg")
                    .setNavTransparent(false)
                    .setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setPrivacyTextSize(16)
                    .enableHintToast(true, Toast.makeText(this, "请勾选协议栏", Toast.LENGTH_SHORT))
                    .setPrivacyCheckboxSize(16)
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(190)
                    .setSloganOffsetY(220)
                    .setLogBtnOffsetY(254)
                    .setNumberSize(18)
                    .setPrivacyState(false)
                    .setPrivacyOffsetY(35);
        }

        return builder.build();
    }

    //微信登录
    public void wxLogin() {
        // Stops with a toast when the WeChat client is not installed, because the auth request
        // could not be handled.
        if (!BaseApplication.getWXapi().isWXAppInstalled()) {
            DialogUtils.showToastShort(this, "您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The request asks for the user-info scope and carries a fixed state string, which is sent
        // back with the response.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.getWXapi().sendReq(req);
    }

    private void wxValidateLogin(String code) {
    }

    private JVerifyUIConfig getLandscapeConfig(boolean isFinish) {

        // Builds the landscape authorization page with the same isFinish split as the portrait
        // one, and adds two privacy-term entries and two corner icons.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        ImageView imgToast = new ImageView(this);
        imgToast.setImageResource(R.mipmap.ic_launcher_round);
        RelativeLayout.LayoutParams layoutParamToast = new RelativeLayout.LayoutParams(
                dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));

        layoutParamToast.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);

        ImageView imgToast2 = new ImageView(this);
        imgToast2.setImageResource(R.mipmap.ic_launcher_round);
        RelativeLayout.LayoutParams layoutParamToast2 = new RelativeLayout.LayoutParams(
                dp2Pix(getApplicationContext(), 40),
                dp2Pix(getApplicationContext(), 40));
        layoutParamToast2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

        //接收按钮点击事件callback
        JVerifyUIClickCallback clickCallback =
                new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "自定义的按钮1，会finish授权页", Toast.LENGTH_SHORT).show();

                    }

                };
        JVerifyUIClickCallback clickCallback2 =
                new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        Toast.makeText(context, "自定义的按钮2，不会finish授权页", Toast.LENGTH_SHORT).show();

                    }

                };

        // The dialog branch sets a 500 by 350 dialog and a top-left back button. The full-page
        // branch instead puts a text button in the navigation bar.
        if (isFinish) {
            layoutParamToast.setMargins(dp2Pix(this, 200), dp2Pix(this, 235), 0, 0);
            imgToast.setLayoutParams(layoutParamToast);
            layoutParamToast2.setMargins(0, dp2Pix(this, 235), dp2Pix(this, 200), 0);
            imgToast2.setLayoutParams(layoutParamToast2);

            // 创建自定义的返回按钮,左上角偏移
            ImageButton imgButton = new ImageButton(getApplicationContext());
            imgButton.setImageResource(R.drawable.umcsdk_return_bg);
            RelativeLayout.LayoutParams layoutParamImageButton = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamImageButton.setMargins(10, 10, 0, 0);
            imgButton.setLayoutParams(layoutParamImageButton);

            builder.setAuthBGImgPath("main_bg")
                    .setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(25)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(120)
                    .setSloganOffsetY(155)
                    .setLogBtnOffsetY(180)
                    .setPrivacyOffsetY(10)
                    .setDialogTheme(500, 350, 0, 0, false)
                    .enableHintToast(true, null)
                    .addCustomView(imgToast, true, clickCallback)    // 添加自定义按钮to授权页面,临边
                    .addCustomView(imgToast2, false, clickCallback2)    // 添加自定义按钮to授权页面,临边
                    .addCustomView(imgButton, true, null);    // 添加自定义按钮to授权页面
        } else {
            layoutParamToast.setMargins(dp2Pix(this, 200), dp2Pix(this, 100), 0, 0);
            imgToast.setLayoutParams(layoutParamToast);
            layoutParamToast2.setMargins(0, dp2Pix(this, 100), dp2Pix(this, 200), 0);
            imgToast2.setLayoutParams(layoutParamToast2);

            JVerifyUIClickCallback clickCallback3 =
                    new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Toast.makeText(context, "导航栏自定义按钮", Toast.LENGTH_SHORT).show();

                        }

                    };

            // 创建导航栏自定义按钮,靠右
            Button customButton = new Button(this);
            customButton.setText("导航栏按钮");
            customButton.setTextColor(0xff3a404c);
            customButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            RelativeLayout.LayoutParams layoutParamButton = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            customButton.setLayoutParams(layoutParamButton);

            builder.setAuthBGImgPath("main_bg")
                    .setNavColor(0xff0086d0)
                    .setNavText("登录")
                    .setNavTextColor(Color.WHITE)
                    .setNavReturnImgPath("umcsdk_return_bg")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xff333333)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")
                    .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")
                    .setAppPrivacyColor(0xff666666, 0xff0085d0)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xff999999)
                    .setLogoOffsetY(30)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(150)
                    .setSloganOffsetY(185)
                    .setLogBtnOffsetY(210)
                    .setPrivacyOffsetY(10)
                    .addCustomView(imgToast, true, clickCallback)    // 添加自定义按钮to授权页面,临边
                    .addCustomView(imgToast2, false, clickCallback2)    // 添加自定义按钮to授权页面,临边
                    .addNavControlView(customButton, clickCallback3);
        }
        return builder.build();
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds to the nearest pixel. At density 2.625, 40 dp gives 105.5,
     * truncated to 105.
     */
    private int dp2Pix(Context context, float dpVal) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // When the density cannot be read, the dp value is returned unscaled, as if density
            // were 1.
            return (int) dpVal;
        }
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * The loading dialog currently on screen, kept so that dismissLoadingDialog can close it; each
     * showLoadingDialog replaces it.
     */
    private AlertDialog alertDialog;

    /**
     * Shows a blocking spinner while the one-tap SDK works. Any earlier dialog is closed first, so
     * only one stays open.
     */
    public void showLoadingDialog() {
        //先把之前的dissmis
        dismissLoadingDialog();

        alertDialog = new AlertDialog.Builder(this).create();
        // A ColorDrawable with no color set is transparent, so only the loading_alert layout is
        // visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        // Returning true for SEARCH and BACK consumes those keys, so together with
        // setCancelable(false) the user cannot close the dialog; only dismissLoadingDialog does.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_BACK;
            }
        });


        alertDialog.show();
        // setContentView comes after show because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // Safe to call when no dialog exists or it is already closed; it only dismisses a dialog
        // that is showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}

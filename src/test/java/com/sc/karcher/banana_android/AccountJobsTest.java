/*
 * Drives the app's account screens end to end under Robolectric against the backend that AppTest
 * starts, covering SMS, password and WeChat logins, registration, password reset, the account
 * page, logout, profile edits, phone rebinding, account deletion and the expired-login prompts.
 * Each test starts the app with startApp or opens a screen, then acts only through views. tap and
 * toast press a view and run the main looper, next opens the screen an activity started, and
 * checks walks a list of expected messages. Each test uses its own two digits after P for its
 * phones. Results are judged on the screen (toasts, dialogs, visible texts) and in the backend's
 * stored user record, read through server.user.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.sc.karcher.banana_android.activity.*;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/** Issue 18: logging in, registering and the account (J33-J42, J58, the login guards). */
public class AccountJobsTest extends AppTest {
    /**
     * Tests append two digits to P, so P + "01" gives the eleven-digit 13950000001. EXPIRED is the
     * exact prompt text that shows compares against when the stored token is refused.
     */
    private static final String P = "139500000", EXPIRED = "登录已过期,请重新登录,是否前往重新登录?";

    /** Each test installs and starts the app anew: drops what an earlier test's app left in this JVM's statics. */
    @Test
    public void j33_logsInWithPhoneAndSmsCode() throws Exception {
        // Tab 4 is 我的, which sends a logged-out user to LoginActivity; loginFromTab opens that
        // screen.
        LoginActivity login = loginFromTab(startApp(), 4);
        // smsCode fills the phone, requests a code and types the code the backend recorded for
        // that phone, so the login button can succeed.
        smsCode(login, P + "01");
        assertEquals("登录成功", toast(login, R.id.btn_login_bottom));
        // assertLoggedIn checks that the screen finished and that the kept token belongs to this
        // phone on the backend.
        assertLoggedIn(login, P + "01");
    }

    @Test
    public void j33_checksPhoneAndCode() {
        LoginActivity login = loginFromTab(startApp(), 4);
        // With no phone the login button is disabled. Typing even an invalid phone enables it, as
        // the check below shows.
        assertFalse(login.findViewById(R.id.btn_login_bottom).isEnabled());
        // Each toast call taps and returns the toast text. The empty phone is refused first, then
        // a five-digit phone that fails the format check.
        assertEquals("请输入手机号码", toast(login, R.id.linear_get_code));
        type(login, R.id.edit_input_phone, "12345");
        assertEquals("请输入有效的手机号码", toast(login, R.id.linear_get_code));
        assertTrue(login.findViewById(R.id.btn_login_bottom).isEnabled());
        // With a phone but no code, the enabled button still refuses with a toast.
        assertEquals("请输入验证码", toast(login, R.id.btn_login_bottom));
    }

    @Test
    public void j34_logsInWithPhoneAndPassword() throws Exception {
        MainActivity main = startApp();
        // The account is created through the register screen, so the backend holds a password
        // before the password login.
        register(loginFromTab(main, 4), P + "02", "pw5002");
        // Logging out from 我的 opens LoginActivity, which is then used for the password login.
        LoginActivity login = logOut(main);
        // login_type2 switches the screen to the phone-and-password form.
        tap(login, R.id.login_type2);
        // The eye shows the password; the field stays a text field for the keyboard.
        tap(login, R.id.linear_look_pwd);
        // TYPE_MASK_CLASS keeps only the class bits, so the check holds whatever variation the eye
        // sets.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) login.findViewById(R.id.edit_input_pwd)).getInputType() & InputType.TYPE_MASK_CLASS);
        type(login, R.id.edit_input_phone, P + "02");
        type(login, R.id.edit_input_pwd, "pw5002");
        assertEquals("登录成功", toast(login, R.id.btn_login_bottom));
        assertLoggedIn(login, P + "02");
    }

    @Test
    public void j35_oneClickLoginIsUnavailableAndTheAppKeepsItsOwnLogin() {
        LoginActivity login = loginFromTab(startApp(), 4);
        // The one-click button answers with a toast and does not finish the login screen.
        assertEquals("当前网络环境不支持认证", toast(login, R.id.btn_verity_login_bottom));
        assertFalse(login.isFinishing());
    }

    @Test
    public void j36_logsInWithWeChatAndBindsAPhone() throws Exception {
        // WeChat must look installed before the app starts the WeChat flow; installWeChat
        // registers the package with the signature the OpenSDK checks.
        installWeChat();
        MainActivity main = startApp();
        // A WeChat account that the backend does not know yet lands on RegisterPhoneActivity to
        // bind a phone.
        RegisterPhoneActivity bind = weChatLogin(loginFromTab(main, 4), "wx-5003");
        smsCode(bind, P + "03");
        assertEquals("账号绑定成功啦!", toast(bind, R.id.linear_resigster_next));
        // The backend record of the bound phone now carries the WeChat code as its openid, which
        // links the two accounts.
        assertEquals("wx-5003", server.user(P + "03").get("openid"));
        assertLoggedIn(bind, P + "03");
        // Next time the bound WeChat account logs in straight away.
        LoginActivity login = logOut(main);
        // The second WeChat login opens no phone screen, so waiting for the login screen to finish
        // is enough.
        tap(login, R.id.btn_vx_login_bottom);
        weChatAnswers(sentToWeChat(), "wx-5003");
        waitUntil(login::isFinishing);
        assertLoggedIn(login, P + "03");
    }

    @Test
    public void j36_checksWeChatAndThePhoneToBind() throws Exception {
        LoginActivity login = loginFromTab(startApp(), 4);
        // Without the WeChat package the button only toasts. Installing the package afterwards
        // lets the same screen go on.
        assertEquals("您还未安装微信客户端", toast(login, R.id.btn_vx_login_bottom));
        installWeChat();
        RegisterPhoneActivity bind = weChatLogin(login, "wx-5004");
        assertEquals("请输入手机号码", toast(bind, R.id.linear_get_code));
        // An eleven-digit number starting with 2 is refused as invalid even though its length is
        // right.
        type(bind, R.id.edit_input_phone, "23950000004");
        assertEquals("请输入有效的手机号码", toast(bind, R.id.linear_get_code));
        // Clearing the field lets checks start from the empty-phone message on the bind button.
        type(bind, R.id.edit_input_phone, "");
        // The steps come in triples of message, field and text. For example, the first tap expects
        // 请输入手机号码 and 23950000004 is then typed into the phone field. The last entry is the
        // message expected after the wrong code 000000.
        checks(bind, R.id.linear_resigster_next, "请输入手机号码", "phone", "23950000004", "请输入有效的手机号码", "phone", P + "04",
                "请输入验证码", "code", "000000", "绑定失败 验证码错误");
        // A failed bind leaves no user for that phone on the backend.
        assertNull(server.user(P + "04"));
    }

    @Test
    public void j37_registersWithPhonePasswordAndSmsCode() throws Exception {
        // register returns the register screen after its success toast.
        RegisterActivity reg = register(loginFromTab(startApp(), 4), P + "05", "pw5005");
        // The backend record's password field equals what was typed.
        assertEquals("pw5005", server.user(P + "05").get("password"));
        assertLoggedIn(reg, P + "05");
        // The closed screen's code countdown stops with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(reg);
        CharSequence countdown = ((TextView) reg.findViewById(R.id.text_code)).getText();
        settle(1500);
        assertEquals(countdown, ((TextView) reg.findViewById(R.id.text_code)).getText());
    }

    @Test
    public void j37_checksTheRegistrationInOrder() {
        LoginActivity login = loginFromTab(startApp(), 4);
        // text_register_fast opens RegisterActivity.
        tap(login, R.id.text_register_fast);
        RegisterActivity reg = next(login);
        assertEquals("请输入手机号码", toast(reg, R.id.linear_get_code));
        type(reg, R.id.edit_input_phone, "1395");
        assertEquals("请输入有效的手机号码", toast(reg, R.id.linear_get_code));
        type(reg, R.id.edit_input_phone, "");
        // The checks run in order: empty phone, short phone, missing password, missing
        // confirmation, missing code, and mismatched passwords pw1 and pw2. After the confirmation
        // is corrected, the wrong code 000000 is refused by the backend.
        checks(reg, R.id.linear_resigster_next, "请输入手机号码", "phone", "1395", "请输入有效的手机号码", "phone", P + "06",
                "请输入密码", "pwd", "pw1", "请确认密码", "new", "pw2", "请输入验证码", "code", "000000",
                "两次密码输入不正确，请重新确认密码", "new", "pw1", "注册失败 验证码错误");
        assertNull(server.user(P + "06"));
    }

    @Test
    public void j38_resetsAForgottenPassword() {
        // tokenFor is called for its effect: it leaves a backend user for this phone, whose
        // password is empty, as j38_checksTheReset asserts.
        server.tokenFor(P + "07");
        RetrievePasswordActivity reset = retrievePassword();
        smsCode(reset, P + "07");
        type(reset, R.id.edit_input_pwd, "new5007");
        type(reset, R.id.edit_input_new_pwd, "new5007");
        tap(reset, R.id.linear_resigster_next);
        // Success shows a dialog rather than a toast, so the wait ends once the latest dialog
        // holds the back view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        assertEquals("new5007", server.user(P + "07").get("password"));
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertTrue(reset.isFinishing());
        // The second step's screen, started by its intent with the edit_key the first step handed out.
        RetrievePasswordSecondActivity second = secondStep(server.lastEditKey(P + "07"));
        type(second, R.id.edit_input_pwd, "again5007");
        type(second, R.id.edit_input_new_pwd, "again5007");
        assertEquals("找回密码成功", toast(second, R.id.linear_resigster_next));
        assertTrue(second.isFinishing());
        assertEquals("again5007", server.user(P + "07").get("password"));
    }

    @Test
    public void j38_checksTheReset() {
        server.tokenFor(P + "08");
        RetrievePasswordActivity reset = retrievePassword();
        assertEquals("请输入手机号码", toast(reset, R.id.linear_get_code));
        assertFalse(reset.findViewById(R.id.linear_resigster_next).isEnabled());
        type(reset, R.id.edit_input_phone, "1395");
        assertEquals("请输入有效的手机号码", toast(reset, R.id.linear_get_code));
        checks(reset, R.id.linear_resigster_next, "请输入有效的手机号码", "phone", P + "08", "请输入验证码", "code", "000000",
                "请输入密码", "pwd", "a1", "请确认密码", "new", "a2", "密码不正确，请重新输入", "new", "a1", "验证码错误");
        // With the edit_key none the second screen still opens, but its button starts disabled;
        // typing the confirmation enables it.
        RetrievePasswordSecondActivity second = secondStep("none");
        assertFalse(second.findViewById(R.id.linear_resigster_next).isEnabled());
        type(second, R.id.edit_input_new_pwd, "b1");
        // Typing b2 as the password against the confirmation b1 gives the mismatch message.
        checks(second, R.id.linear_resigster_next, "请输入密码", "pwd", "b2", "密码不正确，请重新输入");
        // No step here changed the stored password, which stays empty.
        assertEquals("", server.user(P + "08").get("password"));
    }

    @Test
    public void j39_showsTheAccountPage() {
        MainActivity main = startApp();
        login(P + "09");
        // creditCoins and setVip prepare the account page with 120 coins and the annual VIP row.
        server.creditCoins(P + "09", 120);
        server.setVip(P + "09", true);
        mine(main);
        // The nickname is read from the backend record, so it matches whatever nickname the
        // backend gave the account.
        assertTrue(AppStart.visibleTexts(main).containsAll(Arrays.asList(
                (String) server.user(P + "09").get("nickname"), "120书币", "意见采纳可获得书币奖励")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_my_home_annual_vip).getVisibility());
        shows(main, "客服服务热线：400-800-1234");
        tap(main, R.id.customer_service_text_view);
        shows(main, "联系客服");
        button(main, "确定");
        // The dial intent is taken from the activity's queue of started activities and is not
        // opened.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void j40_logsOut() {
        MainActivity main = startApp();
        login(P + "10");
        // Logging out leaves the returned login screen open, and the stored token becomes empty.
        assertFalse(logOut(main).isFinishing());
        assertTrue(token().isEmpty());
        // Logged out, the same button asks to log in.
        tap(main, R.id.btn_login_bottom);
        shows(main, "您尚未登录，是否前往登录？");
        button(main, "确定");
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void j41_editsTheProfile() throws Exception {
        MainActivity main = startApp();
        login(P + "11");
        PersonalInformationActivity info = profile(main);
        type(info, R.id.edit_input_nickname, "新昵称");
        // Choosing female is expected to be saved as sex 2 below.
        tap(info, R.id.linear_select_female);
        // Tapping the avatar requests permissions; the requested names are read back so they can
        // be granted.
        tap(info, R.id.simple_personal_information_head);
        String[] asked = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        // While the system asks, it destroys the login screen that finished earlier.
        for (Object a : ((java.util.List<?>) field(AppManager.class, "activityStack").get(AppManager.getAppManager())).toArray()) {
            if (a instanceof LoginActivity) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy((Activity) a);
        }
        // Permissions are granted in the shadow application, and onRequestPermissionsResult gets
        // all-zero results, which equal PERMISSION_GRANTED, so the profile screen goes on to start
        // the picker.
        shadowOf(app()).grantPermissions(asked);
        info.onRequestPermissionsResult(1, asked, new int[asked.length]);
        // The system's picker answers with a picture the test wrote.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(info.getCacheDir(), "avatar.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // receiveResult hands the file's Uri back as the picker's RESULT_OK answer. The loading
        // dialog of the upload is then waited out.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交用户信息成功!", toast(info, R.id.linear_resigster_next));
        Map<String, Object> user = server.user(P + "11");
        assertEquals("新昵称", user.get("nickname"));
        // The backend keeps sex as the integer 2 after female was chosen.
        assertEquals(2, user.get("sex"));
        // The avatar URL lies under the backend's upload path, which shows the picture went
        // through the upload.
        assertTrue(((String) user.get("headimgurl")).startsWith(server.baseUrl() + "upload/"));
    }

    @Test
    public void j41_checksNicknameAndAvatar() {
        MainActivity main = startApp();
        login(P + "12");
        PersonalInformationActivity info = profile(main);
        type(info, R.id.edit_input_nickname, "");
        assertEquals("请输入您的昵称", toast(info, R.id.linear_resigster_next));
        // No avatar: the profile (and its avatar) could not be loaded, here because the login expired.
        BaseApplication.getSharedHelper().saveUsertoken("expired");
        tap(main, R.id.simple_mu_home_head);
        PersonalInformationActivity none = next(main);
        shows(none, EXPIRED);
        // Cancelling keeps the profile screen open without an avatar. Once a nickname is typed,
        // the avatar check is what stops the submit.
        button(none, "取消");
        type(none, R.id.edit_input_nickname, "某人");
        assertEquals("请选择您的头像图片", toast(none, R.id.linear_resigster_next));
    }

    @Test
    public void j41_editsAProfileWithoutANickname() {
        MainActivity main = startApp();
        login(P + "18");
        // clearNickname empties the backend nickname, so profile() cannot be used here, because it
        // waits for a non-empty nickname field.
        server.clearNickname(P + "18");
        mine(main);
        tap(main, R.id.simple_mu_home_head);
        PersonalInformationActivity info = next(main);
        // The wait ends when the profile's loading dialog has closed, so the empty field is the
        // loaded value.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) info.findViewById(R.id.edit_input_nickname)).getText().toString());
        type(info, R.id.edit_input_nickname, "新昵称");
        assertEquals("提交用户信息成功!", toast(info, R.id.linear_resigster_next));
        assertEquals("新昵称", server.user(P + "18").get("nickname"));
    }

    @Test
    public void j42_changesTheBoundPhone() {
        // bindPhone logs in with the first phone and opens the bind screen from 我的.
        BindPhoneActivity bind = bindPhone(P + "13");
        Object id = server.user(P + "13").get("id"); // the same account, with the new phone
        // The bind screen has its own field ids, so the four-argument smsCode is used.
        smsCode(bind, R.id.edit_bind_phone_input, P + "14", R.id.edit_bind_code_input);
        assertEquals("手机号码修改成功", toast(bind, R.id.btn_login_bottom));
        assertEquals("您已绑定手机号码：" + P + "14", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_two)).getText());
        // The screen stays under its success dialog until the dialog's button closes it.
        assertFalse(bind.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertTrue(bind.isFinishing());
        // The matching id shows the account kept its identity, and the old phone no longer finds a
        // user.
        assertEquals(id, server.user(P + "14").get("id"));
        assertNull(server.user(P + "13"));
    }

    @Test
    public void j42_checksTheNewPhone() {
        BindPhoneActivity bind = bindPhone(P + "15");
        assertEquals("请输入手机号码", toast(bind, R.id.linear_get_code));
        type(bind, R.id.edit_bind_phone_input, "139");
        assertEquals("请输入有效的手机号码", toast(bind, R.id.linear_get_code));
        // With a phone but no code, the submit toasts before any request is made.
        assertEquals("请输入验证码", toast(bind, R.id.btn_login_bottom));
        // A wrong code: the backend refuses, the phone stays and no success is shown.
        type(bind, R.id.edit_bind_phone_input, P + "16");
        type(bind, R.id.edit_bind_code_input, "000000");
        // The tap uses performClick because no toast is awaited; the loading dialog it shows is
        // kept for comparison.
        bind.findViewById(R.id.btn_login_bottom).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        settle(200);
        // The same latest dialog proves that no further dialog, such as the success dialog,
        // appeared after the loading dialog closed.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertNotNull(server.user(P + "15"));
    }

    @Test
    public void j58_deletesTheAccount() {
        MainActivity main = startApp();
        login(P + "16");
        mine(main);
        tap(main, R.id.linear_my_home_setting);
        SettingActivity setting = next(main);
        // rl_deluser opens a MaterialDialog confirmation, and its positive button deletes the
        // account.
        tap(setting, R.id.rl_deluser);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定注销用户吗？\n注销后将失去书币、VIP 等所有功能。", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // After the deletion the settings screen starts LoginActivity, and the backend no longer
        // has the user.
        assertTrue(next(setting) instanceof LoginActivity);
        assertNull(server.user(P + "16"));
        assertTrue(token().isEmpty());
    }

    @Test
    public void screensNeedingALoginSendALoggedOutUserToLogin() {
        MainActivity main = startApp();
        // Tabs 0 and 3, like tab 4, send a logged-out user to LoginActivity; those screens are
        // finished unused.
        loginFromTab(main, 0).finish();
        loginFromTab(main, 3).finish();
        // Logged in from the 我的 tab, the user comes back to 我的.
        LoginActivity login = loginFromTab(main, 4);
        smsCode(login, P + "17");
        assertEquals("登录成功", toast(login, R.id.btn_login_bottom));
        // Pausing and resuming MainActivity brings it back after the login. The current tab must
        // still be 4 and show the user's ID.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(4, tabs(main).getCurrentTab());
        shows(main, "ID:" + server.user(P + "17").get("id"));
        // An expired login (code 3): the account page (BaseFragment) and the profile (BaseActivity) offer to log in again.
        BaseApplication.getSharedHelper().saveUsertoken("expired");
        // Switching to tab 1 and back reloads the account page, which now meets the expired token.
        tabs(main).setCurrentTab(1);
        tabs(main).setCurrentTab(4);
        shows(main, EXPIRED);
        button(main, "确定");
        assertTrue(next(main) instanceof LoginActivity);
        // The profile screen makes the same offer from its own load.
        tap(main, R.id.simple_mu_home_head);
        PersonalInformationActivity info = next(main);
        shows(info, EXPIRED);
        button(info, "确定");
        assertTrue(next(info) instanceof LoginActivity);
    }

    // ---------------------------------------------------------------- helpers
    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String token() {
        // Returns the user token the app keeps, which is empty after a logout or a deletion.
        return BaseApplication.getSharedHelper().getUsertoken();
    }

    private void assertLoggedIn(Activity closed, String phone) throws Exception {
        assertTrue(closed.isFinishing());
        // The token the app keeps is one the backend knows as this user's.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "api/user/getUserInfo?usertoken=" + token()).openStream(), "UTF-8")) {
            assertEquals(phone, com.alibaba.fastjson.JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("data").getString("phone"));
        }
    }

    private static void shows(Activity activity, String text) {
        // Waits up to waitUntil's ten seconds for the exact text among the visible texts.
        waitUntil(() -> AppStart.visibleTexts(activity).contains(text));
    }

    /** A tap, then the app settles (its click listeners drop a second tap in the same frame). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is always true makes waitUntil idle the main looper once and return.
        waitUntil(() -> true);
    }

    private static String toast(Activity activity, int id) {
        // Resetting first keeps a toast left from an earlier tap from being taken for this one.
        // The wait then ends at the first new toast.
        ShadowToast.reset();
        tap(activity, id);
        waitUntil(() -> lastToast() != null);
        return lastToast();
    }

    /** Taps the button expecting each message in turn, typing into the named field in between. */
    private static void checks(Activity activity, int button, String... steps) {
        // The steps come in triples of expected message, field key and text, and the last triple
        // may hold only the message. For example, after 请输入有效的手机号码 the loop types P + 08 into the
        // phone field.
        for (int i = 0; i < steps.length; i += 3) {
            assertEquals(steps[i], toast(activity, button));
            if (i + 2 < steps.length) {
                String f = steps[i + 1];
                // The keys phone, pwd and new map to their fields; any other key, such as code,
                // means edit_input_code.
                type(activity, f.equals("phone") ? R.id.edit_input_phone : f.equals("pwd") ? R.id.edit_input_pwd
                        : f.equals("new") ? R.id.edit_input_new_pwd : R.id.edit_input_code, steps[i + 2]);
            }
        }
    }

    /** Taps the button with this label in the newest AlertView over the activity. */
    private static void button(Activity activity, String label) {
        // The label is the assertion's message, so a missing button names itself in the failure.
        assertTrue(label, button(activity.getWindow().getDecorView(), label));
    }

    private static boolean button(View view, String label) {
        // Only a shown Button whose text equals the label is clicked.
        if (view instanceof Button && view.isShown() && label.contentEquals(((Button) view).getText())) return view.performClick();
        // Children are searched last to first, so a view added later over the screen is found
        // first. For a view that is not a group the loop starts at -1 and does not run.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            if (button(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    private static TabHost tabs(MainActivity main) {
        return main.findViewById(android.R.id.tabhost);
    }

    private static LoginActivity loginFromTab(MainActivity main, int tab) {
        // setCurrentTab selects the tab as a tap would. The tab must start LoginActivity, or next
        // fails after ten seconds.
        tabs(main).setCurrentTab(tab);
        return next(main);
    }

    /** The 我的 tab of a logged-in user, once it shows the user's ID. */
    private static void mine(MainActivity main) {
        tabs(main).setCurrentTab(4);
        // The wait ends when any visible text starts with ID:, which the account page shows for a
        // logged-in user.
        waitUntil(() -> AppStart.visibleTexts(main).stream().anyMatch(t -> t.startsWith("ID:")));
    }

    private static LoginActivity logOut(MainActivity main) {
        mine(main);
        // On a logged-in 我的 page this button logs out and the app opens LoginActivity.
        tap(main, R.id.btn_login_bottom);
        return next(main);
    }

    private static PersonalInformationActivity profile(MainActivity main) {
        mine(main);
        tap(main, R.id.simple_mu_home_head);
        PersonalInformationActivity info = next(main);
        // The nickname field fills once the profile has loaded; waiting on it keeps the later
        // typing from being overwritten by the load.
        waitUntil(() -> ((TextView) info.findViewById(R.id.edit_input_nickname)).length() > 0);
        return info;
    }

    private BindPhoneActivity bindPhone(String phone) {
        MainActivity main = startApp();
        login(phone);
        mine(main);
        tap(main, R.id.linear_my_home_bind_phone);
        return next(main);
    }

    private RetrievePasswordActivity retrievePassword() {
        LoginActivity login = loginFromTab(startApp(), 4);
        tap(login, R.id.text_forget_password);
        return next(login);
    }

    private static RetrievePasswordSecondActivity secondStep(String editKey) {
        // Any string can be passed as edit_key, so tests can reach the second step without the
        // first.
        return open(new Intent(app(), RetrievePasswordSecondActivity.class).putExtra("edit_key", editKey));
    }

    /** Types the phone, asks for a code and types the one the backend logged. */
    private void smsCode(Activity activity, String phone) {
        smsCode(activity, R.id.edit_input_phone, phone, R.id.edit_input_code);
    }

    private void smsCode(Activity activity, int phoneField, String phone, int codeField) {
        type(activity, phoneField, phone);
        // The success toast confirms that the backend accepted the request before its recorded
        // code is read.
        assertEquals("获取验证码成功,请注意查收验证码", toast(activity, R.id.linear_get_code));
        type(activity, codeField, server.lastSmsCode(phone));
    }

    private RegisterActivity register(LoginActivity login, String phone, String password) {
        tap(login, R.id.text_register_fast);
        RegisterActivity reg = next(login);
        smsCode(reg, phone);
        type(reg, R.id.edit_input_pwd, password);
        type(reg, R.id.edit_input_new_pwd, password);
        // The success toast is expected only after the phone, code and both passwords have been
        // filled.
        assertEquals("账号注册成功啦!", toast(reg, R.id.linear_resigster_next));
        return reg;
    }

    /** WeChat on the phone: its package, with WeChat's signature that the OpenSDK checks. */
    private static void installWeChat() throws Exception {
        // A PackageInfo with only the package name and signature set is what the shadow package
        // manager installs as WeChat.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The signature is read from the OpenSDK's private WX_APP_SIGNATURE field, so it is the
        // value the SDK compares against.
        wx.signatures = new Signature[]{new Signature((String) field(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"),
                "WX_APP_SIGNATURE").get(null))};
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    private static SendAuth.Req sentToWeChat() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The app must have started an activity in the WeChat package, and its extras rebuild the
        // SendAuth request.
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(intent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        return req;
    }

    /** WeChat's part: the user agrees, and WeChat opens the app's WXEntryActivity with a SendAuth.Resp carrying a code. */
    private static void weChatAnswers(SendAuth.Req req, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code becomes the response's code, and the state echoes the one the app sent in its
        // request.
        resp.code = code;
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // content addresses the response to the app's APP_ID. With the SDK version and the package
        // it feeds the checksum extra that WXEntryActivity receives.
        String content = "weixin://sendresp?appid=" + BaseApplication.APP_ID, wx = "com.tencent.mm";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        open(new Intent(app(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, wx)));
    }

    /** 微信登录 with a WeChat account that has no phone yet. */
    private static RegisterPhoneActivity weChatLogin(LoginActivity login, String code) {
        // The app's screen after WeChat answers is what next(login) opens.
        tap(login, R.id.btn_vx_login_bottom);
        weChatAnswers(sentToWeChat(), code);
        return next(login);
    }
}

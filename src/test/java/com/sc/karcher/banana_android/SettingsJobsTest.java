/*
 * Robolectric tests that drive the app's 我的 tab through settings, the privacy and agreement pages,
 * feedback, messages, sharing, invite codes, cache clearing and the about screen. Most tests log
 * in a fresh phone number with account, then open screens with tap and check them with text,
 * dialogTexts and lastToast. Side effects are checked against the backend stub, either through
 * server.user(phone) or by calling its API directly with http. click idles the main looper before
 * each tap, so taps made in a row are not swallowed by the previous one.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.activity.CommintFeedBackActivity;
import com.sc.karcher.banana_android.activity.FeedbackActivity;
import com.sc.karcher.banana_android.activity.MyMessagesActivity;
import com.sc.karcher.banana_android.activity.min.PrivacyActivity;
import com.sc.karcher.banana_android.activity.min.UserAgreementActivity;
import com.sc.karcher.banana_android.adapter.FeedBackMessageAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Issue 19: settings, about, feedback, messages and sharing (J2, J51-J57). */
public class SettingsJobsTest extends AppTest {

    @Test
    public void j2_readsPrivacyPolicyAndUserAgreement() throws Exception {
        // First launch: the privacy dialog's two links.
        Activity splash = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // On a first launch the splash screen shows the privacy dialog, so at this point the
        // latest dialog is that dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.privacy_url).performClick();
        page(next(splash), "隐私政策", "index/doc/privacyPolicy");
        privacy.findViewById(R.id.agreement_url).performClick();
        page(next(splash), "用户协议", "index/doc/agreement");
        // 我的 > 我的设置 > 隐私政策; the page talks to the app through the JS bridge.
        Activity web = tap(tap(account("13960000201"), R.id.linear_my_home_setting), R.id.rl_private);
        page(web, "隐私政策", "index/doc/privacyPolicy");
        // The object the app registered on the WebView under this name. Its send method is looked
        // up reflectively and made accessible so the test can call it the way the page's script
        // would.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.details_web_view)).getJavascriptInterface("WebViewJavascriptBridge");
        Method send = bridge.getClass().getDeclaredMethod("send", String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "hello", "");
        // The app answers the bridge call with a toast that echoes the data it received, so
        // "hello" comes back prefixed.
        waitUntil(() -> "返回的--hello".equals(lastToast()));
        // The two text screens, from the app's assets.
        Activity policy = open(new Intent(app(), PrivacyActivity.class));
        assertEquals("隐私声明", text(policy, R.id.text_main_title_center));
        // Only the start of the text is checked: it is the document's heading.
        assertTrue(text(policy, R.id.privacyTextView).startsWith("隐私政策"));
        Activity agreement = open(new Intent(app(), UserAgreementActivity.class));
        assertEquals("用户协议", text(agreement, R.id.text_main_title_center));
        assertTrue(text(agreement, R.id.user_agreement_text_view).startsWith("软件许可及用户服务协议"));
    }

    @Test
    public void j51_sendsFeedback() {
        // The same number is used for the login and the contact field, so the backend record can
        // be found by it and its phone compared.
        String phone = "13960005101";
        Activity form = tap(account(phone), R.id.linear_my_home_feedback);
        assertEquals("意见反馈", text(form, R.id.text_main_title_center));
        type(form, R.id.edit_feed_back_message, "目录翻页太慢");
        // The counter shows the typed length against the limit: the message has 6 characters,
        // hence "6/100".
        assertEquals("6/100", text(form, R.id.text_num_tip_text_view));
        type(form, R.id.edit_feed_phone, phone);
        click(form, R.id.text_feed_back_edit);
        waitUntil(() -> dialogTexts().contains("提交成功"));
        // The first entry of the user's feedback list on the backend is expected to hold the
        // content and phone just sent.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) server.user(phone).get("feedback")).get(0);
        assertEquals("目录翻页太慢", sent.get("content"));
        assertEquals(phone, sent.get("phone"));
        // The success dialog's back button also closes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void j51_feedbackChecks() {
        Activity form = tap(account("13960005102"), R.id.linear_my_home_feedback);
        // Submitting with an empty message is refused locally with a toast.
        click(form, R.id.text_feed_back_edit);
        assertEquals("请输入您的意见建议", lastToast());
        // The login has expired: the server answers code 3 and the app offers to log in again.
        BaseApplication.getSharedHelper().saveUsertoken("expired");
        type(form, R.id.edit_feed_back_message, "很好");
        click(form, R.id.text_feed_back_edit);
        waitUntil(() -> AppStart.visibleTexts(form).contains("登录已过期,请重新登录,是否前往重新登录?"));
    }

    @Test
    public void j52_seesMyFeedbackAndRepliesPaged() throws IOException {
        String phone = "13960005201";
        MainActivity main = account(phone);
        String token = BaseApplication.getSharedHelper().getUsertoken();
        // Ten feedbacks are posted straight to the backend API, not through the form. The Chinese
        // content is URL-encoded for the form body.
        for (int i = 1; i <= 10; i++) http("api/User/doFeedback", "usertoken=" + token + "&content=" + URLEncoder.encode("反馈" + i, "UTF-8"));
        // The backend attaches this reply text, which the list must show next to the feedbacks.
        server.replyFeedback(phone, "已修复，感谢反馈");
        // 我的 > 意见反馈 > 我的反馈, at the title's right.
        Activity form = tap(main, R.id.linear_my_home_feedback);
        assertEquals("我的反馈", text(form, R.id.text_main_title_right));
        Activity list = tap(form, R.id.linear_main_title_right);
        assertTrue(list instanceof FeedbackActivity);
        waitUntil(() -> AppStart.visibleTexts(list).contains("反馈10"));
        assertTrue(AppStart.visibleTexts(list).contains("已修复，感谢反馈"));
        // A feedback without an avatar, bound to a reused row that showed one, asks for no avatar (the drawee's
        // controller names the image it asks for).
        RecyclerView rows = list.findViewById(R.id.recycler_feedback_messages_list);
        FeedBackMessageAdapter adapter = (FeedBackMessageAdapter) rows.getAdapter();
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        SimpleDraweeView head = first.itemView.findViewById(R.id.simple_feed_back_messages_head);
        // Bound to its own item, the first row's avatar controller refers to an avatar image.
        assertTrue(head.getController().toString().contains("/img/avatar_"));
        adapter.getDataList().get(1).setHeadimgurl(null);
        // Binds item 1 into the holder already showing item 0, as a recycled row would be rebound.
        adapter.bindViewHolder(first, 1);
        assertFalse(head.getController().toString().contains("/img/avatar_"));
        // Asks for the next page. The "no more" toast is awaited because the answer comes from the
        // backend.
        pullUp(list, R.id.spring_feed_back);
        waitUntil(() -> "没有更多的反馈信息了哦".equals(lastToast()));
        click(list, R.id.text_feed_back_edit);
        // The list's own button opens the feedback form.
        assertTrue(next(list) instanceof CommintFeedBackActivity);
    }

    @Test
    public void j52_noFeedbackYet() {
        // A new account with no feedback: the list shows its empty view and a toast.
        Activity list = tap(tap(account("13960005202"), R.id.linear_my_home_feedback), R.id.linear_main_title_right);
        waitUntil(() -> "没有反馈的信息哦".equals(lastToast()));
        assertTrue(list.findViewById(R.id.linear_no_have_msg).isShown());
    }

    @Test
    public void j53_readsMyMessagesPaged() throws IOException {
        MainActivity main = account("13960005301");
        String token = BaseApplication.getSharedHelper().getUsertoken();
        // The welcome message and one acknowledgement per feedback: a full page of 10.
        for (int i = 1; i <= 9; i++) http("api/User/doFeedback", "usertoken=" + token + "&content=m" + i);
        // 我的 > 我的消息.
        Activity list = tap(main, R.id.linear_my_home_messages);
        assertTrue(list instanceof MyMessagesActivity);
        waitUntil(() -> AppStart.visibleTexts(list).contains("欢迎来到书屋"));
        assertEquals("我的消息", text(list, R.id.text_main_title_center));
        assertTrue(AppStart.visibleTexts(list).contains("反馈已收到"));
        // The first page was full, so the drag asks for another, and the toast comes only after
        // the backend answers.
        pullUp(list, R.id.spring_my_messages);
        waitUntil(() -> "没有更多消息啦~".equals(lastToast()));
    }

    @Test
    public void j53_partPageHasNoMore() {
        Activity list = tap(account("13960005302"), R.id.linear_my_home_messages);
        waitUntil(() -> AppStart.visibleTexts(list).contains("欢迎来到书屋"));
        pullUp(list, R.id.spring_my_messages);
        // Here the list holds only the welcome message. The toast is checked straight after the
        // drag, with no wait.
        assertEquals("没有更多数据了", lastToast());
    }

    @Test
    public void j54_sharesTheApp() {
        MainActivity main = account("13960005401");
        main.findViewById(R.id.linear_my_home_share_code).performClick();
        waitUntil(() -> dialogTexts().contains("分享给好友"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_to_wechat).performClick();
        // No WeChat client is installed under Robolectric, so the share button only shows this
        // toast.
        assertEquals("您还未安装微信客户端", lastToast());
    }

    @Test
    public void j54_shareRefusedShowsTheServersMessage() {
        MainActivity main = account("13960005402");
        // With the stored token replaced, the share request is refused and the toast shows the
        // server's message.
        BaseApplication.getSharedHelper().saveUsertoken("expired");
        main.findViewById(R.id.linear_my_home_share_code).performClick();
        waitUntil(() -> "登录已过期,请重新登录".equals(lastToast()));
    }

    @Test
    public void j55_entersAnInviteCode() {
        Activity fill = tap(account("13960005501"), R.id.linear_my_home_fill_share_code);
        // Committing with no code entered leads to the failure dialog.
        click(fill, R.id.commit);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("邀请码无效，请检查后重新填写"));
        failed.findViewById(R.id.again_view).performClick();
        assertFalse(failed.isShowing());
    }

    @Test
    public void j56_clearsTheCache() throws IOException {
        MainActivity main = account("13960005601");
        File kept = new File(main.getCacheDir(), "chapter.tmp");
        // A 4096-byte file in the cache directory makes sure the cache size shown is not "0B" and
        // gives the clear action something to delete.
        Files.write(kept.toPath(), new byte[4096]);
        Activity setting = tap(main, R.id.linear_my_home_setting);
        assertEquals("我的设置", text(setting, R.id.text_main_title_center));
        assertNotEquals("0B", text(setting, R.id.tv_cache));
        click(setting, R.id.rl_cache);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清空缓存吗？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // After the positive button the size label reads "0B" at once, with no wait.
        assertEquals("0B", text(setting, R.id.tv_cache));
        assertFalse(kept.exists());
    }

    @Test
    public void j57_readsAboutUs() throws IOException {
        Activity about = tap(tap(account("13960005701"), R.id.linear_my_home_setting), R.id.rl_about);
        // The email comes from the backend, so the test waits until the label has been filled.
        waitUntil(() -> "service@shuwu.example".equals(text(about, R.id.tv_email)));
        assertEquals("关于我们", text(about, R.id.text_main_title_center));
        assertEquals("书屋软件许可及用户服务协议", text(about, R.id.tv_agreement));
        assertEquals("给书屋打分", text(about, R.id.tv_mark));
        assertEquals("版权归示例书城所有\n" + server.baseUrl(), text(about, R.id.tv_url));
        // A long press on the email copies it to the system clipboard.
        about.findViewById(R.id.tv_email).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@shuwu.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page(tap(about, R.id.rl_agrement), "用户协议", "index/doc/agreement");
        click(about, R.id.rl_phone);
        // The phone row starts a dial intent whose data is a tel: URI.
        assertEquals("tel:400-800-1234", shadowOf(about).getNextStartedActivity().getDataString());
        click(about, R.id.rl_pinfen);
        assertEquals("market://details?id=" + app().getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        // A phone without an app store: the user is told so.
        shadowOf((android.app.Application) app()).checkActivities(true);
        click(about, R.id.rl_pinfen);
        assertEquals("您还未安装应用市场", lastToast());
    }

    // ------------------------------------------------------------------ helpers

    /** The app started and logged in through it, showing the 我的 tab. */
    private MainActivity account(String phone) {
        MainActivity main = startApp();
        login(phone);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // The tab's fragment view appears after the tab switch, so the test waits until the
        // settings row exists.
        waitUntil(() -> main.findViewById(R.id.linear_my_home_setting) != null);
        return main;
    }

    private static Context app() {
        return BaseApplication.getInstance();
    }

    /** A tap on the view (after the last tap's debounce has passed). */
    private static void click(Activity activity, int id) {
        // Runs the tasks already posted to the main looper, such as a click listener's re-enable,
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** A tap that opens one of the app's screens: that screen. */
    private static Activity tap(Activity activity, int id) {
        click(activity, id);
        return next(activity);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> dialogTexts() {
        // A dialog has its own window, outside the activity's view tree, so its texts are read
        // from the dialog's decor view.
        return AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The web screen: its title, the address it loaded, and that the backend serves that document. */
    private void page(Activity web, String title, String doc) throws IOException {
        assertEquals(title, text(web, R.id.text_main_title_center));
        // doc is a path relative to the backend's base URL, appended to it as is.
        assertEquals(server.baseUrl() + doc, shadowOf((WebView) web.findViewById(R.id.details_web_view)).getLastLoadedUrl());
        // The document is also fetched from the backend directly, and its HTML title must match
        // the screen title.
        assertTrue(http(doc, null).contains("<title>" + title + "</title>"));
    }

    /** Scrolled to the end of the list, the finger drags it up past the footer and lets go. */
    private static void pullUp(Activity activity, int springId) {
        ViewGroup spring = activity.findViewById(springId);
        // Scrolls the spring's content view far down so the drag starts at the end of the list.
        spring.getChildAt(0).scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        // The touch runs down the horizontal centre, starting 10 px above the bottom edge.
        float x = spring.getWidth() / 2f, y = spring.getHeight() - 10;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN is at y, then MOVE and UP are 600 px higher. For example, with a height of 800,
            // DOWN is at 790 and MOVE and UP at 190. All events share one timestamp, and nothing
            // is settled here, so callers wait for the result themselves.
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, action == MotionEvent.ACTION_DOWN ? y : y - 600, 0));
        }
    }
}

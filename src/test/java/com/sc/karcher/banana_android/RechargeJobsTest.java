/*
 * Drives the app under Robolectric from its launch against the test backend `server`, covering
 * recharge, the consumption and recharge records, the daily sign-in and the promotion screen. Each
 * test walks the user's path: `nextC` opens the screen an activity starts, and the screen being
 * left is paused and stopped. WeChat's part is played by crediting coins on the backend and then
 * feeding a payment answer through `wechatAnswers`. The left screen is then resumed, and both its
 * views and the backend's balance are checked. The static helpers at the bottom are also used by
 * other test classes.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.ActivitesActivity;
import com.sc.karcher.banana_android.activity.min.ConsumeHistoryActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.activity.min.WelfareCenterActivity;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;
import com.sc.karcher.banana_android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Issue 20: recharge, records, sign-in and promotions (J43-J46), from the app's start against the backend replacement. */
public class RechargeJobsTest extends AppTest {

    @Before
    public void downloadStorage() {
        // Runs before every test, so download paths kept in statics by an earlier test in the same
        // JVM cannot leak into this one.
        freshAppProcess();
    }

    @Test
    public void j44_rechargesFromTheBlockedChapterThenReadsIt() {
        String phone = "13970000101";
        MainActivity main = loggedIn(this, phone);
        ActivityController<Activity> reader = openReader(main, "星河剑主");
        // Turns to chapters 2 and 3 one at a time, waiting for each title, so that the next click
        // starts from chapter 3.
        for (String title : new String[]{"第二章 断剑星灵", "第三章 入门考核"}) {
            reader.get().findViewById(R.id.linear_next_chapter).performClick();
            waitUntil(() -> title.equals(text(reader.get(), R.id.text_main_title_center)));
        }
        // Chapter 4 costs 20 coins and the balance is 0: the reader's prompt leads to recharge.
        reader.get().findViewById(R.id.linear_next_chapter).performClick();
        waitUntil(() -> texts(reader.get()).contains("你的书币不足！\n是否充值书币或开通VIP免广告?"));
        click(reader.get(), "充值VIP会员");
        // The recharge screen is opened as a separate controller, and the reader is paused and
        // stopped as the system would do once it is covered.
        ActivityController<RechargeActivity> recharge = nextC(reader.get());
        reader.pause().stop();
        RechargeActivity r = recharge.get();
        waitUntil(() -> texts(r).contains("月会员"));
        // With no choice made, the screen preselects the 30-yuan option, which the payable amount
        // shows.
        assertTrue(texts(r).containsAll(Arrays.asList("6元", "600金币", "送300金币", "日会员", "年度会员", "应付金额：30元")));
        click(r, "50元");
        assertEquals("应付金额：50元", text(r, R.id.text_confirm_recharge_tips));
        r.findViewById(R.id.text_confirm_recharge).performClick();
        // No WeChat client exists under Robolectric, so the app only toasts this. The order has
        // still been created on the backend, which the next assertion reads.
        waitUntil(() -> "您还未安装微信客户端".equals(lastToast()));
        assertEquals("unpaid", order(phone, "充值50元"));
        // WeChat's part: the order is paid (the backend credits it) and WeChat answers the app.
        server.creditCoins(phone, 5800);
        wechatAnswers(0);
        // Pausing and resuming the recharge screen makes it fetch the balance again, so the
        // credited 5800 appears.
        recharge.pause().resume();
        waitUntil(() -> texts(r).contains("5800书币"));
        recharge.pause().stop().destroy();
        reader.restart().start().resume();
        waitUntil(() -> "第四章 外门风波".equals(text(reader.get(), R.id.text_main_title_center)));
        // Restarting the reader buys chapter 4 with the new coins: 5800 credited minus the 20 the
        // chapter costs leaves 5780.
        assertEquals(5780, server.user(phone).get("money"));
        // Back on the main screen the ToCharge event opens the 充值 tab.
        backTo(main);
        // Tab index 3 is the 充值 tab that the ToCharge event selects.
        assertEquals(3, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        waitUntil(() -> texts(main).contains("5780书币"));
        // Later returns to the main screen keep the tab the user chose.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        backTo(main);
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void j44_rechargesFromTheReadersPageAdThenReadsOnInTheChapter() {
        String phone = "13970000107";
        ActivityController<Activity> reader = openReader(loggedIn(this, phone), "星河剑主");
        Activity r = reader.get();
        // The reading-tip overlay may cover the page on first open; tapping it dismisses it so
        // that the page turns reach the text.
        if (r.findViewById(R.id.tip_container).isShown()) r.findViewById(R.id.tip_container).performClick();
        // Two forward page turns land on page 3, where the page ad is expected.
        ReadingJobsTest.page(r, true);
        ReadingJobsTest.page(r, true);
        waitUntil(r.findViewById(R.id.ad_pupup_ll)::isShown); // page 3: the page ad, with 开通VIP免广告
        r.findViewById(R.id.to_cz).performClick();
        ActivityController<RechargeActivity> recharge = nextC(r);
        reader.pause().stop();
        server.creditCoins(phone, 600);
        wechatAnswers(0);
        recharge.pause().stop().destroy();
        reader.restart().start().resume();
        // The chapter on screen is read again from its start.
        waitUntil(() -> "1/1".equals(ReadingJobsTest.position()));
        // The title is read from the same activity instance `r`, which survived the stop and
        // restart.
        assertEquals("第一章 青石镇的少年", text(r, R.id.text_main_title_center));
    }

    @Test
    public void j44_rechargesFromABlockedFirstComicChapterThenReadsIt() {
        String phone = "13970000108";
        MainActivity main = loggedIn(this, phone);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Tab index 2 lists the comics; the test waits until the list has loaded the title before
        // tapping it.
        waitUntil(() -> texts(main).contains("少年猎魔团"));
        click(main, "少年猎魔团");
        Activity details = next(main);
        waitUntil(() -> texts(details).contains("最新章节：第4话 团长的秘密"));
        // The latest chapter costs 30 coins and the balance is 0: the reader opens on the prompt.
        details.findViewById(R.id.rl_recent).performClick();
        ActivityController<Activity> comic = nextC(details);
        waitUntil(() -> texts(comic.get()).contains("您的书币不足，是否前往充值？"));
        click(comic.get(), "确定");
        ActivityController<RechargeActivity> recharge = nextC(comic.get());
        // The comic reader must stay alive under the recharge screen, because it is restarted
        // afterwards to show the bought chapter.
        assertFalse(comic.get().isFinishing());
        comic.pause().stop();
        server.creditCoins(phone, 100);
        wechatAnswers(0);
        recharge.pause().stop().destroy();
        comic.restart().start().resume();
        waitUntil(() -> ReadingJobsTest.images(comic.get()).contains("page_5_4_1"));
        assertEquals("第4话 团长的秘密", text(comic.get(), R.id.text_comic_content_chapter_title));
        // The backend balance is the 100 credited minus the 30 the chapter costs, which gives 70.
        assertEquals(70, server.user(phone).get("money"));
    }

    @Test
    public void j44_cancelledOrFailedPaymentIsToldAndNothingReRead() {
        // No login is needed, because only the payment entry screen's handling of non-zero answers
        // is checked.
        startApp();
        // Error code -2 is answered with the cancel toast and -1 with the failure toast, each
        // asserted right after its answer.
        wechatAnswers(-2);
        assertEquals("支付已取消", lastToast());
        wechatAnswers(-1);
        assertEquals("支付失败", lastToast());
        // After only cancelled or failed answers, the `is_book_money` preference is not "1", so
        // nothing is marked for reloading.
        assertFalse("1".equals(BaseApplication.getSharedHelper().getValue("is_book_money")));
    }

    @Test
    public void j45_joinsThePromotionAndContactsService() {
        String phone = "13970000102";
        MainActivity main = loggedIn(this, phone);
        // The backend user's id is taken first, because the promotion page, the service dialog and
        // the clipboard must all show this value.
        String id = (String) server.user(phone).get("id");
        myTab(main);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Lets the tab switch and its requests settle before the activity row is tapped.
        settle(300);
        main.findViewById(R.id.activity_container).performClick();
        ActivitesActivity a = next(main);
        waitUntil(() -> texts(a).contains("新春充值活动"));
        assertTrue(texts(a).containsAll(Arrays.asList("0\n书币余额", "书友0102", id, "2024-01-01~2030-12-31", "共得1500")));
        a.findViewById(R.id.charge_tv).performClick();
        // The order is created by an asynchronous request, so the test waits until it appears on
        // the backend rather than reading it at once.
        waitUntil(() -> order(phone, "新春充值活动") != null);
        assertEquals("unpaid", order(phone, "新春充值活动"));
        // Customer service: the QR dialog, saving the image, copying the user id.
        waitUntil(() -> a.findViewById(R.id.consult_text_view).hasOnClickListeners());
        a.findViewById(R.id.consult_text_view).performClick();
        // The consult dialog's id line is built as a fixed prefix followed by the user id.
        assertEquals("咨询请提供ID: " + id, ((TextView) dialogWith(R.id.tv_id)).getText().toString());
        waitUntil(() -> dialogWith(R.id.tv_copy).hasOnClickListeners());
        // A long press on the QR image saves it and toasts success; the copy button then puts the
        // bare id on the clipboard.
        dialogWith(R.id.sdv_qr).performLongClick();
        assertEquals("保存成功", lastToast());
        dialogWith(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void j45_actionRechargeScreenStartedByItsIntentCharges() {
        String phone = "13970000106";
        loggedIn(this, phone);
        // Starts the promotion screen directly by its explicit intent, not from a tap in the app,
        // with the user already logged in.
        Activity a = open(new android.content.Intent(RuntimeEnvironment.getApplication(), com.sc.karcher.banana_android.activity.ActionRechargeActivity.class));
        waitUntil(() -> texts(a).contains("新春充值活动"));
        a.findViewById(R.id.btn_action_money_instant_recharge).performClick();
        waitUntil(() -> order(phone, "新春充值活动") != null);
        assertEquals("unpaid", order(phone, "新春充值活动"));
    }

    @Test
    public void j45_promotionNeedsALogin() {
        MainActivity main = startApp();
        main.findViewById(R.id.activity_container).performClick();
        // Without a login, tapping the promotion row starts LoginActivity instead of the promotion
        // screen.
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void j46_pagesConsumptionAndRechargeRecords() throws Exception {
        String phone = "13970000103";
        MainActivity main = loggedIn(this, phone);
        String token = server.tokenFor(phone);
        // Makes ten credits of 10, 20 … 100 coins, which gives ten recharge records with 100 the
        // largest.
        for (int i = 1; i <= 10; i++) server.creditCoins(phone, 10 * i);
        // One purchase, as the reader makes it.
        try (InputStream in = new URL(server.baseUrl() + "api/Book/doRead?book_id=1&number=4&usertoken=" + token).openStream()) {
            while (in.read() >= 0) ;
        }
        // Opening the 我的 tab first ensures its profile request has finished before the consume row
        // is tapped.
        myTab(main).findViewById(R.id.linear_my_home_consume).performClick();
        ConsumeHistoryActivity c = next(main);
        waitUntil(() -> texts(c).contains("购买 第四章 外门风波"));
        // The purchase made through `doRead` for chapter 4 shows as a 20-coin debit under the
        // book's name.
        assertTrue(texts(c).containsAll(Arrays.asList("消费记录", "充值记录", "星河剑主", "-20书币")));
        android.support.v4.view.ViewPager pager = c.findViewById(R.id.viewpager_bookshelf);
        // Pulling the first page past its end asks for more records; with only one purchase, the
        // app toasts that there is no data.
        pullUp(pager.getChildAt(0));
        waitUntil(() -> c.getString(R.string.no_hve_data).equals(lastToast()));
        pager.setCurrentItem(1);
        // The recharge page loads all ten credits, as the loop above made them.
        waitUntil(() -> recordCount(pager.getChildAt(1)) == 10);
        assertTrue(texts(c).containsAll(Arrays.asList("充值100书币", "100")));
        pullUp(pager.getChildAt(1));
        // A further load on the recharge list brings nothing, so the count stays at ten.
        waitUntil(() -> "没有更多的消费记录啦".equals(lastToast()));
        assertEquals(10, recordCount(pager.getChildAt(1)));
    }

    @Test
    public void j46_recordsLeftBeforeTheirAnswersCome() {
        MainActivity main = loggedIn(this, "13970000106");
        myTab(main).findViewById(R.id.linear_my_home_consume).performClick();
        ConsumeHistoryActivity c = next(main);
        // Gives both record lists time to send their first requests before the lifecycle calls
        // below.
        settle(500);
        // The user comes back to the records and leaves again at once: both lists' answers come after their
        // views are unbound.
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(c);
        i.callActivityOnResume(c);
        i.callActivityOnPause(c);
        i.callActivityOnStop(c);
        i.callActivityOnDestroy(c);
        // Has no assertion: it passes when the answers arriving during this settle, after destroy,
        // raise nothing.
        settle(1000);
    }

    @Test
    public void j43_signsInOnceADayForCoins() {
        String phone = "13970000104";
        MainActivity main = loggedIn(this, phone);
        ActivityController<WelfareCenterActivity> w = openWelfare(main);
        assertTrue(texts(w.get()).containsAll(Arrays.asList("福利中心", "第1天", "10书币", "60书币")));
        // This field shows the number of days signed, 0 before the first sign-in.
        assertEquals("0", text(w.get(), R.id.text_dialog_content));
        w.get().findViewById(R.id.sign_text_view).performClick();
        waitUntil(() -> texts(w.get()).contains("已签到"));
        assertTrue(texts(w.get()).contains("第2天") && text(w.get(), R.id.text_dialog_content).equals("1"));
        // One sign-in credits 10 coins, the first day's reward shown in the grid.
        assertEquals(10, server.user(phone).get("money"));
        w.pause().stop().destroy();
        backTo(main);
        waitUntil(() -> "10书币".equals(text(main, R.id.text_my_home_money_num)));
        // Opened again the same day, the sign button stays disabled.
        assertFalse(openWelfare(main).get().findViewById(R.id.sign_text_view).isEnabled());
    }

    @Test
    public void j43_signingTwiceInADayIsRefused() {
        String phone = "13970000105";
        WelfareCenterActivity w = openWelfare(loggedIn(this, phone)).get();
        // The first tap signs in; the second, once 已签到 shows, is answered by the backend with a
        // refusal.
        w.findViewById(R.id.sign_text_view).performClick();
        waitUntil(() -> texts(w).contains("已签到"));
        w.findViewById(R.id.sign_text_view).performClick();
        waitUntil(() -> "今天已经签到过了".equals(lastToast()));
        // The balance still holds only the single 10-coin reward, so the refused attempt credited
        // nothing.
        assertEquals(10, server.user(phone).get("money"));
    }

    /** 我的, then its sign-in row: 福利中心 with its 7-day grid. */
    static ActivityController<WelfareCenterActivity> openWelfare(MainActivity main) {
        myTab(main).findViewById(R.id.linear_my_sign_in_courtesy).performClick();
        ActivityController<WelfareCenterActivity> w = nextC(main);
        // The grid has loaded once its seventh day is visible.
        waitUntil(() -> texts(w.get()).contains("第7天"));
        return w;
    }

    // ------------------------------------------------------------------ helpers (also used by DownloadJobsTest)

    /**
     * Before each test, as a new process of the app: the download folder kept in statics by an earlier test in this
     * JVM is dropped, the manifest's provider is created, the storage has space.
     */
    static void freshAppProcess() {
        // Creates the download provider as a new process would from the manifest, before any
        // download code runs.
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Registers a file system for the files directory, so free-space checks in the download
        // code see available storage.
        org.robolectric.shadows.ShadowStatFs.registerStats(files, 100000, 100000, 100000);
        // Triples of class, static field name and new value: the download root and the
        // downloaded-file record, both moved under the files directory.
        Object[] statics = {DownedBookFileUtil.class, "root_dir", files.toString(),
                DownedBookFileUtil.class, "DOWNLOADED_FILE", files + File.separator + "downloaded_file"};
        try {
            // Takes the `Unsafe` singleton from its private static field and writes statics at
            // their base and offset, without going through `Field.set`.
            Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            uf.setAccessible(true);
            sun.misc.Unsafe u = (sun.misc.Unsafe) uf.get(null);
            // Steps through the array three entries at a time, one triple per field; the array
            // length must be a multiple of 3.
            for (int i = 0; i < statics.length; i += 3) {
                Field f = ((Class<?>) statics[i]).getDeclaredField((String) statics[i + 1]);
                // Boolean fields need `putBoolean` because `putObject` would write a reference
                // into a primitive slot; every other field takes the value as an object.
                if (f.getType() == boolean.class) u.putBoolean(u.staticFieldBase(f), u.staticFieldOffset(f), (Boolean) statics[i + 2]);
                else u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), statics[i + 2]);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The app started, the user logged in through LoginActivity and back on the main screen. */
    static MainActivity loggedIn(AppTest test, String phone) {
        // Calls go through the given test instance, since `startApp` and `login` are instance
        // methods.
        MainActivity main = test.startApp();
        test.login(phone);
        // The pause and resume make the main screen refresh with the logged-in user.
        backTo(main);
        return main;
    }

    /** The view of the dialog shown last, once it holds one with this id. */
    static View dialogWith(int id) {
        // Waits for both the dialog and the wanted view inside it, since the dialog may show
        // before its content is bound.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The 我的 tab, chosen as a tap on it does; its profile request saves the user id. */
    static MainActivity myTab(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        // The header shows "ID:" only after the profile request has answered, so this wait also
        // waits for that request.
        waitUntil(() -> text(main, R.id.text_my_home_head_id).startsWith("ID:"));
        return main;
    }

    /** From the 书屋 tab: the book, then 阅读 on its details; the reader showing chapter 1. */
    static ActivityController<Activity> openReader(MainActivity main, String book) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Tab index 1 is the book list; the title must be shown there before `click` can find it.
        waitUntil(() -> texts(main).contains(book));
        click(main, book);
        Activity details = next(main);
        waitUntil(() -> texts(details).contains(book));
        details.findViewById(R.id.linear_comic_read).performClick();
        ActivityController<Activity> reader = nextC(details);
        // Waits until the first chapter's title is shown, which means its content has loaded.
        waitUntil(() -> text(reader.get(), R.id.text_main_title_center).startsWith("第一章"));
        // 下一章 needs the chapter count, which the book's info brings.
        waitUntil(() -> {
            // Reads the reader's private `total_num` through reflection; a reflection failure is
            // rethrown unchecked because the lambda cannot throw checked exceptions.
            try {
                return field(reader.get().getClass(), "total_num").get(reader.get()) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return reader;
    }

    /** The user leaves the activity for another screen and comes back to it. */
    static void backTo(Activity a) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause followed by resume, with no stop, is enough to run the activity's `onResume` work
        // again.
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
    }

    /** The next app screen the activity starts, opened; its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> nextC(Activity from) {
        Intent[] found = new Intent[1];
        // The one-element array carries the intent out of the lambda. Each poll consumes the next
        // started intent, so intents without a component are dropped until an explicit one comes.
        waitUntil(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null && found[0].getComponent() != null);
        try {
            // Builds the activity class named by the intent with that intent, and `setup` takes it
            // through create, start and resume.
            return Robolectric.buildActivity((Class<T>) Class.forName(found[0].getComponent().getClassName()), found[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** WeChat's answer to a recharge order, as its SDK delivers it to WXPayEntryActivity. */
    static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The recharge marker in `extData` routes the answer to recharge handling rather than to
        // another kind of payment.
        resp.extData = ReChargeFragment.PAY_EXT_RECHARGE;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        // The content, version and package are passed both as extras and to the checksum call
        // below, so all three must stay in step.
        int version = 0x27000D00;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName()).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, wx));
        // The entry activity finishes once it has handled the answer; this assertion checks that
        // it did.
        assertTrue(open(intent).isFinishing());
    }

    /** The status of the user's order with this summary on the backend, or null. */
    String order(String phone, String summary) {
        // Scans the backend user's `orders` list, which must exist for the cast to succeed.
        for (Object o : (List<?>) server.user(phone).get("orders")) {
            // Converts each order through fastjson into a map, so that orders of any shape are
            // read by their `summary` and `status` keys.
            Map<?, ?> m = (Map<?, ?>) JSON.toJSON(o);
            if (summary.equals(m.get("summary"))) return (String) m.get("status");
        }
        // Null when no order has that summary, which the callers' waits rely on until the order is
        // created.
        return null;
    }

    /**
     * The visible texts are gathered by `AppStart.visibleTexts`, so checks such as `contains` only
     * see text currently on screen.
     */
    static List<String> texts(Activity a) { return AppStart.visibleTexts(a); }

    /**
     * The id must belong to a `TextView` in the activity, or the cast fails.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** A tap on the shown text's nearest clickable view. */
    static void click(Activity a, String text) {
        // The text must be shown somewhere in the window; the search then climbs parents until it
        // reaches a view with a click listener, such as a list row around a label.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so a text on a hidden page or view is never matched.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Depth-first search in child order; the first shown match wins, which matters when a text
        // appears twice.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static int recordCount(View page) {
        // Counts the adapter's items, not the laid-out rows, so records loaded but off screen are
        // counted too.
        return ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recycler_consume)).getAdapter().getItemCount();
    }

    /** A finger scrolling the page's list to its end and pulling it up past the spring's limit (load more). */
    static void pullUp(View page) {
        ViewGroup spring = page.findViewById(R.id.spring_bookshelf_collect);
        // Scrolls the spring's content far past any real height, which leaves it at its end.
        spring.getChildAt(0).scrollTo(0, 1000000);
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 pixels above the spring's bottom edge, at its horizontal centre.
        float x = spring.getWidth() / 2f, y = spring.getHeight() - 10;
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 pixels each, at 20 ms steps, drag the finger up 400 pixels in total.
        for (int d = 20; d <= 400; d += 20) spring.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y - d, 0));
        // Lifts at 420 ms, 400 pixels above the start, which releases the pull and triggers
        // loading more.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}

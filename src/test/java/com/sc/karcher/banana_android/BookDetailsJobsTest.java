/*
 * Robolectric tests that drive a book's details screen and the screens it leads to: contents,
 * comic reader, gift and pay dialogs, reward records and comments. Each test taps shown text or
 * view ids and then checks both the screen and the records the test backend holds for a phone.
 * Most tests log in with a phone number of their own, so the shelf, orders and comments they check
 * hold only their own records. book() opens a book and keeps its details screen in lastDetails, so
 * later next() or follow() calls can pick up what it starts. find(), shows() and tap() search only
 * shown views, so text on a hidden tab or a closed dialog never matches.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sc.karcher.banana_android.activity.AllCommentsActivity;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.DaShangRecordActivity;
import com.sc.karcher.banana_android.activity.FictionAndComicDetailsTableActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.ToCommentActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Issue 15: a book's details, its contents, comments and rewards (J15-J17, J26-J31), reached from the 书屋 tab. */
public class BookDetailsJobsTest extends AppTest {

    /** The app keeps its preferences in statics, which outlive each test's application here: each test starts and ends with none. */
    @Test
    public void j15_viewsBookDetails() {
        // book() returns only once the details title equals the name, so the texts below are
        // already bound.
        FictionAndComicDetailsActivity d = book(startApp(), "都市鉴宝师");
        // shows() compares whole texts, so each string must be the entire text of one shown
        // TextView.
        for (String t : new String[]{"完结", "林间月", "共5章", "第1章  第一章 旧货街", "最新章节：第五章 尘埃落定"}) assertTrue(t, shows(root(d), t));
        assertTrue(text(root(d), R.id.tv_des).startsWith("古玩街小学徒陈默"));
        // The coin total fills in after the rest of the details, so it is waited for rather than
        // read at once; only its shape is checked, since other tests may add rewards.
        waitUntil(() -> text(root(d), R.id.all_get_coins).matches("（共计收到\\d+币）"));
        assertTrue(text(root(d), R.id.tv_comment_num).matches("\\(\\d+\\)"));
    }

    @Test
    public void j16_addsBookToShelfAndRemovesIt() {
        String phone = "13920215160";
        MainActivity main = startApp();
        login(phone);
        FictionAndComicDetailsActivity d = book(main, "星河剑主");
        // Tapping collect while logged in adds the book; the shelf then holds the id "1" for 星河剑主.
        click(d, R.id.linear_comic_collect);
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertEquals("书架中", text(root(d), R.id.text_comic_collect));
        assertEquals(Collections.singletonList("1"), held(phone, "shelf"));
        // Opened again, the details say the book is on the shelf, and the tap removes it.
        FictionAndComicDetailsActivity again = book(main, "星河剑主");
        assertEquals("书架中", text(root(again), R.id.text_comic_collect));
        click(again, R.id.linear_comic_collect);
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        assertEquals("加入收藏", text(root(again), R.id.text_comic_collect));
        assertTrue(held(phone, "shelf").isEmpty());
        // The reader's own collect button is checked on another book, the comic 少年猎魔团, whose id on
        // the shelf is "5".
        ComicReadContentActivity reader = comicReader(main);
        click(reader, R.id.linear_comic_bottom_collect);
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertEquals("已收藏", text(root(reader), R.id.icon_comic_bottom_collect_text));
        assertEquals(Collections.singletonList("5"), held(phone, "shelf"));
        // The reader then reloads the book, which colours the label blue.
        waitUntil(() -> ((TextView) reader.findViewById(R.id.icon_comic_bottom_collect_text)).getCurrentTextColor() == 0xFF1593F8);
        click(reader, R.id.linear_comic_bottom_collect);
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        assertTrue(held(phone, "shelf").isEmpty());
    }

    @Test
    public void j16_collectingLoggedOutAsksToLogIn() {
        MainActivity main = startApp();
        FictionAndComicDetailsActivity d = book(main, "星河剑主");
        // Logged out, the details screen asks to log in instead of calling the backend.
        click(d, R.id.linear_comic_collect);
        assertTrue(shows(root(d), "您尚未登录，是否前往登录？"));
        tap(root(d), "确定");
        assertTrue(next(d) instanceof LoginActivity);
        ComicReadContentActivity reader = comicReader(main);
        click(reader, R.id.linear_comic_bottom_collect);
        // The reader's prompt has different wording from the details screen's, so each is matched
        // exactly.
        assertTrue(shows(root(reader), "你还尚未登录哦，是否前往登录?"));
    }

    /** A book the server no longer has: its details get no data, and 收藏, 阅读 and 听书 do nothing. */
    @Test
    public void j16_collectOrReadABookTheServerNoLongerHas() throws Exception {
        MainActivity main = startApp();
        login("13920215161");
        // Book id 99 is one the backend doesn't have.
        FictionAndComicDetailsActivity.skipToThe(main, "99", "1");
        FictionAndComicDetailsActivity d = next(main);
        // Waiting for the private infoData field to be set by reflection shows the reply has been
        // handled before the taps begin.
        waitUntil(() -> {
            try {
                return field(FictionAndComicDetailsActivity.class, "infoData").get(d) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Each tap gets time to act before the next, so a screen started late would still be
        // caught below.
        for (int id : new int[]{R.id.linear_comic_collect, R.id.linear_comic_read, R.id.linear_comic_voice}) {
            click(d, id);
            settle(100);
        }
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void j17_contentsShowOneListAfterARecreation() {
        click(book(startApp(), "星河剑主"), R.id.go_contents);
        // follow() rather than next() gives the controller, which the recreation below needs.
        ActivityController<FictionAndComicDetailsTableActivity> ctl = follow(lastDetails);
        waitUntil(() -> shows(root(ctl.get()), "第五章 星河初现"));
        ctl.recreate();
        View table = root(ctl.get());
        waitUntil(() -> shows(table, "第五章 星河初现"));
        // A recreation that added the contents list again would leave two children in fl_content.
        assertEquals(1, ((ViewGroup) table.findViewById(R.id.fl_content)).getChildCount());
    }

    @Test
    public void j17_picksChaptersFromTheContents() {
        String phone = "13920215170";
        MainActivity main = startApp();
        login(phone);
        // The coins let a paid chapter open without a charge prompt.
        server.creditCoins(phone, 100);
        click(book(main, "星河剑主"), R.id.go_contents);
        FictionAndComicDetailsTableActivity table = next(lastDetails);
        waitUntil(() -> shows(root(table), "第五章 星河初现"));
        assertEquals("共5章", text(root(table), R.id.tv_count));
        // Opens the range picker; choosing "0~5" relabels the header and lists chapters one to
        // five.
        click(table, R.id.tv_current_container);
        settle(100);
        tap(root(table), "0~5");
        assertEquals("选章(0-5)", text(root(table), R.id.tv_current));
        tap(root(table), "第二章 断剑星灵");
        // The reader learns the chapter through the "number" extra, so tapping 第二章 must send "2".
        assertEquals("2", ((FictionReadContentActivity) next(table)).getIntent().getStringExtra("number"));
        tap(root(table), "第四章 外门风波");
        assertEquals("4", ((FictionReadContentActivity) next(table)).getIntent().getStringExtra("number"));
    }

    @Test
    public void j17_paidChapterNeedsLoginAndCoins() {
        click(book(startApp(), "星河剑主"), R.id.go_contents);
        // The controller is kept so the screen can be paused and resumed around the login below.
        ActivityController<FictionAndComicDetailsTableActivity> ctl = follow(lastDetails);
        View table = root(ctl.get());
        waitUntil(() -> shows(table, "第五章 星河初现"));
        // Chapter five is paid, so a logged-out tap asks for a login first.
        tap(table, "第五章 星河初现");
        waitUntil(() -> shows(table, "您尚未登录，是否前往登录？"));
        tap(table, "确定");
        assertTrue(next(ctl.get()) instanceof LoginActivity);
        ctl.pause();
        login("13920215171");
        // Resuming after the login retries the chapter; the new account has no coins, so the price
        // check fails with the 20-coin message.
        ctl.resume();
        waitUntil(() -> "书币不足，本章需要20书币，请先充值".equals(lastToast()));
    }

    @Test
    public void j26_rewardsBookWithGifts() {
        String phone = "13920215260";
        MainActivity main = startApp();
        login(phone);
        // A balance of 100 gives the gift dialog a known number to show and to charge against.
        server.creditCoins(phone, 100);
        FictionAndComicDetailsActivity d = book(main, "都市鉴宝师");
        View gifts = giftDialog(d, R.id.ll_bounty);
        assertTrue(shows(gifts, "（书币余额:100）"));
        tap(gifts, "咖啡");
        assertEquals("1", text(gifts, R.id.tv_num));
        click(gifts, R.id.tv_add);
        assertEquals("2", text(gifts, R.id.tv_num));
        // Two coffees cost 40 in all, so one costs 20.
        assertEquals("40", text(gifts, R.id.tv_count));
        click(gifts, R.id.tv_commit);
        waitUntil(() -> shows(dialog(), "打赏成功"));
        // 100 credited, less the 40 spent, leaves 60 with the backend.
        assertEquals(60, server.user(phone).get("money"));
        // The backend names a reader "书友" plus the last four digits of the phone, here 书友5260.
        String nick = "书友" + phone.substring(7);
        // The reward must reach both the history list and the ranking list.
        waitUntil(() -> shows(d.findViewById(R.id.rv_bounty_his), nick) && shows(d.findViewById(R.id.rv_bounty), nick));
        assertTrue(text(root(d), R.id.all_get_coins).matches("（共计收到\\d+币）"));
    }

    @Test
    public void j26_rewardRanksAfterTheThirdShowNoMedal() throws IOException {
        // Phones 5262 to 5265 give 4, 3, 2 and 1 flowers, so 书友5265 ranks fourth.
        for (int i = 1; i <= 4; i++) flowers("1392021526" + (1 + i), 5 - i);
        FictionAndComicDetailsActivity d = book(startApp(), "星河剑主");
        RecyclerView ranks = d.findViewById(R.id.rv_bounty);
        waitUntil(() -> ranks.getAdapter().getItemCount() == 4 && ranks.findViewHolderForAdapterPosition(0) != null);
        // A scroll reuses the first place's view for the fourth.
        RecyclerView.ViewHolder first = ranks.findViewHolderForAdapterPosition(0);
        // Binding position 3 into place one's holder copies what a scroll does when it reuses a
        // view.
        ranks.getAdapter().bindViewHolder(first, 3);
        assertEquals("书友5265", text(first.itemView, R.id.tv_name));
        // A medal left over from first place would show a drawable here.
        assertNull(((ImageView) first.itemView.findViewById(R.id.iv_bg)).getDrawable());
        assertNull(((ImageView) first.itemView.findViewById(R.id.in_index)).getDrawable());
    }

    /** The reader with this phone gives book 1 that many flowers (10 coins each), through the backend as the gift dialog does. */
    private void flowers(String phone, int count) throws IOException {
        String token = server.tokenFor(phone);
        // Crediting exactly the price and expecting 0 afterwards proves the reward spent all of
        // it.
        server.creditCoins(phone, 10 * count);
        http("api/Book/doReward", "usertoken=" + token + "&pid=1&gift_key=flower&money=10&count=" + count);
        assertEquals(0, server.user(phone).get("money"));
    }

    @Test
    public void j26_giftChecks() {
        String phone = "13920215261";
        FictionAndComicDetailsActivity d = book(startApp(), "都市鉴宝师");
        // Logged out, the history button opens the login screen instead of the gift dialog.
        click(d, R.id.ll_bounty_his);
        assertTrue(next(d) instanceof LoginActivity);
        login(phone);
        server.creditCoins(phone, 100);
        View gifts = giftDialog(d, R.id.ll_bounty_his);
        // Adding to the count with no gift picked is refused.
        click(gifts, R.id.tv_add);
        assertEquals("请先选择礼物", lastToast());
        click(gifts, R.id.tv_commit);
        assertEquals("请选择礼物", lastToast());
        View again = giftDialog(d, R.id.ll_bounty);
        tap(again, "鲜花");
        // One tap on 鲜花 sets the count to 1, and one delete brings it to 0.
        click(again, R.id.tv_del);
        assertEquals("0", text(again, R.id.tv_num));
        click(again, R.id.tv_commit);
        assertEquals("礼物数量不能为0", lastToast());
        View third = giftDialog(d, R.id.ll_bounty);
        // The castle costs more than the 100 credited, so the backend refuses it and the balance
        // below stays at 100.
        tap(third, "城堡");
        click(third, R.id.tv_commit);
        waitUntil(() -> "书币不足，请先充值".equals(lastToast()));
        assertEquals(100, server.user(phone).get("money"));
    }

    @Test
    public void j27_rewardsThroughWeChatPay() {
        String phone = "13920215270";
        MainActivity main = startApp();
        login(phone);
        tap(root(main), "都市鉴宝师");
        // The controller is kept so the details can be paused while the pay entry screen runs,
        // then resumed.
        ActivityController<FictionAndComicDetailsActivity> ctl = follow(main);
        FictionAndComicDetailsActivity d = ctl.get();
        waitUntil(() -> text(root(d), R.id.text_main_title_center).equals("都市鉴宝师"));
        click(d, R.id.linear_comic_reward);
        waitUntil(() -> shows(dialog(), "10元"));
        View amounts = dialog();
        tap(amounts, "10元");
        click(amounts, R.id.btn_comic_reward);
        // The app hands the order's pay request to the WeChat SDK, which finds no WeChat here.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // The order is recorded before any payment, so it must still read 10 and unpaid.
        Map<?, ?> order = (Map<?, ?>) held(phone, "orders").get(0);
        assertEquals("10 unpaid", order.get("money") + " " + order.get("status"));
        // WeChat's answer to WXPayEntryActivity, as its SDK builds it: only this test says the order was paid.
        ctl.pause();
        Bundle paid = new Bundle();
        // A fresh PayResp carries error code 0, the SDK's success code.
        new PayResp().toBundle(paid);
        String content = "weixin://sendresp?appid=" + BaseApplication.APP_ID;
        int sdk = 0x27000D00;
        // The extras copy what the SDK reads from an intent before it hands the response to
        // WXPayEntryActivity.
        Intent wx = new Intent(d, WXPayEntryActivity.class).putExtras(paid).putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, sdk).putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // The entry screen finishes as soon as it has passed the result on.
        assertTrue(open(wx).isFinishing());
        ctl.resume();
        // The success toast shows only after the details screen comes back to the front.
        assertEquals("您已打赏成功", lastToast());
    }

    @Test
    public void j27_rewardLoggedOutAsksToLogIn() {
        FictionAndComicDetailsActivity d = book(startApp(), "都市鉴宝师");
        click(d, R.id.linear_comic_reward);
        assertTrue(shows(root(d), "您尚未登录，是否前往登录？"));
    }

    @Test
    public void j28_showsAllRewardRecords() {
        String phone = "13920215280";
        MainActivity main = startApp();
        login(phone);
        // Fifty coins is enough for one milk tea.
        server.creditCoins(phone, 50);
        FictionAndComicDetailsActivity d = book(main, "星河剑主");
        View gifts = giftDialog(d, R.id.ll_bounty);
        tap(gifts, "奶茶");
        click(gifts, R.id.tv_commit);
        waitUntil(() -> shows(dialog(), "打赏成功"));
        // Gives the details time to reload their reward list before 更多 is tapped.
        settle(300);
        click(d, R.id.tv_his_more);
        DaShangRecordActivity records = next(d);
        waitUntil(() -> shows(root(records), "书友" + phone.substring(7)));
    }

    @Test
    public void j28_bookWithoutRewardsShowsTheEmptyView() {
        MainActivity main = startApp();
        click(main, R.id.girl_channel);
        // 午夜图书馆 is on the girls' channel and has no rewards, so the records screen shows its empty
        // view.
        click(book(main, "午夜图书馆"), R.id.tv_his_more);
        DaShangRecordActivity records = next(lastDetails);
        waitUntil(() -> shows(root(records), "暂无数据"));
    }

    @Test
    public void j29_readsAllComments() {
        MainActivity main = startApp();
        login("13920215290");
        AllCommentsActivity all = allComments(post(book(main, "星河剑主"), "剑灵星璃太可爱了 5290"));
        waitUntil(() -> shows(root(all), "剑灵星璃太可爱了 5290"));
    }

    @Test
    public void j30_likesAComment() {
        String phone = "13920215300";
        MainActivity main = startApp();
        login(phone);
        AllCommentsActivity all = allComments(post(book(main, "星河剑主"), "林川加油 5300"));
        waitUntil(() -> shows(root(all), "林川加油 5300"));
        tap(root(all), "林川加油 5300");
        waitUntil(() -> "点赞成功".equals(lastToast()));
        // One tap on the comment's row gives one like.
        assertEquals(1, ((Map<?, ?>) held(phone, "comments").get(0)).get("zan_num"));
    }

    @Test
    public void j31_postsAComment() {
        String phone = "13920215310";
        MainActivity main = startApp();
        login(phone);
        post(book(main, "星河剑主"), "好看，追更中 5310");
        Map<?, ?> c = (Map<?, ?>) held(phone, "comments").get(0);
        // The comment is stored against book id 1 with its exact text.
        assertEquals("1 好看，追更中 5310", c.get("book_id") + " " + c.get("content"));
    }

    @Test
    public void j29_j30_j31_commentChecksAndLoggedOut() {
        MainActivity main = startApp();
        login("13920215311");
        FictionAndComicDetailsActivity d = book(main, "星河剑主");
        click(d, R.id.ll_comment);
        ToCommentActivity write = next(d);
        // Publishing an empty comment is refused with a toast and no request.
        click(write, R.id.linear_comments_publish);
        assertEquals("请输入您的评论哦", lastToast());
        write.onBackPressed();
        settle(100);
        // This comment, posted while logged in, gives the logged-out list below something to tap.
        post(d, "写给未登录的检查 5311");
        // Log out on the 我的 tab, back to 书屋.
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab 4 is 我的, whose bottom button logs out and opens the login screen.
        tabs.setCurrentTab(4);
        settle(300);
        click(main, R.id.btn_login_bottom);
        assertTrue(next(main) instanceof LoginActivity);
        tabs.setCurrentTab(1);
        d = book(main, "星河剑主");
        AllCommentsActivity all = allComments(d);
        // Opening all comments while logged out asks to log in at once.
        assertTrue(shows(root(all), "您尚未登录，是否前往登录？"));
        // Cancelling keeps the list open and lets it load.
        tap(root(all), "取消");
        waitUntil(() -> shows(root(all), "写给未登录的检查 5311"));
        // Liking a comment while logged out asks for a login again.
        tap(root(all), "写给未登录的检查 5311");
        waitUntil(() -> shows(root(all), "您尚未登录，是否前往登录？"));
        click(d, R.id.ll_comment);
        ToCommentActivity loggedOut = next(d);
        // Typed text gets past the empty check, so the login check is what stops the post.
        type(loggedOut, R.id.edit_comments_bottom, "未登录的评论");
        click(loggedOut, R.id.linear_comments_publish);
        waitUntil(() -> shows(root(loggedOut), "您尚未登录，是否前往登录？"));
    }

    @Test
    public void j29_j31_commentTapsBeforeTheBookHasComeWaitForIt() throws Exception {
        MainActivity main = startApp();
        Intent intent = new Intent(main, FictionAndComicDetailsActivity.class).putExtra("book_id", "1").putExtra("type", "1");
        // Only create and start have run, so the book's data has not been asked for or shown yet.
        ActivityController<FictionAndComicDetailsActivity> ctl = Robolectric.buildActivity(FictionAndComicDetailsActivity.class, intent).create().start();
        FictionAndComicDetailsActivity d = ctl.get();
        // Tapped before the book's data has come, 更多 and 写评论 open nothing yet.
        click(d, R.id.ll_more);
        // The click on 更多 leaves ButterKnife's shared debounce flag off until the main looper
        // runs; setting it back lets the next click through at once.
        field(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled").set(null, true); // a finger's next tap
        click(d, R.id.ll_comment);
        assertNull(shadowOf(d).getNextStartedActivity());
        // Finishing the lifecycle loads the book; after that, 更多 must open the comments.
        ctl.postCreate(null).resume().visible();
        waitUntil(() -> text(root(d), R.id.text_main_title_center).equals("星河剑主"));
        assertTrue(allComments(d) != null);
    }

    // ---------------------------------------------------------------- helpers

    private FictionAndComicDetailsActivity lastDetails;

    /** Taps the book on MainActivity's current tab and waits for its details. */
    private FictionAndComicDetailsActivity book(Activity main, String name) {
        // Lists fill in after the tab shows, so the name must appear before it can be tapped.
        waitUntil(() -> shows(root(main), name));
        tap(root(main), name);
        FictionAndComicDetailsActivity d = next(main);
        waitUntil(() -> text(root(d), R.id.text_main_title_center).equals(name));
        // Kept for tests that follow what the details screen starts after other helpers have run.
        return lastDetails = d;
    }

    private ComicReadContentActivity comicReader(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        click(book(main, "少年猎魔团"), R.id.linear_comic_read);
        ComicReadContentActivity reader = next(lastDetails);
        waitUntil(() -> text(root(reader), R.id.text_main_title_center).equals("少年猎魔团"));
        return reader;
    }

    private static View giftDialog(FictionAndComicDetailsActivity d, int button) {
        // Lets an earlier dialog finish closing first.
        settle(300);
        // Holding the previous dialog makes the wait end only on a new one, since an old gift
        // dialog would also show "打赏礼物".
        View before = dialog();
        d.findViewById(button).performClick();
        waitUntil(() -> dialog() != before && shows(dialog(), "打赏礼物"));
        return dialog();
    }

    /** Writes a comment on ToCommentActivity and goes back to the details. */
    private static FictionAndComicDetailsActivity post(FictionAndComicDetailsActivity d, String comment) {
        click(d, R.id.ll_comment);
        ToCommentActivity write = next(d);
        type(write, R.id.edit_comments_bottom, comment);
        click(write, R.id.linear_comments_publish);
        // The confirmation dialog shows only after the backend has taken the comment.
        waitUntil(() -> shows(dialog(), "您的评论已发布"));
        tap(dialog(), "返回");
        // Going back to the details takes a moment after the dialog closes.
        settle(300);
        return d;
    }

    private static AllCommentsActivity allComments(FictionAndComicDetailsActivity d) {
        click(d, R.id.ll_more);
        return next(d);
    }

    /** The next screen the activity starts, opened and kept by its controller (for pause and resume). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> follow(Activity from) {
        // A one-slot array lets the lambda hand out the intent it found.
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // A fresh activity is built from the captured intent and set up, so the test holds its
            // controller.
            return Robolectric.buildActivity((Class<T>) Class.forName(found[0].getComponent().getClassName()), found[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private List<?> held(String phone, String key) {
        // The backend keeps each reader's records in a map; the key names a list such as "shelf",
        // "orders" or "comments".
        return (List<?>) server.user(phone).get(key);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    static View root(Activity a) {
        // The decor view includes dialogs shown inside the window, such as the login prompts.
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        // Null when no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static View find(View v, String text) {
        // A hidden view hides all its children too, so the search stops there.
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the shown text's clickable view (itself or its row), as a finger on it does. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // The message lists the visible texts, to show what was on screen instead.
        if (v == null) throw new AssertionError("not shown: " + text + " in " + AppStart.visibleTexts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs what the click posted to the main thread before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

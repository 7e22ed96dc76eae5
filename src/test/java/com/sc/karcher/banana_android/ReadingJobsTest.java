/*
 * Exercises the novel reader, comic reader, listening screen, chapter reports and reading ads
 * under Robolectric against the test backend, tapping views and shown text as a user would and
 * waiting for results. Most tests go through details, which picks a tab, taps the book and waits
 * for the chapter count, then open reader or comic. Pages are turned with page and chapters
 * changed with go. Reading positions are read back from LitePal's BookList row for book 1 as
 * chapter/page, so position serves the novel 星河剑主. Some tests hold the backend's store monitor to
 * freeze its answers and check the screens before data arrives.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import book_reader.db.BookList;
import book_reader.util.DisplayUtils;
import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iflytek.cloud.SpeechSynthesizer;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.activity.min.TestActivity;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Issue 16: reading novels and comics, listening, reporting (J18-J20, J22, J23, J32, J60, TestActivity). */
public class ReadingJobsTest extends AppTest {
    /**
     * View ids shared by the tests: the novel reader's title, the comic chapter title, and the
     * next-chapter buttons of the novel and comic readers.
     */
    static final int TITLE = R.id.text_main_title_center, COMIC_TITLE = R.id.text_comic_content_chapter_title,
            NEXT = R.id.linear_next_chapter, LAST = R.id.linear_comic_bottom_last;

    @Test
    public void j18_readsNovelPagesOnToTheNextChapterAndBack() throws Exception {
        Activity details = details(startApp(), "星河剑主", 1), r = reader(details);
        assertEquals("第一章 青石镇的少年", text(r, TITLE));
        // pagesToTheChapterEnd returns as soon as the chapter part of the position changes, so the
        // reader now sits on chapter 2, page 1.
        assertTrue(pagesToTheChapterEnd(r) > 1);
        assertEquals("第二章 断剑星灵", text(r, TITLE));
        assertEquals("2/1", position());
        // The reader stores each chapter's text under the book id in the files directory, keeping
        // the ideographic-space indents.
        assertTrue(new String(Files.readAllBytes(new File(r.getFilesDir(), "1/第1章.txt").toPath()), StandardCharsets.UTF_8).startsWith("\u3000\u3000青石镇坐落在苍岚山脚下"));
        page(r, true);
        assertEquals("2/2", position());
        // Two turns back go from 2/2 to 2/1 and then across the chapter start into chapter 1.
        page(r, false);
        page(r, false);
        assertEquals("第一章 青石镇的少年", text(r, TITLE));
        assertEquals("1/1", position());
        // A left-side tap on the first page of chapter 1 only toasts.
        tap(r, 0.1f);
        assertEquals("已经是第一页了!", lastToast());
        tap(r, 0.5f); // the bars, with 下一章 and 上一章
        go(r, NEXT, TITLE, "第二章 断剑星灵");
        r.findViewById(R.id.linear_previous_chapter).performClick();
        waitUntil(() -> text(r, TITLE).equals("第一章 青石镇的少年") && position().equals("1/1"));
        go(r, NEXT, TITLE, "第二章 断剑星灵");
        page(r, true);
        r.finish();
        // Reading again from the details screen resumes at the kept chapter and page.
        Activity again = reader(details);
        assertEquals("第二章 断剑星灵", text(again, TITLE));
        assertEquals("2/2", position());
        assertTrue(BaseApplication.getSharedHelper().getValue("lastBookPage").contains("\"number\":2"));
    }

    @Test
    public void j19_paidChaptersOpenWithEnoughCoinsAndTheBalanceFalls() {
        MainActivity main = startApp();
        login("13930000191");
        server.creditCoins("13930000191", 50);
        Activity r = reader(details(main, "星河剑主", 1));
        // Chapters 4 and 5 are paid; the 50 credited coins cover both and leave the 10 asserted
        // below.
        for (String t : new String[]{"第二章 断剑星灵", "第三章 入门考核", "第四章 外门风波", "第五章 星河初现"}) go(r, NEXT, TITLE, t);
        assertEquals("5/1", position());
        Map<String, Object> user = server.user("13930000191");
        assertEquals(10, user.get("money"));
        // Purchases are recorded as book:chapter, here book 1, chapters 4 and 5.
        assertEquals("[\"1:4\",\"1:5\"]", user.get("bought").toString());
        r.findViewById(NEXT).performClick();
        assertEquals("没有下一章啦~", lastToast());
    }

    @Test
    public void j19_paidChapterAsksToLogInThenToRecharge() {
        Activity r = reader(details(startApp(), "星河剑主", 1));
        // Chapters 1 to 3 open without a login; the move to chapter 4 asks for one.
        for (String t : new String[]{"第二章 断剑星灵", "第三章 入门考核"}) go(r, NEXT, TITLE, t);
        r.findViewById(NEXT).performClick();
        waitUntil(() -> shown(r, "你还尚未登录哦，是否前往登录?"));
        click(r, "确定");
        assertTrue(next(r) instanceof LoginActivity);
        login("13930000192");
        r.findViewById(NEXT).performClick();
        // Logged in with 0 coins, the same move asks for a recharge, and the reader stays on
        // chapter 3.
        waitUntil(() -> shown(r, "你的书币不足！\n是否充值书币或开通VIP免广告?"));
        assertEquals("第三章 入门考核", text(r, TITLE));
        click(r, "充值VIP会员");
        assertTrue(next(r) instanceof RechargeActivity);
        assertEquals("3/1", position());
        assertEquals(0, server.user("13930000192").get("money"));
    }

    @Test
    public void j20_changesThemeAndFontSize() {
        Activity r = reader(details(startApp(), "星河剑主", 1));
        tap(r, 0.5f);
        r.findViewById(R.id.images_top_black_tags).performClick();
        assertEquals(0xFF2E2F2D, pixel(r));
        // The theme choice is kept in the shared preference book_read_color.
        assertEquals("7", BaseApplication.getSharedHelper().getValue("book_read_color"));
        // Counts chapter 1's pages at the starting font size; this leaves the reader in chapter 2.
        int pages = pagesToTheChapterEnd(r);
        clickUntilToast(r, R.id.text_font_increase, "字体已经最大了哦!");
        // 上一章 returns to chapter 1, page 1, so the pages can be counted again at the larger size.
        click(r, "上一章");
        waitUntil(() -> position().equals("1/1"));
        // The theme stays, and the larger text is paged anew: the same chapter has more pages.
        assertEquals(0xFF2E2F2D, pixel(r));
        assertTrue(pagesToTheChapterEnd(r) > pages);
    }

    @Test
    public void j20_fontSizeStopsAtItsMinimum() {
        Activity r = reader(details(startApp(), "星河剑主", 1));
        tap(r, 0.5f);
        // Shrinking the font down to its minimum leaves the kept position on the first page.
        clickUntilToast(r, R.id.text_font_reduction, "字体已经最小了哦!");
        assertEquals("1/1", position());
    }

    @Test
    public void j22_readsComicChaptersToBothEnds() {
        MainActivity main = startApp();
        login("13930000222");
        server.creditCoins("13930000222", 60);
        Activity c = comic(details(main, "机甲纪元", 2));
        // images lists the page file names of the shown chapter, so this asserts chapter 1's four
        // pages.
        assertEquals("[page_7_1_1, page_7_1_2, page_7_1_3, page_7_1_4]", images(c));
        c.findViewById(R.id.linear_comic_bottom_on).performClick();
        assertEquals("没有上一章了哦~", lastToast());
        for (String t : new String[]{"第2话 觉醒", "第3话 联邦学院", "第4话 第一次实战", "第5话 星际远征"}) go(c, LAST, COMIC_TITLE, t);
        c.findViewById(LAST).performClick();
        assertEquals("没有下一章啦~", lastToast());
        go(c, R.id.linear_comic_bottom_on, COMIC_TITLE, "第4话 第一次实战");
        assertEquals("[page_7_4_1, page_7_4_2, page_7_4_3, page_7_4_4]", images(c));
        // The 60 credited coins are all spent on the comic's paid chapters.
        assertEquals(0, server.user("13930000222").get("money"));
    }

    @Test
    public void j22_aReusedPageViewShowsItsOwnPage() {
        Activity c = comic(details(startApp(), "机甲纪元", 2));
        RecyclerView pages = c.findViewById(R.id.recycler_comic_reward);
        // Waits until the first page's view is bound and shows a loaded 720-wide page, so there is
        // a colour to compare.
        waitUntil(() -> pages.findViewHolderForAdapterPosition(0) != null && colour((ImageView) pages.findViewHolderForAdapterPosition(0).itemView) != 0);
        RecyclerView.ViewHolder first = pages.findViewHolderForAdapterPosition(0);
        ImageView view = (ImageView) first.itemView;
        int page1 = colour(view);
        // A quick scroll reuses the first page's view for the last page, then, before that page has come, for the first.
        pages.getAdapter().bindViewHolder(first, 3);
        pages.getAdapter().bindViewHolder(first, 0);
        // Lets any late image load finish; the view must still show page 1's colour and not an
        // image for page 4 that arrived afterwards.
        settle(1500);
        assertEquals(page1, colour(view));
    }

    /** The colour of the comic page the view shows (the backend's pages are solid, 720 wide), or 0 while none. */
    static int colour(ImageView page) {
        return page.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 720
                ? ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void j22_paidComicChapterAsksToLogInThenToRecharge() {
        Activity c = comic(details(startApp(), "少年猎魔团", 2));
        for (String t : new String[]{"第2话 第一次任务", "第3话 森林里的影子"}) go(c, LAST, COMIC_TITLE, t);
        c.findViewById(LAST).performClick();
        waitUntil(() -> shown(c, "你还尚未登录哦，是否前往登录?"));
        click(c, "确定");
        assertTrue(next(c) instanceof LoginActivity);
        login("13930000221");
        c.findViewById(LAST).performClick();
        waitUntil(() -> shown(c, "您的书币不足，是否前往充值？"));
        click(c, "确定");
        assertTrue(next(c) instanceof RechargeActivity);
        // After the recharge prompt, the comic still shows chapter 3's pages.
        assertEquals("[page_5_3_1, page_5_3_2, page_5_3_3, page_5_3_4]", images(c));
    }

    @Test
    public void j23_listensToAChapterChunkByChunk() {
        Activity details = details(startApp(), "星河剑主", 1);
        details.findViewById(R.id.linear_comic_voice).performClick();
        Activity v = next(details);
        assertTrue(shown(v, "听书"));
        v.findViewById(R.id.audio_player).performClick();
        waitUntil(() -> shown(v, "第一章 青石镇的少年"));
        assertTrue(BaseApplication.getSharedHelper().getValue("lastBookPage").contains("\"chapterName\":\"第一章 青石镇的少年\""));
        // Waits up to 15 seconds for the synthesizer to stop, settling 200 ms between checks.
        for (long end = System.currentTimeMillis() + 15000; SpeechSynthesizer.getSynthesizer().isSpeaking(); settle(200)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // One 100-character chunk after another, to the chapter's end, where the speaking stops.
        List<String> chunks = ShadowLog.getLogsForTag("Length").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(chunks.size() > 5);
        // Entry i of the Length log must start with i * 100; for example, the third chunk starts
        // with "200 - ".
        for (int i = 0; i < chunks.size(); i++) assertTrue(chunks.get(i).startsWith(i * 100 + " - "));
        // After a further pause no new chunk has started, so the speaking stopped at the chapter's
        // end.
        settle(1200);
        assertFalse(SpeechSynthesizer.getSynthesizer().isSpeaking());
        v.findViewById(R.id.audio_next).performClick();
        waitUntil(() -> shown(v, "第二章 断剑星灵") && SpeechSynthesizer.getSynthesizer().isSpeaking());
        v.findViewById(R.id.audio_previous).performClick();
        waitUntil(() -> shown(v, "第一章 青石镇的少年"));
    }

    /** Before the comic's book answer arrives (the backend still holds it), 下一话 waits for the chapter count. */
    @Test
    public void j22_nextChapterWaitsForTheBookAnswer() throws Exception {
        Activity details = details(startApp(), "机甲纪元", 2);
        details.findViewById(R.id.linear_comic_read).performClick();
        Activity c;
        // While this block holds the monitor, the comic opens without its book answer; leaving the
        // block lets the answer through.
        synchronized (backendStore()) {
            c = next(details);
            c.findViewById(LAST).performClick();
            assertEquals("未获取到总章节数", lastToast());
        }
        waitUntil(() -> text(c, COMIC_TITLE).startsWith("第1话") && !text(c, TITLE).isEmpty());
        go(c, LAST, COMIC_TITLE, "第2话 觉醒");
    }

    /** Before the comic's book answer arrives, 收藏 and 评论 do nothing; then 收藏 collects. */
    @Test
    public void j22_collectAndCommentsWaitForTheBookAnswer() throws Exception {
        MainActivity main = startApp();
        login("13930000223");
        Activity details = details(main, "机甲纪元", 2);
        details.findViewById(R.id.linear_comic_read).performClick();
        Activity c;
        synchronized (backendStore()) {
            c = next(details);
            c.findViewById(R.id.linear_comic_bottom_collect).performClick();
            c.findViewById(R.id.linear_comic_bottom_comments).performClick();
        }
        // Neither tap made while the answer was held started a screen.
        assertNull(shadowOf(c).getNextStartedActivity());
        waitUntil(() -> !text(c, TITLE).isEmpty());
        c.findViewById(R.id.linear_comic_bottom_collect).performClick();
        waitUntil(() -> "收藏成功".equals(lastToast()));
    }

    @Test
    public void j23_leavingTheScreenEndsTheReading() {
        Activity details = details(startApp(), "星河剑主", 1);
        details.findViewById(R.id.linear_comic_voice).performClick();
        // A controller is used instead of the activity, so the test can destroy the screen
        // mid-reading.
        ActivityController<Activity> v = RechargeJobsTest.nextC(details);
        v.get().findViewById(R.id.audio_player).performClick();
        waitUntil(() -> !ShadowLog.getLogsForTag("Length").isEmpty());
        settle(700);
        v.pause().stop().destroy();
        // The number of chunks begun when the screen was destroyed; no more may begin over the
        // next 1.5 seconds.
        int spoken = ShadowLog.getLogsForTag("Length").size();
        settle(1500);
        assertEquals(spoken, ShadowLog.getLogsForTag("Length").size());
    }

    @Test
    public void j32_reportsAChapterFromBothReaders() {
        MainActivity main = startApp();
        login("13930000321");
        Activity r = reader(details(main, "星河剑主", 1));
        go(r, NEXT, TITLE, "第二章 断剑星灵");
        report(r, "错别字过多", "第二段有错字");
        report(comic(details(main, "机甲纪元", 2)), "章节内容错乱", "图片顺序不对");
        // Flattens each stored complaint to book/number/reason/content/phone, so both reports,
        // from the novel and from the comic, are compared as one string.
        List<String> complaints = ((List<?>) server.user("13930000321").get("complaints")).stream().map(o -> {
            Map<?, ?> m = (Map<?, ?>) o;
            return m.get("book_id") + "/" + m.get("number") + "/" + m.get("reason") + "/" + m.get("content") + "/" + m.get("phone");
        }).collect(Collectors.toList());
        assertEquals("[1/2/错别字过多/第二段有错字/13930000321, 7/1/章节内容错乱/图片顺序不对/13930000321]", complaints.toString());
    }

    @Test
    public void j32_reportNeedsContentAndALogin() {
        Activity r = reader(details(startApp(), "星河剑主", 1));
        r.findViewById(R.id.linear_chasing_report).performClick();
        Activity report = next(r);
        // Submitting with no content only toasts. With content but no login, the screen asks the
        // user to log in again.
        report.findViewById(R.id.submit).performClick();
        assertEquals("请输入您的举报内容", lastToast());
        type(report, R.id.edit_feed_content, "内容");
        report.findViewById(R.id.submit).performClick();
        waitUntil(() -> shown(report, "登录已过期,请重新登录,是否前往重新登录?"));
    }

    @Test
    public void j60_readingAdsOnTheChosenPages() {
        Activity r = reader(details(startApp(), "星河剑主", 1));
        View popup = r.findViewById(R.id.ad_pupup_ll), banner = r.findViewById(R.id.ad_buttom_content);
        // The bottom banner is shown on the first page.
        waitUntil(() -> shown(banner, "广告"));
        page(r, true);
        settle(300);
        assertFalse(popup.isShown()); // page 2: none
        page(r, true);
        waitUntil(popup::isShown); // page 3: the page ad
        assertTrue(shown(popup, "广告") && shown(popup, "看小视频免30分钟广告>"));
        // The video button hides the page ad entirely (GONE).
        r.findViewById(R.id.tt_video_ad_button).performClick();
        waitUntil(() -> popup.getVisibility() == View.GONE);
        // One turn back and one forward return to page 3, which shows the page ad again.
        page(r, false);
        page(r, true);
        waitUntil(popup::isShown);
        r.findViewById(R.id.ad_pupup_close).performClick();
        assertFalse(popup.isShown());
    }

    @Test
    public void j60_aVipReadsWithoutAds() {
        MainActivity main = startApp();
        login("13930000601");
        server.setVip("13930000601", true);
        Activity details = details(main, "星河剑主", 1);
        // Waits until the details screen has set the static VIP flag before opening the reader.
        waitUntil(() -> DisplayUtils.isVIP);
        Activity r = reader(details);
        page(r, true);
        page(r, true);
        settle(500);
        assertFalse(r.findViewById(R.id.ad_pupup_ll).isShown());
        assertEquals(View.GONE, r.findViewById(R.id.ad_buttom_content).getVisibility());
        // The flag is static and outlives this test, so it is cleared for the tests that follow.
        DisplayUtils.isVIP = false;
    }

    @Test
    public void testActivity_opensATextFileInThePageReader() throws Exception {
        // The screen reads a fixed path of the phone's storage: the file is placed there, where the host allows.
        File file = new File("/storage/emulated/0/test4.txt"), storage = new File("/storage");
        // Records whether /storage was absent, so cleanup removes only the directories this test
        // made.
        boolean made = !storage.exists();
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        // 40 numbered lines joined by newlines, enough text to need more than one page.
        String s = IntStream.rangeClosed(1, 40).mapToObj(i -> "第" + i + "段：测试文本，用来翻页。").collect(Collectors.joining("\n"));
        Files.write(file.toPath(), s.getBytes(StandardCharsets.UTF_8));
        try {
            Activity t = open(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
            settle(200);
            assertEquals(0xFFEFE6C8, pixel(t));
            Bitmap first = snapshot(t);
            tap(t, 0.9f);
            settle(100);
            // A tap at 90% of the width turns the page, so the drawn page must differ from the
            // first one.
            assertFalse(first.sameAs(snapshot(t))); // the next page
        } finally {
            file.delete();
            // Deletes parent directories upward while each delete succeeds; File.delete fails on a
            // non-empty directory, which ends the loop.
            if (made) for (File f = file.getParentFile(); f != null && f.delete(); ) f = f.getParentFile();
        }
    }

    /** Held by a test, the backend answers no request until it is let go, as a slow network. */
    Object backendStore() throws Exception {
        // Reads the server's private store field by reflection; tests synchronize on it to hold
        // the backend's answers.
        return field(backend.BackendServer.class, "store").get(server);
    }

    /** The book's details screen, reached from its tab (1 书屋, 2 漫画) by a tap on the book. */
    static Activity details(MainActivity main, String book, int tab) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        waitUntil(() -> shown(main, book));
        click(main, book);
        Activity details = next(main);
        // The chapter count text, such as 共5章, marks the point where the book's details have
        // loaded.
        waitUntil(() -> AppStart.visibleTexts(details).stream().anyMatch(t -> t.matches("共\\d+章")));
        return details;
    }

    /** The novel reader opened with 开始阅读, the first-run hint closed. */
    static Activity reader(Activity details) {
        details.findViewById(R.id.linear_comic_read).performClick();
        Activity r = next(details);
        // The wait also needs the BookList row of book 1, which position() reads afterwards.
        waitUntil(() -> text(r, TITLE).startsWith("第") && LitePal.where("bookId=?", "1").findFirst(BookList.class) != null);
        // Closes the first-run hint if it covers the page, so the page taps reach the page widget.
        if (r.findViewById(R.id.tip_container).isShown()) r.findViewById(R.id.tip_container).performClick();
        return r;
    }

    static Activity comic(Activity details) {
        details.findViewById(R.id.linear_comic_read).performClick();
        Activity c = next(details);
        // A non-empty top title is taken as the sign that the book's answer has arrived.
        waitUntil(() -> text(c, COMIC_TITLE).startsWith("第1话") && !text(c, TITLE).isEmpty());
        return c;
    }

    /** Reports the reader's chapter; the success dialog's button closes the screen. */
    static void report(Activity reader, String reason, String content) {
        reader.findViewById(R.id.linear_chasing_report).performClick();
        Activity report = next(reader);
        click(report, reason);
        type(report, R.id.edit_feed_content, content);
        type(report, R.id.edit_feed_phone, "13930000321");
        report.findViewById(R.id.submit).performClick();
        // Waits for the success dialog, the latest dialog that has a back button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.back) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertTrue(report.isFinishing());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The kept reading position of book 1 (BookList): "chapter/page". */
    static String position() {
        // b is null until the reader has stored book 1's row, which is why reader() waits for that
        // row.
        BookList b = LitePal.where("bookId=?", "1").findFirst(BookList.class);
        return b.getBookNumber() + "/" + b.getPageNumber();
    }

    /** Turns a page with a tap on its right (or left) side. */
    static void page(Activity r, boolean forward) {
        String before = position();
        // A page ad that came with the last turn is closed first, as the reader closes it.
        settle(100);
        if (r.findViewById(R.id.ad_pupup_ll).isShown()) r.findViewById(R.id.ad_pupup_close).performClick();
        tap(r, forward ? 0.9f : 0.1f);
        // Returns only once the kept position differs from the one read before the tap.
        waitUntil(() -> !position().equals(before));
    }

    /** Turns pages on into the next chapter; returns how many pages the chapter had. */
    static int pagesToTheChapterEnd(Activity r) {
        // Keeps the chapter with its slash, for example "1/", so that chapter 1 does not match
        // positions such as "10/3".
        String chapter = position().split("/")[0] + "/";
        int pages = 0;
        while (position().startsWith(chapter)) {
            page(r, true);
            // Fails on the 40th turn, which bounds the loop at 39 pages.
            assertTrue(++pages < 40);
        }
        return pages;
    }

    /** Taps a chapter button until the chapter shows (again while the novel reader lacks the chapter total). */
    static void go(Activity a, int button, int titleId, String title) {
        // Clears old toasts so the wait reacts only to a toast caused by this tap.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        waitUntil(() -> {
            // A 未获取到总章节数 toast means the tap came before the chapter total was known; the toast is
            // cleared and the button tapped again inside the same wait.
            if ("未获取到总章节数".equals(lastToast())) {
                ShadowToast.reset();
                a.findViewById(button).performClick();
            }
            return text(a, titleId).equals(title);
        });
    }

    static String images(Activity c) {
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) ((RecyclerView) c.findViewById(R.id.recycler_comic_reward)).getAdapter();
        // Strips everything up to the last slash and a trailing .png, so …/page_7_1_1.png becomes
        // page_7_1_1.
        return a.getData().stream().map(u -> u.toString().replaceAll(".*/|\\.png$", "")).collect(Collectors.toList()).toString();
    }

    static void clickUntilToast(Activity a, int id, String toast) {
        // Clicks at most 40 times, 30 ms apart, stopping as soon as the expected toast is the
        // latest one.
        for (int i = 0; !toast.equals(lastToast()); i++) {
            assertTrue(i < 40);
            a.findViewById(id).performClick();
            settle(30);
        }
    }

    /** A finger's tap on the page at the fraction of its width, through the window. */
    static void tap(Activity a, float fraction) {
        View page = a.findViewById(R.id.page_widget), root = a.getWindow().getDecorView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // x is the widget's left edge plus the width fraction and y is its vertical middle; for
        // example, 0.9 on a 1000-wide widget at x 0 gives 900.
        float x = at[0] + page.getWidth() * fraction, y = at[1] + page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, sent through the decor view, reach the
        // widget along the window's touch path.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Bitmap snapshot(Activity a) {
        View page = a.findViewById(R.id.page_widget);
        // Draws the page widget into a bitmap of its own size, for colour checks and page
        // comparisons.
        Bitmap b = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(b));
        return b;
    }

    static int pixel(Activity a) {
        // One pixel near the top-left corner stands for the page's background colour.
        return snapshot(a).getPixel(2, 2);
    }

    static boolean shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    static boolean shown(View v, String text) {
        return find(v, text) != null;
    }

    /** Taps the shown text, as a finger on it reaches the nearest view that handles clicks. */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        // A hidden view and all of its children are skipped.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Searches children depth first, in child order, and returns the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}

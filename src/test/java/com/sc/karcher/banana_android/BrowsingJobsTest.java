/*
 * Robolectric tests of the novel and comic home tabs and the lists they open: area, featured,
 * library, ranking, new and limited-free books. They also cover the banner, resuming the last book
 * read, the version offer, notification intents and leaving by pressing back twice. Static helpers
 * find views by exact shown text and act as a finger would: tap() climbs to a clickable parent,
 * pull() drags a SpringView, and tapBanner() clicks the page in view. Tests then wait for texts or
 * row counts from the test backend. The last two tests cut the network through the connectivity
 * shadow or pull lists past their end, and check the toasts and empty views.
 */
package com.sc.karcher.banana_android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.NewBookMoretionActivity;
import com.sc.karcher.banana_android.activity.min.*;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Issue 14: browsing the home tabs and the library. */
public class BrowsingJobsTest extends AppTest {

    /** The app keeps state in static fields, which outlive the test that set them (the host reuses its classes): each test starts afresh. */
    // ---- what a user sees and does

    static List<View> views(View root, Predicate<View> p) {
        // Walks depth first with a parent before its children, so results follow the layout order;
        // a hidden view's subtree is skipped.
        List<View> l = new ArrayList<>();
        // An empty list means nothing was shown.
        if (!root.isShown()) return l;
        if (p.test(root)) l.add(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(views(((ViewGroup) root).getChildAt(i), p));
        return l;
    }

    static List<String> texts(Activity a) { return AppStart.visibleTexts(a); }

    static View shown(Activity a, String text) {
        // Throws if the text is not shown, since get(0) finds no match.
        return views(a.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).get(0);
    }

    /** Taps the text, as a finger on it does: the nearest clickable view takes it. */
    static void tap(Activity a, String text) {
        View v = shown(a, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static void click(Activity a, int id) { a.findViewById(id).performClick(); }

    /** Picks a library filter and waits for the list it gives. */
    static void pick(Activity lib, String filter, int books) {
        tap(lib, filter);
        // The filter's reply may come later, so the row count is waited for.
        waitUntil(() -> rows(lib, R.id.recycler_four_home_type_content) == books);
    }

    /** Drags the SpringView's content down (refresh) or, scrolled to its end, up (load more). */
    static void pull(Activity a, int springId, boolean down) {
        SpringView s = a.findViewById(springId);
        // Scrolling the content to its end first makes an upward drag mean load more, not a
        // scroll.
        if (!down) s.getChildAt(0).scrollBy(0, 1000000);
        // The drag starts at the centre and moves 500 pixels down or up.
        float x = s.getWidth() / 2f, y = s.getHeight() / 2f, dy = down ? 500 : -500;
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 16 ms apart carry the finger 100, 200, up to 500 pixels, like a real drag.
        for (int i = 1; i <= 5; i++) s.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Leaves time for the refresh or load request and its reply.
        settle(400);
    }

    static int rows(Activity a, int recyclerId) { return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount(); }

    static ViewPager banner(Activity a) { return (ViewPager) views(a.findViewById(R.id.banner_fiction_search_top), v -> v instanceof ViewPager).get(0); }

    /** Swipes the home banner to page i and taps it. */
    static void tapBanner(Activity a, int i) {
        ViewPager p = banner(a);
        // Jumping without animation puts the page in view at once.
        p.setCurrentItem(i, false);
        waitUntil(() -> true);
        // The page whose left edge equals the pager's scroll offset is the one on screen.
        views(p, v -> v.getParent() == p && v.getLeft() == p.getScrollX()).get(0).performClick();
    }

    /** Taps the "more" of the home's area row titled area. */
    static void areaMore(Activity a, String area) {
        View row = shown(a, area);
        while (row.findViewById(R.id.linear_featured_more) == null) row = (View) row.getParent();
        row.findViewById(R.id.linear_featured_more).performClick();
    }

    static void waitForText(Activity a, String... text) { waitUntil(() -> texts(a).containsAll(List.of(text))); }

    static TabHost tabs(MainActivity main) { return main.findViewById(android.R.id.tabhost); }

    static <T extends Activity> T opened(Activity from, String text) {
        T next = next(from);
        waitForText(next, text);
        return next;
    }

    static MainActivity relaunch() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent's first screen goes on to start MainActivity, which next() picks up.
        return next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Runs the action and waits for the toast it shows. */
    static void toastAfter(String text, Runnable action) {
        // Clearing old toasts keeps an earlier identical toast from ending the wait.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> text.equals(lastToast()));
    }

    // ---- jobs

    @Test
    public void j3_browsesTheNovelHome() {
        MainActivity main = startApp();
        assertTrue(texts(main).containsAll(List.of("主编力荐", "完本精选", "男生精选", "星河剑主", "都市鉴宝师")));
        // Two banners come from the backend for the boys' novel home.
        assertEquals(2, banner(main).getAdapter().getCount());
        assertEquals(2, rows(main, R.id.recycler_fiction_hot_boutique));
        // A refresh and two load-more pulls must leave the featured list at two rows.
        pull(main, R.id.spring_main_two_home, true);
        pull(main, R.id.spring_main_two_home, false);
        pull(main, R.id.spring_main_two_home, false);
        assertEquals(2, rows(main, R.id.recycler_fiction_hot_boutique));
    }

    @Test
    public void j4_switchesTheBoyAndGirlChannels() {
        MainActivity main = startApp();
        click(main, R.id.girl_channel);
        waitForText(main, "江南烟雨客栈", "午夜图书馆", "女生精选");
        waitUntil(() -> !texts(main).contains("星河剑主"));
        settle(300);
        // A snapshot of the girls' home, compared below after switching tabs away and back.
        List<String> girls = texts(main);
        // Another tab and back rebuilds the view: it keeps 女生 chosen, with all of 女生's lists.
        tabs(main).setCurrentTab(2);
        waitUntil(() -> true);
        tabs(main).setCurrentTab(1);
        waitUntil(() -> texts(main).equals(girls));
        // The channel choice survives the rebuild.
        assertTrue(main.findViewById(R.id.girl_channel).isSelected());
        click(main, R.id.boy_channel);
        waitForText(main, "星河剑主");
        waitUntil(() -> !texts(main).contains("江南烟雨客栈"));
    }

    @Test
    public void j5_browsesTheComicHome() {
        MainActivity main = startApp();
        assertTrue(texts(main).contains("漫画"));
        tabs(main).setCurrentTab(2);
        waitForText(main, "少年猎魔团", "人气漫画", "独家连载", "机甲纪元");
    }

    @Test
    public void j6_opensABannersBookOrLink() {
        MainActivity main = startApp();
        // The first banner holds a book, so tapping it opens that book's details.
        tapBanner(main, 0);
        assertTrue(opened(main, "星河剑主") instanceof FictionAndComicDetailsActivity);
        tabs(main).setCurrentTab(2);
        waitForText(main, "少年猎魔团");
        settle(500);
        click(main, R.id.girl_channel);
        // The girls' comic home has three banners, and the third links to a web page.
        waitUntil(() -> banner(main).getAdapter().getCount() == 3);
        tapBanner(main, 2);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A link banner opens a browser with ACTION_VIEW.
        assertTrue(browser.getDataString().endsWith("index/doc/share"));
    }

    @Test
    public void j7_listsAllBooksOfOneArea() {
        MainActivity main = startApp();
        areaMore(main, "完本精选");
        Activity more = opened(main, "都市鉴宝师");
        assertTrue(more instanceof AreaMoreActivity);
        // The first three texts are the back button, the title and the list's heading.
        assertEquals(List.of("‹ 返回", "完本精选", "完本精选"), texts(more).subList(0, 3));
        assertEquals(1, rows(more, R.id.recycler_featured_more));
    }

    @Test
    public void j8_listsTheFullFeaturedList() {
        MainActivity main = startApp();
        click(main, R.id.girl_channel);
        waitForText(main, "江南烟雨客栈");
        click(main, R.id.linear_hot_more);
        Activity more = opened(main, "江南烟雨客栈");
        assertTrue(more instanceof RmdMoreActivity);
        assertTrue(texts(more).contains("女生精选"));
        assertEquals(1, rows(more, R.id.recycler_featured_more));
    }

    @Test
    public void j9_browsesTheLibraryByCategoryChannelAndStatus() {
        MainActivity main = startApp();
        click(main, R.id.library_book);
        Activity lib = opened(main, "午夜图书馆");
        assertTrue(texts(lib).containsAll(List.of("书库", "玄幻", "悬疑", "女生频道", "最热", "完结")));
        // The library shows no search box.
        assertFalse(texts(lib).contains("搜索书名或作者"));
        assertEquals(4, rows(lib, R.id.recycler_four_home_type_content));
        // Filters combine: 言情 gives one book, 全部 gives back four, and 男生频道 then 完结 narrow the list
        // to one.
        pick(lib, "言情", 1);
        assertTrue(texts(lib).contains("江南烟雨客栈"));
        pick(lib, "全部", 4);
        pick(lib, "男生频道", 2);
        pick(lib, "完结", 1);
        assertTrue(texts(lib).contains("都市鉴宝师"));
        pick(lib, "最新", 2);
        tap(lib, "星河剑主");
        assertTrue(opened(lib, "青山客") instanceof FictionAndComicDetailsActivity);
    }

    @Test
    public void j9_leavingTheLibraryBeforeItsBooksComeIsSafe() {
        MainActivity main = startApp();
        click(main, R.id.library_book);
        Intent[] intent = {null};
        waitUntil(() -> (intent[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The user leaves the library at once: its books come after its views are gone.
        org.robolectric.Robolectric.buildActivity(MainLibraryActivity.class, intent[0]).create().start().stop().destroy();
        // Late replies arrive here, so the test fails if one touches a view that is gone.
        settle(1000);
    }

    @Test
    public void j10_showsFourRankingLists() {
        MainActivity main = startApp();
        click(main, R.id.list_book);
        Activity rank = opened(main, "星河剑主");
        ViewPager pager = rank.findViewById(R.id.viewpager_ranking_list);
        TabLayout tabs = rank.findViewById(R.id.tabLayout);
        List<String> first = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            android.support.v4.app.Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            // A page is ready once its view exists and shows some text.
            waitUntil(() -> page.getView() != null && !AppStart.visibleTexts(page.getView()).isEmpty());
            first.add(tabs.getTabAt(i).getText() + ":" + AppStart.visibleTexts(page.getView()).get(0));
        }
        // Each ranking tab has its own first book.
        assertEquals(List.of("热销:都市鉴宝师", "新书:星河剑主", "收藏:都市鉴宝师", "点击:星河剑主"), first);
    }

    @Test
    public void j11_listsNewBooks() {
        MainActivity main = startApp();
        click(main, R.id.publish_book);
        Activity pub = opened(main, "都市鉴宝师");
        assertTrue(pub instanceof PublishBookActivity);
        // The first text is skipped; the second and third are the title and the first book.
        assertEquals(List.of("出版", "星河剑主"), texts(pub).subList(1, 3));
        assertEquals(2, rows(pub, R.id.recycler_publish_more));
    }

    @Test
    public void j12_listsLimitedFreeBooks() {
        MainActivity main = startApp();
        tabs(main).setCurrentTab(2);
        waitForText(main, "少年猎魔团");
        click(main, R.id.girl_channel);
        waitForText(main, "猫咪咖啡馆");
        click(main, R.id.limit_free);
        Activity pub = opened(main, "猫咪咖啡馆");
        assertTrue(pub instanceof PublishBookActivity);
        assertEquals(1, rows(pub, R.id.recycler_publish_more));
    }

    @Test
    public void j21_continuesTheLastNovelRead() {
        MainActivity main = startApp();
        tap(main, "星河剑主");
        Activity details = opened(main, "青山客");
        click(details, R.id.linear_comic_read);
        next(details);
        // The last page read is saved to preferences, which the relaunch reads back.
        waitUntil(() -> BaseApplication.getSharedHelper().getValue("lastBookPage") != null);
        MainActivity again = relaunch();
        // The relaunched home offers the last book, at chapter 1.
        assertEquals(List.of("星河剑主", "上次阅读到第1章", "继续阅读"), AppStart.visibleTexts(again.findViewById(R.id.last_book_ll)));
        click(again, R.id.book_toread);
        Activity resumed = next(again);
        assertTrue(resumed instanceof FictionReadContentActivity);
        // Resuming opens book 1 at chapter 1.
        assertEquals("1/1", resumed.getIntent().getStringExtra("book_id") + "/" + resumed.getIntent().getStringExtra("number"));
        click(again, R.id.cancel_action);
        // Cancelling hides the offer.
        assertFalse(again.findViewById(R.id.last_book_ll).isShown());
    }

    /** The shown dialog whose texts include text. */
    static AlertDialog dialog(String text) {
        Dialog[] found = {null};
        // Picks the first showing dialog whose texts include the given one, waiting until one
        // appears.
        waitUntil(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && AppStart.visibleTexts(d.getWindow().getDecorView()).contains(text)).findFirst().orElse(null)) != null);
        return (AlertDialog) found[0];
    }

    @Test
    public void j59_offersTheNewVersion() {
        startApp();
        // The offer shows the release notes from the backend.
        AlertDialog offer = dialog("1. 优化阅读体验\n2. 修复已知问题");
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !offer.isShowing());
        // Declining once does not stop the next launch from offering again.
        MainActivity again = relaunch();
        dialog("检测到新版本").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] browser = {null};
        waitUntil(() -> (browser[0] = shadowOf(again).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        // Accepting opens the download page in a browser.
        assertTrue(browser[0].getDataString().endsWith("index/doc/agreement"));
    }

    @Test
    public void j59_offersNoOlderVersion() {
        // offerVersion returns the old value, which the finally block puts back for later tests.
        String offered = server.offerVersion("0.9");
        try {
            startApp();
            // Gives the version check time to answer before asserting that no dialog appeared.
            settle(1000);
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && AppStart.visibleTexts(d.getWindow().getDecorView()).contains("检测到新版本")));
        } finally {
            server.offerVersion(offered);
        }
    }

    @Test
    public void j61_opensTheTabANotificationNames() {
        MainActivity main = startApp();
        login("13910000061");
        // Delivers extras to the running home as a notification's tap would.
        notify(main, "tabIndex", "2");
        waitForText(main, "少年猎魔团", "人气漫画");
        assertEquals(2, tabs(main).getCurrentTab());
        notify(main, "tabIndex", "0");
        waitForText(main, "您还没有历史记录哟！", "为你推荐");
        settle(500);
        assertEquals(0, tabs(main).getCurrentTab());
        // Tab index 0 opens the bookshelf on its second page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_bookshelf)).getCurrentItem());
        tabs(main).setCurrentTab(1);
        waitForText(main, "主编力荐", "男生精选");
        click(main, R.id.library_book);
        Activity lib = next(main);
        // Flag 4 closes the library on top and returns to the home.
        notify(main, "flag", "4");
        assertTrue(lib.isFinishing());
        assertEquals(1, tabs(main).getCurrentTab());
    }

    static void notify(MainActivity main, String key, String value) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent().putExtra(key, value));
    }

    @Test
    public void j62_leavesTheAppWithTwoBackPresses() {
        MainActivity main = startApp();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast.
        toastAfter("再点击一次退出程序", () -> main.dispatchKeyEvent(back));
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // The second press calls System.exit; this manager records the status and throws, so the
        // test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the old manager be put back.
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int s) { status[0] = s; throw new SecurityException("exit"); }
        });
        try {
            main.dispatchKeyEvent(back);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
    }

    @Test
    public void screensNoButtonOpensShowTheirContentWhenStarted() {
        startApp();
        Context app = RuntimeEnvironment.getApplication();
        // These screens load their content when started, without a button on the home.
        waitForText(open(new Intent(app, LimitFreeBookActivity.class).putExtra("type", "2").putExtra("genderType", "2")), "限时免费", "猫咪咖啡馆", "限时免费:2024-01-01-2030-12-31");
        waitForText(open(new Intent(app, NewBookMoretionActivity.class).putExtra("type", "1").putExtra("area", "完本精选")), "更多", "完本精选", "都市鉴宝师", "午夜图书馆");
        Activity ad = open(new Intent(app, AdActivity.class));
        waitUntil(() -> texts(ad).toString().contains("跳过"));
        // No app here opens the ad's page: a tap opens nothing and the countdown goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ad.findViewById(R.id.ad_image_view).performClick();
        // When the countdown ends, the home is shown.
        assertTrue(next(ad) instanceof MainActivity);
    }

    // ---- error paths and list ends

    @Test
    public void offlineListsSayTheNetworkFailed() {
        MainActivity main = startApp();
        String failed = "网络连接失败，请检查网络";
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be put back.
        NetworkInfo online = cm.getActiveNetworkInfo();
        ShadowConnectivityManager net = shadowOf(cm);
        // A null active network makes the app treat the device as offline.
        net.setActiveNetworkInfo(null);
        toastAfter(failed, () -> pull(main, R.id.spring_main_two_home, true));
        toastAfter(failed, () -> pull(main, R.id.spring_main_two_home, false));
        // For each list: the network comes back to open it, then goes away before a load-more
        // pull.
        for (int id : new int[]{R.id.linear_hot_more, R.id.publish_book, R.id.library_book}) {
            net.setActiveNetworkInfo(online);
            click(main, id);
            Activity list = opened(main, "星河剑主");
            net.setActiveNetworkInfo(null);
            // The library's list has its own SpringView id.
            toastAfter(failed, () -> pull(list, id == R.id.library_book ? R.id.spring_four_home_type_content : R.id.spring_featured_more, false));
        }
    }

    @Test
    public void listEndsAndEmptyListsAreAnnounced() {
        MainActivity main = startApp();
        areaMore(main, "主编力荐");
        Activity area = opened(main, "星河剑主");
        // The lists each have their own end-of-list toast.
        toastAfter("没有更多数据了", () -> pull(area, R.id.spring_featured_more, false));
        click(main, R.id.linear_hot_more);
        Activity featured = opened(main, "星河剑主");
        toastAfter("没有更多书籍数据了哦", () -> pull(featured, R.id.spring_featured_more, false));
        click(main, R.id.publish_book);
        Activity fresh = opened(main, "星河剑主");
        toastAfter("没有更多数据了", () -> pull(fresh, R.id.spring_featured_more, false));
        click(main, R.id.library_book);
        Activity lib = opened(main, "星河剑主");
        toastAfter("没有更多数据了", () -> pull(lib, R.id.spring_four_home_type_content, false));
        pick(lib, "言情", 1);
        // 言情 together with 男生频道 matches no book, so the empty view replaces the list.
        tap(lib, "男生频道");
        waitUntil(() -> lib.findViewById(R.id.linear_no_have_comments_msg).isShown());
        assertTrue(texts(lib).contains("暂无相关书籍"));
        assertFalse(lib.findViewById(R.id.recycler_four_home_type_content).isShown());
        Activity[] free = {null};
        // The limited-free list has no data here, so the screen toasts and then closes itself.
        toastAfter("该分类没有数据哦", () -> { click(main, R.id.limit_free); free[0] = next(main); });
        assertTrue(free[0].isFinishing());
    }
}

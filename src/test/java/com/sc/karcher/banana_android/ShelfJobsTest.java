package com.sc.karcher.banana_android;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static com.sc.karcher.banana_android.SearchJobsTest.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.fragment.BookShelfCollectFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Issue 21: the bookshelf and the reading history (J47-J50). */
public class ShelfJobsTest extends AppTest {
    static final int SHELF = R.id.recycler_bookshelf_collect, RMD = R.id.recycler_bookshelf_recommend, DELETE = R.id.linear_select_book_shelf_delete,
            MANAGE = R.id.manager_text_view;

    @Test
    public void j47_showsTheShelfItsRecommendationsAndTheirNextBatch() {
        String phone = "13942100001";
        MainActivity main = loginFromShelf(phone);
        View shelf = page(main, BookShelfCollectFragment.class);
        assertTrue(titles(shelf, SHELF).isEmpty());
        assertTrue(shelf.findViewById(R.id.add_more).isShown());
        List<String> first = titles(shelf, RMD);
        click(shelf, R.id.change_text_view);
        waitUntil(() -> titles(shelf, RMD).size() == 3 && !titles(shelf, RMD).equals(first));
        // A recommended book, put on the shelf from its details, is on the shelf when the user comes back.
        String[] book = shelve(main, shelf, 0);
        assertEquals(asList(book[1]), titles(shelf, SHELF));
        assertEquals(asList(book[0]), server.user(phone).get("shelf"));
        tap(shelf.findViewById(SHELF), book[1]);
        assertEquals(book[0], shadowOf(main).getNextStartedActivity().getStringExtra("book_id"));
        // Taken off the shelf on its details, the book is gone from the shelf when the user comes back.
        tap(shelf.findViewById(SHELF), book[1]);
        Activity details = details(main, book[1]);
        click(details, R.id.linear_comic_collect);
        waitUntil(() -> "取消收藏成功".equals(lastToast()));
        details.finish();
        comeBack(main);
        waitUntil(() -> titles(shelf, SHELF).isEmpty());
        click(shelf, R.id.add_more);
        settle(100);
        assertEquals(1, tabs(main).getCurrentTab());
    }

    @Test
    public void j47_pullingUpForMoreSaysThereIsNoMore() {
        View spring = page(loginFromShelf("13942100008"), BookShelfCollectFragment.class).findViewById(R.id.spring_bookshelf_collect);
        SearchJobsTest.pull(spring, -1000); // to the end of the page, then past it

        SearchJobsTest.pull(spring, -400);
        assertEquals(spring.getContext().getString(R.string.no_hve_data), lastToast());
    }

    @Test
    public void j48_removesSelectedBooksAndAllBooksFromTheShelf() {
        String phone = "13942100002";
        MainActivity main = loginFromShelf(phone);
        View shelf = page(main, BookShelfCollectFragment.class);
        String[] a = shelve(main, shelf, 0), b = shelve(main, shelf, 1);
        // A reload in edit mode returns to browse mode, which the books are drawn in, with nothing chosen.
        click(shelf, MANAGE);
        tap(shelf.findViewById(SHELF), b[1]);
        ((SpringView) shelf.findViewById(R.id.spring_bookshelf_collect)).callFresh();
        waitUntil(() -> "管理".equals(text(shelf, MANAGE)));
        assertFalse(shelf.findViewById(DELETE).isShown());
        click(shelf, MANAGE);
        assertEquals("完成", text(shelf, MANAGE));
        tap(shelf.findViewById(SHELF), a[1]);
        deleteAndConfirm(shelf);
        assertEquals(asList(b[0]), server.user(phone).get("shelf"));
        assertEquals(asList(b[1]), titles(shelf, SHELF));
        assertEquals("管理", text(shelf, MANAGE));
        click(shelf, MANAGE);
        click(shelf, R.id.linear_select_book_shelf_all);
        deleteAndConfirm(shelf);
        assertTrue(((List<?>) server.user(phone).get("shelf")).isEmpty());
        assertTrue(titles(shelf, SHELF).isEmpty());
    }

    @Test
    public void j48_j50_sayWhenNothingCanBeOrIsChosenToRemove() {
        String phone = "13942100003";
        MainActivity main = loginFromShelf(phone);
        View shelf = page(main, BookShelfCollectFragment.class);
        assertTrue(shelf.findViewById(MANAGE).isShown());
        click(shelf, MANAGE);
        assertEquals("没有可以删除的书籍哦", lastToast());
        shelve(main, shelf, 0);
        click(shelf, MANAGE);
        click(shelf, DELETE);
        assertEquals("请选择您要删除的书籍", lastToast());
        // The history's 管理 shows only with entries; with none chosen, delete says the same.
        read(main, phone, "1", "星河剑主", 1);
        View history = historyTab(main);
        waitUntil(() -> titles(history, SHELF).size() == 1);
        click(history, MANAGE);
        ShadowToast.reset();
        click(history, DELETE);
        assertEquals("请选择您要删除的书籍", lastToast());
    }

    @Test
    public void j49_readingHistoryResumesTheReaderAtTheSavedChapter() {
        String phone = "13942100004";
        MainActivity main = loginFromShelf(phone);
        // The user reads a comic to its second chapter, then a novel's first chapter.
        String comic = read(main, phone, "5", "少年猎魔团", 2), novel = read(main, phone, "1", "星河剑主", 1);
        View history = historyTab(main);
        waitUntil(() -> titles(history, SHELF).equals(asList(novel, comic)));
        tap(history.findViewById(SHELF), comic);
        assertEquals(ComicReadContentActivity.class.getName() + " 5 2", started(main));
        tap(history.findViewById(SHELF), novel);
        assertEquals(FictionReadContentActivity.class.getName() + " 1 1", started(main));
    }

    @Test
    public void j49_opensFromANotificationAndFromMineAndSaysWhenEmpty() {
        MainActivity main = loginFromShelf("13942100006");
        // A notification with tabIndex 0 reaches the running (singleTask) MainActivity.
        getInstrumentation().callActivityOnNewIntent(main, new Intent(main, MainActivity.class).putExtra("tabIndex", "0"));
        View history = historyPage(main);
        waitUntil(() -> history.findViewById(R.id.text_tips).isShown());
        assertEquals("您还没有历史记录哟！", text(history, R.id.text_tips));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        tabs(main).setCurrentTab(4);
        settle(500);
        click(main, R.id.linear_my_home_history);
        assertEquals(0, tabs(main).getCurrentTab());
        View again = historyPage(main);
        waitUntil(() -> again.findViewById(R.id.text_tips).isShown());
    }

    @Test
    public void j50_removesReadingHistoryEntries() {
        String phone = "13942100005";
        MainActivity main = loginFromShelf(phone);
        String comic = read(main, phone, "5", "少年猎魔团", 1), novel = read(main, phone, "1", "星河剑主", 1);
        View history = historyTab(main);
        waitUntil(() -> titles(history, SHELF).size() == 2);
        click(history, MANAGE);
        tap(history.findViewById(SHELF), comic);
        // Leaving manage mode unticks the rows: entered again, one tap ticks the comic.
        click(history, MANAGE);
        click(history, MANAGE);
        tap(history.findViewById(SHELF), comic);
        deleteAndConfirm(history);
        assertEquals(asList(novel), titles(history, SHELF));
        assertEquals(1, ((List<?>) server.user(phone).get("history")).size());
        // A reload in manage mode returns to read-only mode, which the rows are drawn in.
        click(history, MANAGE);
        ((SpringView) history.findViewById(R.id.spring_bookshelf_collect)).callFresh();
        waitUntil(() -> "管理".equals(text(history, MANAGE)));
        click(history, MANAGE);
        click(history, R.id.linear_select_book_shelf_all);
        deleteAndConfirm(history);
        assertTrue(((List<?>) server.user(phone).get("history")).isEmpty());
        waitUntil(() -> history.findViewById(R.id.text_tips).isShown());
    }

    @Test
    public void j48_j50_answersAfterTheShelfTabIsLeftFillNothing() {
        String phone = "13942100009";
        MainActivity main = loginFromShelf(phone);
        View shelf = page(main, BookShelfCollectFragment.class), history = page(main, BookShelfHistoryFragment.class);
        String[] book = shelve(main, shelf, 0);
        click(shelf, MANAGE);
        tap(shelf.findViewById(SHELF), book[1]);
        click(shelf, DELETE);
        // The user confirms and pulls both pages to reload, and leaves the tab before the answers come.
        tabs(main).setCurrentTab(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        for (View p : new View[]{shelf, history}) ((SpringView) p.findViewById(R.id.spring_bookshelf_collect)).callFresh();
        settle(1000);
        assertTrue(((List<?>) server.user(phone).get("shelf")).isEmpty());
    }

    /** The app started, its 书架 tab tapped, the login it asks for done, and the loaded shelf shown on coming back. */
    MainActivity loginFromShelf(String phone) {
        MainActivity main = startApp();
        tabs(main).setCurrentTab(0);
        settle(200);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login(phone);
        comeBack(main);
        View shelf = page(main, BookShelfCollectFragment.class), history = page(main, BookShelfHistoryFragment.class);
        waitUntil(() -> titles(shelf, RMD).size() == 3 && shelf.findViewById(R.id.add_more) != null && history.findViewById(R.id.text_tips).isShown());
        return main;
    }

    /** The screen the activity started, with the book and chapter it was given. */
    static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i.getComponent().getClassName() + " " + i.getStringExtra("book_id") + " " + i.getStringExtra("number");
    }

    static void click(Object root, int id) {
        (root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id)).performClick();
    }

    static TabHost tabs(Activity main) {
        return main.findViewById(android.R.id.tabhost);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The 书架 tab chosen (as its indicator's click does) and its page of that kind. */
    static View page(MainActivity main, Class<? extends Fragment> page) {
        tabs(main).setCurrentTab(0);
        View[] found = new View[1];
        waitUntil(() -> {
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("书架");
            if (home != null && home.isAdded()) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) if (page.isInstance(f)) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The 阅读历史 page, chosen as a tap on its tab does. */
    static View historyTab(MainActivity main) {
        page(main, BookShelfHistoryFragment.class);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        return historyPage(main);
    }

    /** The 阅读历史 page, which must be the one shown. */
    static View historyPage(MainActivity main) {
        View history = page(main, BookShelfHistoryFragment.class);
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.viewpager_bookshelf)).getCurrentItem() == 1);
        return history;
    }

    static List<String> titles(View page, int list) {
        List<String> titles = new ArrayList<>();
        RecyclerView recycler = page.findViewById(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(R.id.text_book_shelf_title);
            if (title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The details screen the activity opens, once it shows the book's name. */
    static Activity details(Activity from, String name) {
        Activity details = next(from);
        waitUntil(() -> name.equals(text(details.getWindow().getDecorView(), R.id.text_main_title_center)));
        return details;
    }

    /** Opens the index-th recommendation's details, adds the book to the shelf and comes back; returns {id, name}. */
    static String[] shelve(MainActivity main, View shelf, int index) {
        String name = titles(shelf, RMD).get(index);
        tap(shelf.findViewById(RMD), name);
        Activity details = details(main, name);
        ShadowToast.reset();
        click(details, R.id.linear_comic_collect);
        waitUntil(() -> "收藏成功".equals(lastToast()));
        details.finish();
        comeBack(main);
        waitUntil(() -> titles(shelf, SHELF).contains(name));
        return new String[]{details.getIntent().getStringExtra("book_id"), name};
    }

    /** Finds the book by search from 书屋 (a novel) or 漫画 (a comic), reads it from its details up to the chapter and comes back. */
    String read(MainActivity main, String phone, String id, String name, int chapter) {
        tabs(main).setCurrentTab(Integer.parseInt(id) < 5 ? 1 : 2);
        settle(300);
        Activity search = SearchJobsTest.openSearch(main);
        type(search, SearchJobsTest.BOX, name);
        click(search, SearchJobsTest.BUTTON);
        waitUntil(() -> SearchJobsTest.texts(search, SearchJobsTest.RESULTS).contains(name));
        tap(search.findViewById(SearchJobsTest.RESULTS), name);
        Activity details = details(search, name);
        click(details, R.id.linear_comic_read);
        Activity reader = next(details);
        for (int n = 1; n <= chapter; n++) {
            int wanted = n;
            if (n > 1) {
                // 下一话 needs the book's info, which comes with the title.
                waitUntil(() -> name.equals(((android.widget.TextView) reader.findViewById(R.id.text_main_title_center)).getText().toString()));
                click(reader, R.id.linear_comic_bottom_last);
            }
            waitUntil(() -> savedChapter(phone, id) == wanted);
        }
        for (Activity a : new Activity[]{reader, details, search}) a.finish();
        comeBack(main);
        return name;
    }

    /** The chapter of the book in the backend's reading history of the user, 0 if none. */
    int savedChapter(String phone, String id) {
        for (Object h : (List<?>) server.user(phone).get("history")) {
            if (id.equals(((Map<?, ?>) h).get("book_id"))) return ((Number) ((Map<?, ?>) h).get("number")).intValue();
        }
        return 0;
    }

    /** Taps delete on a page in manage mode and confirms in the dialog. */
    static void deleteAndConfirm(View page) {
        ShadowToast.reset();
        click(page, DELETE);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        waitUntil(() -> "移除书籍成功".equals(lastToast()));
        settle(300);
    }

    /** The system pausing MainActivity for another screen and resuming it when the user comes back. */
    static void comeBack(Activity main) {
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnResume(main);
        settle(300);
    }
}

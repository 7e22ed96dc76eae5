package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Issue 17: searching books (J13). */
public class SearchJobsTest extends AppTest {

    @Before
    public void startsAsANewProcess() {
        newProcess();
    }

    /** Robolectric keeps the app's static fields from test to test; a new process starts without them. */
    static void newProcess() {
        String[][] fields = {{"com.lannerio.sent.basic.utils.SharedPreferencesManager", "instance"},
                {"com.sc.karcher.banana_android.base.BaseApplication", "sharedhelper"}, {"com.lannerio.sent.basic.CustomView.LoadingManager", "instance"}};
        try {
            for (String[] f : fields) {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void j13_searchesBooksAndKeepsTheHistory() {
        MainActivity main = startApp();
        SearchForBookActivity search = openSearch(main);
        TextView button = search.findViewById(R.id.text_cancel_click);
        assertEquals("取消", button.getText().toString());
        // The hot searches come from the backend.
        waitUntil(() -> texts(search, R.id.hot_recycler_view).contains("机甲纪元"));
        type(search, R.id.edit_input_title, "星河");
        assertEquals("搜索", button.getText().toString());
        ((EditText) search.findViewById(R.id.edit_input_title)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(search, R.id.recycler_search_list).contains("星河剑主"));
        // A result opens the book's details.
        tap(search.findViewById(R.id.recycler_search_list), "星河剑主");
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("book_id"));
        // A hot tag searches at once and is kept in the history.
        type(search, R.id.edit_input_title, "");
        tap(search.findViewById(R.id.hot_recycler_view), "机甲纪元");
        waitUntil(() -> texts(search, R.id.recycler_search_list).contains("机甲纪元"));
        assertTrue(!texts(search, R.id.recycler_search_list).contains("星河剑主"));
        // A history word searches at once and leaves the history's order.
        type(search, R.id.edit_input_title, "");
        settle(100);
        assertEquals(Arrays.asList("机甲纪元", "星河"), texts(search, R.id.lists_search_home_page));
        tap(search.findViewById(R.id.lists_search_home_page), "星河");
        waitUntil(() -> texts(search, R.id.recycler_search_list).contains("星河剑主"));
        assertEquals("星河", ((EditText) search.findViewById(R.id.edit_input_title)).getText().toString());
        search.finish();
        // The history is kept (newest first) for the next visit, until it is cleared.
        SearchForBookActivity again = openSearch(main);
        assertEquals(Arrays.asList("机甲纪元", "星河"), texts(again, R.id.lists_search_home_page));
        again.findViewById(R.id.images_search_home_page_empty).performClick();
        assertEquals("清除历史记录成功", lastToast());
        settle(100);
        assertTrue(texts(again, R.id.lists_search_home_page).isEmpty());
        again.finish();
        assertTrue(texts(openSearch(main), R.id.lists_search_home_page).isEmpty());
    }

    @Test
    public void j13_noResultShowsTheEmptyViewNoMorePagesAndAnEmptyBoxCloses() {
        SearchForBookActivity search = openSearch(startApp());
        type(search, R.id.edit_input_title, "没有这本书");
        search.findViewById(R.id.text_cancel_click).performClick();
        waitUntil(() -> search.findViewById(R.id.linear_no_have_message).isShown());
        assertTrue(!search.findViewById(R.id.recycler_search_list).isShown());
        // One result fills no page: pulling up for more tells there is no more.
        type(search, R.id.edit_input_title, "鉴宝");
        settle(100);
        search.findViewById(R.id.text_cancel_click).performClick();
        waitUntil(() -> texts(search, R.id.recycler_search_list).contains("都市鉴宝师"));
        pull(search.findViewById(R.id.spring_search), -400);
        assertEquals(search.getString(R.string.no_hve_data), lastToast());
        type(search, R.id.edit_input_title, "");
        settle(100);
        search.findViewById(R.id.text_cancel_click).performClick();
        assertTrue(search.isFinishing());
    }

    static SearchForBookActivity openSearch(MainActivity main) {
        main.findViewById(R.id.relative_top_search).performClick();
        SearchForBookActivity search = next(main);
        settle(200);
        return search;
    }

    /** The visible texts inside the view with this id. */
    static List<String> texts(Activity activity, int id) {
        return AppStart.visibleTexts(activity.findViewById(id));
    }

    /** Taps the shown view with this text (its nearest ancestor that takes clicks). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + AppStart.visibleTexts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle(100);
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger dragged down (dy > 0) or up (dy < 0) on a pull-to-refresh view and released. */
    static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = 500;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + dy / 2},
                {MotionEvent.ACTION_MOVE, y + dy}, {MotionEvent.ACTION_UP, y + dy}}) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, e[0], 20, e[1], 0));
        }
        settle(300);
    }
}

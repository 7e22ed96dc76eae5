package com.sc.karcher.banana_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.SharedPreferencesManager;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseApplication;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Issue 17: searching books (J13). */
public class SearchJobsTest extends AppTest {
    static final int RESULTS = R.id.recycler_search_list, HISTORY = R.id.lists_search_home_page, HOT = R.id.hot_recycler_view,
            BOX = R.id.edit_input_title, BUTTON = R.id.text_cancel_click;

    @Test
    public void j13_searchesBooksAndKeepsTheHistory() {
        MainActivity main = startApp();
        SearchForBookActivity search = openSearch(main);
        TextView button = search.findViewById(BUTTON);
        assertEquals("取消", button.getText().toString());
        // The hot searches come from the backend.
        waitUntil(() -> texts(search, HOT).contains("机甲纪元"));
        type(search, BOX, "星河");
        assertEquals("搜索", button.getText().toString());
        ((EditText) search.findViewById(BOX)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(search, RESULTS).contains("星河剑主"));
        // A result opens the book's details.
        tap(search.findViewById(RESULTS), "星河剑主");
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("book_id"));
        // A hot tag searches at once and is kept in the history.
        type(search, BOX, "");
        tap(search.findViewById(HOT), "机甲纪元");
        waitUntil(() -> texts(search, RESULTS).contains("机甲纪元"));
        assertTrue(!texts(search, RESULTS).contains("星河剑主"));
        // A history word searches at once and leaves the history's order.
        type(search, BOX, "");
        settle(100);
        assertEquals(Arrays.asList("机甲纪元", "星河"), texts(search, HISTORY));
        tap(search.findViewById(HISTORY), "星河");
        waitUntil(() -> texts(search, RESULTS).contains("星河剑主"));
        assertEquals("星河", ((EditText) search.findViewById(BOX)).getText().toString());
        search.finish();
        // The history is kept (newest first) for the next visit, until it is cleared.
        SearchForBookActivity again = openSearch(main);
        assertEquals(Arrays.asList("机甲纪元", "星河"), texts(again, HISTORY));
        again.findViewById(R.id.images_search_home_page_empty).performClick();
        assertEquals("清除历史记录成功", lastToast());
        settle(100);
        assertTrue(texts(again, HISTORY).isEmpty());
        again.finish();
        assertTrue(texts(openSearch(main), HISTORY).isEmpty());
    }

    @Test
    public void j13_noResultShowsTheEmptyViewNoMorePagesAndAnEmptyBoxCloses() {
        SearchForBookActivity search = openSearch(startApp());
        // Pulled before any search, the list closes again on the hot searches and the history.
        pull(search.findViewById(R.id.spring_search), 400);
        pull(search.findViewById(R.id.spring_search), -400);
        assertTrue(search.findViewById(R.id.hot_history_container).isShown());
        type(search, BOX, "没有这本书");
        search.findViewById(BUTTON).performClick();
        waitUntil(() -> search.findViewById(R.id.linear_no_have_message).isShown());
        assertTrue(!search.findViewById(RESULTS).isShown());
        // One result fills no page: pulling up for more tells there is no more.
        type(search, BOX, "鉴宝");
        settle(100);
        search.findViewById(BUTTON).performClick();
        waitUntil(() -> texts(search, RESULTS).contains("都市鉴宝师"));
        pull(search.findViewById(R.id.spring_search), -400);
        assertEquals(search.getString(R.string.no_hve_data), lastToast());
        type(search, BOX, "");
        settle(100);
        search.findViewById(BUTTON).performClick();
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
        settle(100);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle(100);
    }

    static View find(View view, String text) {
        View found = view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; found == null && view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** A finger dragged down (dy > 0) or up (dy < 0) on a pull-to-refresh view and released. */
    static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = dy < 0 ? spring.getHeight() - 5 : 5;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + dy / 2},
                {MotionEvent.ACTION_MOVE, y + dy}, {MotionEvent.ACTION_UP, y + dy}}) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, e[0], 20, e[1], 0));
        }
        settle(300);
    }
}

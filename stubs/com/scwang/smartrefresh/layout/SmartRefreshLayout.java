// Working replacement of SmartRefreshLayout (pull-down refresh / pull-up load-more around one child), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child is the content. Dragging down while it cannot scroll up (or up while it cannot
 * scroll down) moves it under a text header (footer); releasing past the limit calls the refresh
 * (load-more) listener, and finishRefresh() (finishLoadMore()) closes it again. There is no
 * automatic load-more at the bottom.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int touchSlop;
    private final int limit;
    private TextView header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) (60 * getResources().getDisplayMetrics().density);
    }

    private TextView indicator(int gravity) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setVisibility(INVISIBLE);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, limit, gravity));
        return text;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Loading more happens only on an explicit pull here, so this only accepts the setting. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /**
     * The header closes at once, unlike SmartRefreshLayout, which animates the close.
     */
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY() - downY)) {
                    move(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    boolean down = state == PULL_DOWN;
                    if (move(ev.getY() - downY) < limit) {
                        reset();
                    } else if (down) {
                        state = REFRESHING;
                        header.setText("正在刷新...");
                        refreshListener.onRefresh(this);
                    } else {
                        state = LOADING;
                        footer.setText("正在加载...");
                        loadMoreListener.onLoadMore(this);
                    }
                }
                break;
        }
        return true;
    }

    private boolean startDrag(float dy) {
        if (state == PULL_DOWN || state == PULL_UP) {
            return true;
        }
        View content = getChildAt(0);
        if (state != IDLE || content == null) {
            return false;
        }
        // The text header and footer are built on the first drag attempt, not from
        // setRefreshHeader or setRefreshFooter.
        if (header == null) {
            header = indicator(Gravity.TOP);
            footer = indicator(Gravity.BOTTOM);
        }
        if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        return true;
    }

    /** Moves the content by half the drag, clamped to twice the limit; returns that distance. */
    private int move(float dy) {
        boolean down = state == PULL_DOWN;
        int d = (int) Math.min(2 * limit, Math.max(0, down ? dy : -dy) / 2);
        getChildAt(0).setTranslationY(down ? d : -d);
        TextView text = down ? header : footer;
        text.setVisibility(VISIBLE);
        text.setTranslationY(down ? Math.min(0, d - limit) : Math.max(0, limit - d));
        if (down) {
            text.setText(d < limit ? "下拉可以刷新" : "释放立即刷新");
        } else {
            text.setText(d < limit ? "上拉加载更多" : "释放立即加载");
        }
        return d;
    }

    private void reset() {
        state = IDLE;
        // The content snaps back with no animation, unlike SmartRefreshLayout, which animates the
        // return.
        getChildAt(0).setTranslationY(0);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }
}

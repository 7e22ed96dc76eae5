// Working replacement of SpringView (pull-down refresh / pull-up load-more around one child), written from the app's calls.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * The first child is the content. Dragging down while it cannot scroll up (or up while it cannot
 * scroll down) moves it; releasing past the limit starts a refresh (load-more), which runs the
 * listener and keeps the header (footer) shown until onFinishFreshAndLoad().
 */
public class SpringView extends FrameLayout {
    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int touchSlop;
    private final int limit;
    private BaseHeader header, footer;
    private View headerBox, footerBox;
    private OnFreshListener listener;
    private int state = IDLE;
    private float downY;
    private boolean pastLimit;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        headerBox = attach(header, headerBox, Gravity.TOP);
    }

    public void setFooter(BaseHeader footer) {
        this.footer = footer;
        footerBox = attach(footer, footerBox, Gravity.BOTTOM);
    }

    /** The content always follows the header; FOLLOW is the only type. */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh as a pull-down would. */
    public void callFresh() {
        if (state == IDLE) {
            start(REFRESHING);
        }
    }

    /** Ends a running refresh or load-more. */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) {
            header.onFinishAnim();
        } else if (state == LOADING && footer != null) {
            footer.onFinishAnim();
        }
        if (state == REFRESHING || state == LOADING) {
            reset();
        }
    }

    private View attach(BaseHeader h, View old, int gravity) {
        if (old != null) {
            removeView(old);
        }
        FrameLayout box = new FrameLayout(getContext());
        View view = h.getView(LayoutInflater.from(getContext()), box);
        if (view != box && view.getParent() == null) {
            box.addView(view);
        }
        box.setVisibility(INVISIBLE);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return box;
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
                    move(ev.getY() - downY);
                    if (!pastLimit) {
                        reset();
                    } else {
                        start(state == PULL_DOWN ? REFRESHING : LOADING);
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
        // Nothing can be dragged here until a listener is set.
        if (state != IDLE || listener == null || content == null) {
            return false;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        pastLimit = false;
        BaseHeader h = state == PULL_DOWN ? header : footer;
        if (h != null) {
            h.onPreDrag(state == PULL_DOWN ? headerBox : footerBox);
        }
        return true;
    }

    private void move(float dy) {
        boolean down = state == PULL_DOWN;
        int d = (int) Math.max(0, down ? dy : -dy) / 2;
        getChildAt(0).setTranslationY(down ? d : -d);
        View box = down ? headerBox : footerBox;
        BaseHeader h = down ? header : footer;
        boolean past = d >= limit;
        if (box != null) {
            box.setVisibility(VISIBLE);
            box.setTranslationY(down ? d - box.getHeight() : box.getHeight() - d);
            h.onDropAnim(box, d);
            if (past != pastLimit) {
                h.onLimitDes(box, past);
            }
        }
        pastLimit = past;
    }

    private void start(int newState) {
        if (listener == null) {
            reset();
            return;
        }
        state = newState;
        boolean refresh = newState == REFRESHING;
        View box = refresh ? headerBox : footerBox;
        int shown = box == null ? 0 : box.getHeight() > 0 ? box.getHeight() : limit;
        // The content and the box jump straight to the shown position, unlike SpringView, which
        // animates them there.
        getChildAt(0).setTranslationY(refresh ? shown : -shown);
        if (box != null) {
            box.setVisibility(VISIBLE);
            box.setTranslationY(0);
            (refresh ? header : footer).onStartAnim();
        }
        if (refresh) {
            listener.onRefresh();
        } else {
            listener.onLoadmore();
        }
    }

    /**
     * The content and both boxes snap back at once, unlike SpringView, which animates the return.
     */
    private void reset() {
        state = IDLE;
        pastLimit = false;
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(0);
        }
        for (View box : new View[]{headerBox, footerBox}) {
            if (box != null) {
                box.setVisibility(INVISIBLE);
                box.setTranslationY(0);
            }
        }
    }
}

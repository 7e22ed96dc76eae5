/*
 * Makes a RecyclerView scroll by itself. start posts AutoPollTask, which scrolls 2 px on each axis
 * and reposts itself every 16 ms while both running and canRun are set. A finger down stops the
 * chain, and lifting or cancelling the touch restarts it, because stop clears running but leaves
 * canRun set.
 */
package com.sc.karcher.banana_android.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * description: 自动轮播
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * A 16 ms gap with 2 px per step gives about 125 px per second on each axis.
     */
    private static final long TIME_AUTO_POLL = 16;

    AutoPollTask autoPollTask = new AutoPollTask(this);

    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void start() {
        // Removing any pending task first keeps a single repost chain, instead of two chains
        // scrolling at double speed.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    static class AutoPollTask implements Runnable {
        /**
         * The weak reference stops a posted task from keeping the view reachable. Once the view is
         * collected, run does nothing and the chain ends.
         */
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView autoPollRecyclerView) {
            this.mReference = new WeakReference<>(autoPollRecyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun)
                    start();
                break;
        }
        return super.onTouchEvent(e);
    }
}

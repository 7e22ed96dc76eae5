/*
 * Keeps one process-wide stack of activities behind a static instance. Callers push and remove
 * entries, read the top, and finish all activities or all except one class. Both finish methods
 * loop over a copy of the stack, so entries can be removed during the loop without disturbing it.
 */
package com.sc.karcher.banana_android.base;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用内打开的 Activity 栈（BaseActivity 在 onCreate 加入、onDestroy 移除）
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<AppCompatActivity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(AppCompatActivity activity) {
        // add appends to the end, which is what currentActivity reads, so the latest activity
        // added is on top.
        activityStack.add(activity);
    }

    public void removeActivity(AppCompatActivity activity) {
        // remove drops the first equal entry; an activity not in the stack leaves it unchanged.
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最后加入）的 Activity，栈空时为 null
     */
    public AppCompatActivity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAllActivity() {
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // finish only asks each activity to close, so the stack is emptied here rather than
        // waiting for each removal.
        activityStack.clear();
    }

    /**
     * 关闭 cls 以外的所有 Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        for (AppCompatActivity activity : new ArrayList<>(activityStack)) {
            // The exact runtime class is compared, so a subclass of cls is finished too, and every
            // instance of cls stays.
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}

/*
 * Small UI helpers: null-safe toasts, activity starts with string or boolean extras, a reader
 * launcher that picks the novel or comic screen by type, a reflection tweak of TabLayout's tab
 * strip, and a plain loading dialog. Each start adds FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity, because Android requires that flag for starts from other contexts.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 提示、跳转等通用方法
 */
public class DialogUtils {

    /**
     * A null context (a fragment already detached) shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastShort(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the activity without finishing the current one. A context that is not an Activity
     * starts it in a new task.
     */
    public static void switchTo(Context context, Class<?> cls) {
        switchTo(context, cls, null);
    }

    /**
     * Every map entry becomes an extra: Boolean values stay boolean, everything else is put as a
     * String (null stays null).
     */
    public static void switchTo(Context context, Class<?> cls, Map<String, Object> extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    // Unboxed so the boolean putExtra overload is used and getBooleanExtra can
                    // read the value.
                    intent.putExtra(e.getKey(), (boolean) (Boolean) v);
                } else {
                    // Numbers become strings too; for example, 5 is read back with getStringExtra
                    // as "5".
                    intent.putExtra(e.getKey(), v == null ? null : v.toString());
                }
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开小说（type "1"）或漫画阅读页，extras: book_id, number, type
     */
    public static void switchToFictionOrComicContent(Context context, String type, String bookId, String number) {
        // Any type other than FICTION_TYPE, including null, opens the comic reader.
        Intent intent = new Intent(context, GlobalConstant.FICTION_TYPE.equals(type) ? FictionReadContentActivity.class : ComicReadContentActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * tablayout 指示器：给每个 tab 左右各加 leftDip/rightDip 的外边距，指示器随之变窄
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = null;
        // Two field names for the tab strip are tried in order, and the first one that exists is
        // used.
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field f = TabLayout.class.getDeclaredField(name);
                f.setAccessible(true);
                strip = (LinearLayout) f.get(tabs);
                break;
            } catch (Exception ignored) {
            }
        }
        // If neither field is found, the tabs stay unchanged.
        if (strip == null) {
            return;
        }
        // Example: 20 dp at density 2.0 gives 40 px; the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            // Padding is cleared so that only the margins set the gap.
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 shares the strip evenly among the tabs before the margins
            // are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 加载框：居中的转圈进度，点外部不消失；创建后不显示
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        dialog.setContentView(layout);
        // Back can still cancel it; only touches outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

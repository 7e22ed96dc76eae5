/*
 * Sets the status bar's background color and icon tint for an activity's window. Each method
 * silently does nothing below the API level it needs: 21 for the color, 23 for dark icons.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏背景色（5.0 及以上）
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared, and the window must draw system bar backgrounds,
            // or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * dark 为 true 时状态栏图标和文字为深色（6.0 及以上），用于浅色状态栏
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read first so that only the light-status-bar bit changes and
            // other system UI flags set elsewhere are kept.
            int flags = decor.getSystemUiVisibility();
            // Example: dark true ORs the bit in, giving dark icons for a light bar. dark false
            // masks it out, giving light icons again.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}

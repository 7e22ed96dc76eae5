/*
 * Switches the launcher icon by enabling one of two activity-alias components and disabling the
 * other through PackageManager. setOriginal and setTempIcon pass the same two alias names to
 * switchTo in opposite order. The change persists across restarts because it is stored as
 * component state, not in app data.
 */
package com.sc.karcher.banana_android.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 切换桌面图标：启用 AndroidManifest 里两个 activity-alias 中的一个，停用另一个
 */
public class SwitchIconUtil {

    /**
     * These strings must match the alias names declared in the manifest exactly. A mismatch makes
     * setComponentEnabledSetting throw.
     */
    static final String ORIGINAL = "com.sc.karcher.banana_android.activity.SplashOriginalIcon";
    static final String TEMP = "com.sc.karcher.banana_android.activity.SplashTempIcon";

    /**
     * 恢复原图标（mi_ic_launcher）
     */
    public static void setOriginal() {
        switchTo(ORIGINAL, TEMP);
    }

    /**
     * 启用替换图标（ic_launcher_new）
     */
    public static void setTempIcon() {
        switchTo(TEMP, ORIGINAL);
    }

    /**
     * The target alias is enabled before the other is disabled, so between the two calls both
     * aliases are never off together. DONT_KILL_APP keeps the running process alive through the
     * change.
     */
    private static void switchTo(String enable, String disable) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, enable),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, disable),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}

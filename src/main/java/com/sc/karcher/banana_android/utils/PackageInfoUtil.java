/*
 * Reads the running app's versionName from the PackageManager.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class PackageInfoUtil {

    /**
     * 当前应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        // Flag 0 asks for the basic PackageInfo only. versionName is null when the manifest
        // declares none, and that null is returned as is.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

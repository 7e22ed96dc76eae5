/*
 * Puts plain text on the system clipboard through the Application context, so no Activity is
 * needed.
 */
package com.sc.karcher.banana_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 复制到剪贴板（通过 Application 取剪贴板）
 */
public class ClipboardUtil {

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces any current clip; the clip label is "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

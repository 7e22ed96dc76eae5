/*
 * Logs any Throwable at error level with its stack trace under the tag ExceptionUtil, and never
 * rethrows it.
 */
package com.sc.karcher.banana_android.utils;

import android.util.Log;

/**
 * 异常只记录日志
 */
public class ExceptionUtil {

    public static void logException(Throwable e) {
        Log.e("ExceptionUtil", String.valueOf(e), e);
    }
}

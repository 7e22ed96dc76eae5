/*
 * Checks phone number format with one precompiled pattern; null never matches.
 */
package com.sc.karcher.banana_android.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class CheckUtils {

    /**
     * Compiled once and reused, since Pattern is thread-safe.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}

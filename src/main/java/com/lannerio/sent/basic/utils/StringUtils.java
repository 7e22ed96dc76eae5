/*
 * String helpers: a null-or-empty check and the current time formatted with a given pattern.
 */
package com.lannerio.sent.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtils {

	/** null或空字符串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 按格式（如"yyyy-MM-dd"）取当前时间 */
	public static String getDateTime(String pattern) {
		// Uses the default locale and time zone; an invalid pattern throws
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
	}
}

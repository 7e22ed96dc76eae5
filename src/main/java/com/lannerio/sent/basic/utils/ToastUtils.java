/*
 * Shows short toasts from any thread, using the application context that init stores.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast工具类，需先init
 */
public class ToastUtils {
	private static ToastUtils instance;
	private static Context mContext;

	private ToastUtils() {
	}

	public static void init(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized ToastUtils getInstance() {
		if (instance == null) {
			instance = new ToastUtils();
		}
		return instance;
	}

	/** 显示短时Toast；未init时不显示 */
	public void showToast(String msg) {
		final Context context = mContext;
		if (context == null) {
			return;
		}
		// A call from any other thread is posted to the main looper, where Toast.makeText has a
		// Looper to run on.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
			return;
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}

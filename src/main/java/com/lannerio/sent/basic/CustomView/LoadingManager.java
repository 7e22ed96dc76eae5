/*
 * Keeps at most one transparent, undimmed progress dialog, held by a lazily created singleton.
 * Showing and dismissing both run on the main thread, and each reposts itself there when called
 * from another thread. mDialog is set only once a dialog has actually been shown.
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class LoadingManager {
	private static LoadingManager instance;
	private Dialog mDialog;

	private LoadingManager() {
	}

	public static synchronized LoadingManager getInstance() {
		if (instance == null) {
			instance = new LoadingManager();
		}
		return instance;
	}

	/**
	 * 显示加载框；不是Activity或Activity已结束时不显示
	 */
	public void loadingDialogShow(Context context) {
		// Dialogs must be built and shown on the UI thread, so a call from any other thread is
		// posted to the main looper.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(() -> loadingDialogShow(context));
			return;
		}
		Activity activity = findActivity(context);
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		// A dialog already showing for this same activity is kept. A dialog owned by another
		// activity is dismissed before the new one is built.
		if (mDialog != null && mDialog.isShowing() && mDialog.getOwnerActivity() == activity) {
			return;
		}
		loadingDialogDismiss();
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(activity));
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setDimAmount(0f);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOwnerActivity(activity);
		// show can throw, for example when the activity's window is gone, so mDialog is assigned
		// only after show succeeds.
		try {
			dialog.show();
			mDialog = dialog;
		} catch (RuntimeException e) {
			mDialog = null;
		}
	}

	/**
	 * 关闭加载框；没有显示时不做任何事
	 */
	public void loadingDialogDismiss() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			new Handler(Looper.getMainLooper()).post(this::loadingDialogDismiss);
			return;
		}
		Dialog dialog = mDialog;
		// mDialog is cleared first, so a repeated dismiss does nothing and the next show builds a
		// new dialog.
		mDialog = null;
		if (dialog == null || !dialog.isShowing()) {
			return;
		}
		Activity owner = dialog.getOwnerActivity();
		if (owner != null && owner.isDestroyed()) {
			return;
		}
		try {
			dialog.dismiss();
		} catch (RuntimeException e) {
			// 窗口已经不在
		}
	}

	private static Activity findActivity(Context context) {
		// Unwraps ContextWrapper layers until it reaches an Activity. An application context
		// yields null, and then no dialog is shown.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}

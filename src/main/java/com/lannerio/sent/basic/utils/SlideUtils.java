/*
 * Makes an activity's window translucent so the page underneath shows during a swipe-back. From
 * API 30 this uses the public setTranslucent; below that, Activity's convertToTranslucent is
 * called by reflection. Any Throwable is only logged, and the window stays as it was.
 */
package com.lannerio.sent.basic.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * 侧滑返回工具类
 */
public class SlideUtils {

	/**
	 * 把Activity的窗口转为透明，侧滑时可以看到下面的页面
	 */
	public static void convertActivityToTranslucent(Activity activity) {
		try {
			if (Build.VERSION.SDK_INT >= 30) {
				activity.setTranslucent(true);
				return;
			}
			Class<?> listenerClazz = null;
			// The listener type is found by its simple name among Activity's nested classes and is
			// used only as a parameter type; the listener passed in is null.
			for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
				if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
					listenerClazz = clazz;
				}
			}
			if (Build.VERSION.SDK_INT >= 21) {
				Method getOptions = Activity.class.getDeclaredMethod("getActivityOptions");
				getOptions.setAccessible(true);
				// From API 21 on, convertToTranslucent also takes the activity's ActivityOptions,
				// which are read through getActivityOptions.
				Object options = getOptions.invoke(activity);
				Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClazz, ActivityOptions.class);
				convert.setAccessible(true);
				convert.invoke(activity, null, options);
			} else {
				Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClazz);
				convert.setAccessible(true);
				convert.invoke(activity, new Object[]{null});
			}
		} catch (Throwable t) {
			DebugModel.eLog("SlideUtils", "convertActivityToTranslucent: " + t);
		}
	}
}

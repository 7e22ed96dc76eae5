/*
 * Process-wide singleton over one SharedPreferences file, chosen by the first init call, with a
 * fixed default name when prefName is empty. Values are written and read by switching on the
 * runtime class name of the value or the default. Writes go through apply, so they reach memory at
 * once and are written to disk in the background.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Sharedpreferences操作工具类
 */
public class SharedPreferencesManager {

	private static final String FILE_NAME = "com.lannerio.project";
	private static SharedPreferencesManager instance;
	/**
	 * Static, so it always refers to the file opened by the single instance.
	 */
	private static SharedPreferences mSharedPreferences;

	private SharedPreferencesManager(Context context) {
		mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}
	private SharedPreferencesManager(Context context, String prefName) {
		mSharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; later calls do
	 * nothing, even with a different prefName.
	 */
	public synchronized static void init(Context context, String prefName) {
		if (instance == null) {
			if(TextUtils.isEmpty(prefName)) {
				instance = new SharedPreferencesManager(context);
			}else{
				instance = new SharedPreferencesManager(context, prefName);
			}
		}
	}

	/**
	 * Throws until init has run, so callers such as ObtainSharedData's static getters depend on
	 * that order.
	 */
	public static SharedPreferencesManager getInstance() {
		if (instance == null)
			throw new RuntimeException("class should init!");
		return instance;
	}

	public void removeContentByKey(String key){
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.remove(key);
		editor.apply();
	}

	public void removeClear(){
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.clear();
		editor.apply();
	}

	public void saveData(String key, Object value) {

		// A null value throws here; a value of any other class, such as Double, matches no branch,
		// so apply commits an empty edit and nothing is stored.
		String type = value.getClass().getSimpleName();
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) value);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) value);
		} else if ("String".equals(type)) {
			editor.putString(key, (String) value);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) value);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) value);
		}

		editor.apply();
	}

	public Object getData(String key, Object defValue) {

		// The default's class selects the getter, so reading a key stored as an int with a String
		// default throws ClassCastException inside SharedPreferences; any unlisted default type
		// returns null.
		String type = defValue.getClass().getSimpleName();
		if ("Integer".equals(type)) {
			return mSharedPreferences.getInt(key, (Integer) defValue);
		} else if ("Boolean".equals(type)) {
			return mSharedPreferences.getBoolean(key, (Boolean) defValue);
		} else if ("String".equals(type)) {
			return mSharedPreferences.getString(key, (String) defValue);
		} else if ("Float".equals(type)) {
			return mSharedPreferences.getFloat(key, (Float) defValue);
		} else if ("Long".equals(type)) {
			return mSharedPreferences.getLong(key, (Long) defValue);
		}
		return null;
	}
}

/*
 * Typed accessors over the SharedPreferencesManager singleton for session values, all kept as
 * strings with "" as the default when a key is absent. The constructor has to run before any other
 * call because it initialises that singleton; until then the static getters throw. Two static
 * fields hold results in memory: a once-per-process daily flag and a lazily created installation
 * identifier.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;

import java.util.UUID;

@SuppressWarnings("ALL")
public class ObtainSharedData {
	private static final String KEY_TOKEN = "user_token";
	private static final String KEY_PHONE = "user_phone";
	private static final String KEY_PWD = "user_pwd";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_REGISTRATION_ID = "user_registration_id";
	private static final String KEY_TIPS_CZ = "today_tips_cz";
	private static final String KEY_INSTALLATION_ID = "installtion_id";
	/**
	 * Cached result of isTodayTipsCZ; once true it stays true until the process ends.
	 */
	private static boolean todayTipsCZ = false;
	private static String installationId = null;

	public static String JPUSH_REGISTRATION_ID = "registrationid";
	/**
	 * Only the first construction picks the preference file; later instances with another
	 * sharedName still share the same file, because init ignores repeated calls.
	 */
	public ObtainSharedData(Context context, String sharedName) {
		SharedPreferencesManager.init(context, sharedName);
	}

	public void saveUsertoken(String token) {
		SharedPreferencesManager.getInstance().saveData(KEY_TOKEN, token);
	}

	public static String getUsertoken() {
		return (String) SharedPreferencesManager.getInstance().getData(KEY_TOKEN, "");
	}

	public void saveUserId(String userId) {
		SharedPreferencesManager.getInstance().saveData(KEY_USER_ID, userId);
	}

	public static String getUserId() {
		return (String) SharedPreferencesManager.getInstance().getData(KEY_USER_ID, "");
	}
	/**
	 * Returns false the first time it runs on a new calendar day and stores today's date, so later
	 * calls that day, even after a restart, return true.
	 */
	public static boolean isTodayTipsCZ() {
		if(todayTipsCZ) return todayTipsCZ;
		String todayDate = StringUtils.getDateTime("yyyy-MM-dd");
		String dataDate = (String)SharedPreferencesManager.getInstance().getData(KEY_TIPS_CZ, "");

		// Set before the comparison, so every later call in this process returns true without
		// checking the date again, even if the day changes.
		todayTipsCZ = true;
		if(todayDate.equals(dataDate)) return true;

		SharedPreferencesManager.getInstance().saveData(KEY_TIPS_CZ, todayDate);
		return false;
	}

	public static String getInstallationId() {
		// Looks in memory first, then in preferences, and only then creates a random UUID and
		// stores it so it survives restarts; after removeClear the cached value is still returned
		// in this process, and a new one is made in the next.
		if(installationId != null) return installationId;
		String data = (String)SharedPreferencesManager.getInstance().getData(KEY_INSTALLATION_ID, "");
		if(StringUtils.isEmpty(data)) {
			UUID uuid = UUID.randomUUID();
			installationId = uuid.toString();
			SharedPreferencesManager.getInstance().saveData(KEY_INSTALLATION_ID, installationId);
		}else{
			installationId = data;
		}
		return installationId;
	}

	public void saveUserPhone(String phone) {
		SharedPreferencesManager.getInstance().saveData(KEY_PHONE, phone);
	}

	public String getUserPhone() {
		return (String) SharedPreferencesManager.getInstance().getData(KEY_PHONE, "");
	}

	public void saveUserPwd(String pwd) {
		SharedPreferencesManager.getInstance().saveData(KEY_PWD, pwd);
	}

	public String getUserPwd() {
		return (String) SharedPreferencesManager.getInstance().getData(KEY_PWD, "");
	}

	public void saveRegistrationId(String registrationId) {
		SharedPreferencesManager.getInstance().saveData(KEY_REGISTRATION_ID, registrationId);
	}
	public String getRegistrationId() {
		return (String) SharedPreferencesManager.getInstance().getData(KEY_REGISTRATION_ID, "");
	}


	/**
	 * Only strings pass through these helpers, so saveData always takes its String branch and
	 * getValue yields "" for missing keys.
	 */
	public void setValue(String key, String value) {
		SharedPreferencesManager.getInstance().saveData(key, value);
	}

	public String getValue(String key) {
		return (String) SharedPreferencesManager.getInstance().getData(key, "");
	}

	public void removeValueByKey(String key){
		SharedPreferencesManager.getInstance().removeContentByKey(key);
	}

	public void removeClear(){
		SharedPreferencesManager.getInstance().removeClear();
	}

}

/*
 * A thin wrapper over the private ad_settings preferences file. getInstance builds a new wrapper
 * on each call, but every wrapper reads and writes the same file through the application context.
 */
package com.mirator.ag.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, such as the reader's power and frequency region. */
public class SharedPreferencesUtil {
	public static final String READ_POWER = "read_power";
	public static final String WRITE_POWER = "write_power";
	public static final String FRE_REGION = "fre_region";

	private final SharedPreferences prefs;

	private SharedPreferencesUtil(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
	}

	public static SharedPreferencesUtil getInstance(Context context) {
		return new SharedPreferencesUtil(context);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		// apply writes to disk in the background, so a failed write is not reported; a read right
		// after still sees the new value in memory.
		prefs.edit().putInt(key, value).apply();
	}

	/** An unset key gives "". */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
}

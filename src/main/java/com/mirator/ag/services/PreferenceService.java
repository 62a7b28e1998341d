package com.mirator.ag.services;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the "AD-" preferences, among them the session id of the logged-in user. */
public class PreferenceService {
	private static final String SESSION_ID = "sessionId";

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("AD-", Context.MODE_PRIVATE);
	}

	public String getValue(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public void setValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public String getSessionId(Context context) {
		return getValue(context, SESSION_ID);
	}
}

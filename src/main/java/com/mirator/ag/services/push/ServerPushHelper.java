package com.mirator.ag.services.push;

import android.content.Context;

/** Keeps whether this device is bound for push messages, and under which alias and tags. */
public class ServerPushHelper {

	public static void setBind(Context context, boolean bind, String alias, String tags) {
		context.getSharedPreferences("push", Context.MODE_PRIVATE).edit()
				.putBoolean("bind", bind)
				.putString("alias", alias)
				.putString("tags", tags)
				.apply();
	}
}

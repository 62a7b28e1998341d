/* Stand-in for the Bugly crash reporting service, a remote service that can't be had here: nothing is sent. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }
}

/* Stand-in for Baidu's map SDK start-up, a remote service that can't be had here: it only records that it ran. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}

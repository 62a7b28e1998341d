/*
 * Stand-in for the multidex support library (not served as a jar here). From API 21 on the
 * platform loads every dex file itself, so installing has nothing to do.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
        // API 21+ (the app's minimum) loads secondary dex files natively.
    }
}

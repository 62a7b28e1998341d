/*
 * Reports whether external storage is mounted for reading and writing.
 */
package com.mirator.ag.util;

import android.os.Environment;

public class SDCardUtil {

	public static boolean isSDCardAvaiable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

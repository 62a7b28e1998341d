package com.mirator.ag.util;

import org.apache.log4j.Logger;

/** Writes to the log4j file log that the application configures. */
public class ADLog {

	public static void f(String tag, String msg) {
		Logger.getLogger(tag).info(msg);
	}
}

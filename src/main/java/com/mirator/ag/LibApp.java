package com.mirator.ag;

import android.app.Application;

import com.mirator.ag.util.CrashHandlerN;

/**
 * Application base: installs the crash handler, which writes each crash into getCrashLogDir()
 * and then tells the app when it listens.
 */
public abstract class LibApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandlerN.UncaughtExceptionHanlderListener listener = this instanceof CrashHandlerN.UncaughtExceptionHanlderListener
				? (CrashHandlerN.UncaughtExceptionHanlderListener) this : null;
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandlerN(getCrashLogDir(), listener));
	}

	protected abstract String getCrashLogDir();
}

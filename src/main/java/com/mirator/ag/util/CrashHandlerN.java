/*
 * Used as a thread's uncaught-exception handler. It writes the thread name and stack trace to a
 * new timestamped file under crashLogDir, falls back to standard error when the file cannot be
 * written, and then calls the listener if one was given.
 */
package com.mirator.ag.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception's stack trace to a file in the crash log folder, then calls the
 * listener.
 */
public class CrashHandlerN implements Thread.UncaughtExceptionHandler {

	public interface UncaughtExceptionHanlderListener {
		void handlerUncaughtException();
	}

	private final String crashLogDir;
	private final UncaughtExceptionHanlderListener listener;

	public CrashHandlerN(String crashLogDir, UncaughtExceptionHanlderListener listener) {
		this.crashLogDir = crashLogDir;
		this.listener = listener;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		File dir = new File(crashLogDir);
		// The result of mkdirs is ignored; a folder that cannot be made shows up as the
		// IOException below.
		dir.mkdirs();
		// Milliseconds in the name keep two crashes in the same second from writing to one file.
		String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date()) + ".log";
		try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
			writer.println("Thread: " + thread.getName());
			ex.printStackTrace(writer);
		} catch (IOException e) {
			ex.printStackTrace();
		}
		if (listener != null) {
			listener.handlerUncaughtException();
		}
	}
}

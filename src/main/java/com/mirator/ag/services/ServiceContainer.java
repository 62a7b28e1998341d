/*
 * A process-wide singleton that hands out one PreferenceService, one HttpHandler and database
 * helpers built on demand, one per helper class. It also keeps the application context for code
 * that has none of its own. getContext returns null until init has run. init and getHelper are
 * synchronized on the container, so a helper class is built only once even when calls overlap.
 */
package com.mirator.ag.services;

import android.content.Context;

import com.mirator.ag.services.db.DatabaseHelper;
import com.mirator.ag.services.http.HttpHandler;

import java.util.HashMap;
import java.util.Map;

/** Holds the app's services: preferences, the HTTP handler and one database helper per class. */
public class ServiceContainer {
	private static final ServiceContainer instance = new ServiceContainer();

	private final Map<Class<?>, DatabaseHelper> helpers = new HashMap<Class<?>, DatabaseHelper>();
	private final PreferenceService preferenceService = new PreferenceService();
	private final HttpHandler httpHandler = new HttpHandler();
	private String version;
	private Context context;

	public static ServiceContainer getInstance() {
		return instance;
	}

	/** Starts over with the given application: helpers of an earlier one are closed. */
	public synchronized void init(Context context) {
		this.context = context.getApplicationContext();
		for (DatabaseHelper helper : helpers.values()) {
			helper.close();
		}
		helpers.clear();
	}

	public Context getContext() {
		return context;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The context passed here is used only when no helper of this class exists yet; later calls
	 * return the cached helper, whatever context they pass.
	 */
	public synchronized DatabaseHelper getHelper(Context context, Class<? extends DatabaseHelper> clazz) {
		DatabaseHelper helper = helpers.get(clazz);
		if (helper == null) {
			try {
				// getConstructor finds only a public constructor taking a Context. The application
				// context is passed so that the helper does not keep an activity alive.
				helper = clazz.getConstructor(Context.class).newInstance(context.getApplicationContext());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(clazz + " needs a (Context) constructor", e);
			}
			helpers.put(clazz, helper);
		}
		return helper;
	}

	public PreferenceService getPerferenceService() {
		return preferenceService;
	}

	public HttpHandler getHttpHandler() {
		return httpHandler;
	}
}

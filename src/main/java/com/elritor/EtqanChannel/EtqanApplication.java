/*
 * Sets a static context once at startup and returns it on request.
 */
package com.elritor.EtqanChannel;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that are created without one, like DBAProcressor.
 */
public class EtqanApplication extends Application {

	/**
	 * Null until onCreate runs, so an earlier getContext returns null.
	 */
	static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static Context getContext() {
		return context;
	}
}

package com.brabelio.lib.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that the app can be left by finishing all of them.
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	/**
	 * Not synchronized. Add and remove come from activity lifecycle calls on the main thread.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static AppManager getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void exitApp(Context context) {
		// Iterates a copy, because finishing can lead to removeActivity changing the list
		// mid-loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}
}

/*
 * Application-wide holder of the current user. onCreate restores it from JSON in the user
 * preferences file. setUserInfo replaces it and can also save it. logout clears both the field and
 * the whole file.
 */
package com.brabelio.lib.core;

import android.app.Application;
import android.content.SharedPreferences;

import com.brabelio.lib.bean.UserInfo;
import com.google.gson.Gson;

/**
 * Holds the logged-in user; a user set with save is kept in SharedPreferences across restarts.
 */
public class AppContext extends Application {
	private UserInfo userInfo;

	private SharedPreferences prefs() {
		return getSharedPreferences("user", MODE_PRIVATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// With nothing stored the string is null, and Gson returns null for null input, so the app
		// starts with no user.
		userInfo = new Gson().fromJson(prefs().getString("user", null), UserInfo.class);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo, boolean save) {
		this.userInfo = userInfo;
		if (save) {
			prefs().edit().putString("user", new Gson().toJson(userInfo)).apply();
		}
	}

	public void logout() {
		userInfo = null;
		// clear removes every key in the file, not just user.
		prefs().edit().clear().apply();
	}

	public long getCurrentTime() {
		return System.currentTimeMillis();
	}
}

package com.brabelio.lib.remote.task;

import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.net.HttpTask;

/**
 * Reports a share of the logged-in user, for which the server gives coins.
 */
public class ShareCoinTask extends HttpTask<String> {
	public interface Listener extends HttpTask.Callback<String> {
		void onProgress(int p);
	}

	public ShareCoinTask(AppContext app) {
		// Needs a logged-in user: getUserInfo() must not be null.
		super("/share?userId=" + app.getUserInfo().getId(), String.class);
	}

	public void setListener(Listener listener) {
		// The listener is stored as the plain callback.
		setCallback(listener);
	}
}

/*
 * Receives the share task's success, progress and failure callbacks and ignores all three, so a
 * share click shows no feedback here.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.remote.task.ShareCoinTask;

class EmptyShareCallback implements ShareCoinTask.Listener {
	final ShareCoinClickListener parent;

	EmptyShareCallback(ShareCoinClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onSuccess(String msg) {
	}

	@Override
	public void onProgress(int p) {
	}

	@Override
	public void onFailure(String errMsg) {
	}
}

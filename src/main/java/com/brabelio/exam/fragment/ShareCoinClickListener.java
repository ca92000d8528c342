/*
 * On click, creates a ShareCoinTask on the fragment's app context, attaches a callback that
 * ignores every result and submits it; each click submits a new task.
 */
package com.brabelio.exam.fragment;

import android.view.View;

import com.brabelio.lib.remote.task.ShareCoinTask;

class ShareCoinClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	ShareCoinClickListener(UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onClick(View v) {
		ShareCoinTask task = new ShareCoinTask(fragment.appContext);
		task.setListener(new EmptyShareCallback(this));
		task.submit();
	}
}

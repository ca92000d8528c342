/*
 * On click, logs the user out through the app context, then notifies the host activity's logout
 * listener if one was attached.
 */
package com.brabelio.exam.fragment;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	LogoutClickListener(UserCenterFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.appContext.logout();
		if (fragment.listener != null) {
			fragment.listener.onLogout();
		}
	}
}

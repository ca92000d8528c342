package com.brabelio.exam.fragment;

import android.view.View;

import com.brabelio.lib.remote.task.UserInfoTask;

/**
 * Logs in with what the form holds; UserInfoCallback hands the answer to the fragment.
 */
class UserInfoLoader implements View.OnClickListener {
	final LoginFragment fragment;

	UserInfoLoader(LoginFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		// The progress dialog stays up until something calls dismissProgress.
		fragment.showProgress("正在登录...");
		// Text is read at tap time; empty fields are sent as empty strings.
		UserInfoTask task = new UserInfoTask(fragment.usernameView.getText().toString(), fragment.passwordView.getText().toString());
		task.setCallback(new UserInfoCallback(this));
		task.submit();
	}
}

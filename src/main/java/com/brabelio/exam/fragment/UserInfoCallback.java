/*
 * Receives the outcome of a user info request made through a UserInfoLoader and reports it on the
 * loader's fragment: a toast on error, and storage plus a login callback on success.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.remote.task.UserInfoTask;
import com.brabelio.lib.util.ToastUtil;

class UserInfoCallback implements UserInfoTask.Listener {
	final UserInfoLoader loader;

	UserInfoCallback(UserInfoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(String errMsg) {
		// Unlike onError, this does not dismiss progress; it passes the failure text to
		// showProgress.
		loader.fragment.showProgress(errMsg);
	}

	@Override
	public void onError(String errMsg) {
		loader.fragment.dismissProgress();
		ToastUtil.show(loader.fragment.appContext, errMsg);
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		loader.fragment.dismissProgress();
		// The user info is stored before onLoginSuccess fires, so the listener sees the updated user.
		loader.fragment.appContext.setUserInfo(userInfo, true);
		if (loader.fragment.listener != null) {
			loader.fragment.listener.onLoginSuccess(userInfo);
		}
	}
}

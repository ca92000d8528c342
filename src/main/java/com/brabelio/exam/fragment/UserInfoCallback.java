package com.brabelio.exam.fragment;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.remote.task.UserInfoTask;
import com.brabelio.lib.util.ToastUtil;

/**
 * Relays the user-info request result to the fragment held by the UserInfoLoader.
 */
class UserInfoCallback implements UserInfoTask.Listener {
	final UserInfoLoader outer;

	UserInfoCallback(UserInfoLoader ui) {
		this.outer = ui;
	}

	@Override
	public void onFailure(String errMsg) {
		// A failure message is shown in the progress indicator and is not dismissed here.
		outer.fragment.showProgress(errMsg);
	}

	@Override
	public void onError(String errMsg) {
		outer.fragment.dismissProgress();
		ToastUtil.show(outer.fragment.appContext, errMsg);
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		outer.fragment.dismissProgress();
		// The user info is stored before onLogin fires, so the listener sees the updated user.
		outer.fragment.appContext.setUserInfo(userInfo, true);
		if (outer.fragment.listener != null) {
			outer.fragment.listener.onLoginSuccess(userInfo);
		}
	}
}

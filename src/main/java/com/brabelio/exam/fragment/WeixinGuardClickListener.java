/*
 * On click, does nothing when there is no user info. A user with a non-empty FromUserName gets the
 * app in package com.tencent.mm launched from the host activity plus a toast, or only a toast when
 * that package is missing; any other user is sent to WexinGuardActivity.
 */
package com.brabelio.exam.fragment;

import android.content.Intent;
import android.view.View;

import com.brabelio.exam.activity.WexinGuardActivity;
import com.brabelio.lib.util.PackageUtil;
import com.brabelio.lib.util.StringUtil;
import com.brabelio.lib.util.ToastUtil;

class WeixinGuardClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	WeixinGuardClickListener(UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onClick(View v) {
		if (fragment.appContext.getUserInfo() != null) {
			if (!StringUtil.isEmpty(fragment.appContext.getUserInfo().getFromUserName())) {
				if (PackageUtil.isInstalled(fragment.appContext, "com.tencent.mm")) {
					PackageUtil.launchApp(fragment.getActivity(), "com.tencent.mm");
					ToastUtil.show(fragment.appContext, "快来总题库微信服务号上参加活动免费得金币.");
				} else {
					ToastUtil.show(fragment.appContext, "您是不是没有安装微信?");
				}
			} else {
				Intent intent = new Intent(fragment.appContext, WexinGuardActivity.class);
				fragment.startActivity(intent);
			}
		}
	}
}

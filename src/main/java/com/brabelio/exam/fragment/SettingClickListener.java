/*
 * Click handler for the user center that builds an intent from the fragment's app context and
 * starts SettingActivity through the fragment.
 */
package com.brabelio.exam.fragment;

import android.content.Intent;
import android.view.View;

import com.brabelio.exam.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	SettingClickListener(UserCenterFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.appContext, SettingActivity.class);
		fragment.startActivity(intent);
	}
}

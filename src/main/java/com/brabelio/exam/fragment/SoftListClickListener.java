/*
 * Click handler for the user center that builds an intent from the fragment's app context and
 * starts SoftListActivity through the fragment.
 */
package com.brabelio.exam.fragment;

import android.content.Intent;
import android.view.View;

import com.brabelio.exam.activity.SoftListActivity;

class SoftListClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	SoftListClickListener(UserCenterFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.appContext, SoftListActivity.class);
		fragment.startActivity(i);
	}
}

/*
 * Click handler for the user center that builds an intent from the fragment's app context and
 * starts BuyCoinsActivity through the fragment.
 */
package com.brabelio.exam.fragment;

import android.content.Intent;
import android.view.View;

import com.brabelio.exam.activity.BuyCoinsActivity;

class BuyCoinsClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	BuyCoinsClickListener(UserCenterFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.appContext, BuyCoinsActivity.class);
		fragment.startActivity(intent);
	}
}

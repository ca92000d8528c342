/*
 * Click handler for the user center that builds an intent from the fragment's app context and
 * starts CoinHistoryListActivity through the fragment.
 */
package com.brabelio.exam.fragment;

import android.content.Intent;
import android.view.View;

import com.brabelio.exam.activity.CoinHistoryListActivity;

class CoinHistoryClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	CoinHistoryClickListener(UserCenterFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.appContext, CoinHistoryListActivity.class);
		fragment.startActivity(intent);
	}
}

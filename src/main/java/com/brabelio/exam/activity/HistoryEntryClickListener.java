/*
 * Click handler that opens the coin history screen, CoinHistoryListActivity, from whichever
 * activity it was built with.
 */
package com.brabelio.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class HistoryEntryClickListener implements View.OnClickListener {
	final Activity activity;

	HistoryEntryClickListener(Activity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CoinHistoryListActivity.class));
	}
}

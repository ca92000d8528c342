/*
 * Item-click handler for the history list that ignores every row except the footer, where it asks
 * the activity's RefreshHandler for the next page.
 */
package com.brabelio.exam.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on the footer loads the next page.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final CoinHistoryListActivity activity;

	HistoryItemClickListener(CoinHistoryListActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer is matched by identity, and the cast assumes refreshHandler is a
		// RefreshHandler.
		if (view == activity.footerView) {
			((RefreshHandler) activity.refreshHandler).loadMore();
		}
	}
}

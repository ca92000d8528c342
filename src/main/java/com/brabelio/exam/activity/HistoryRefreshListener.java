/*
 * Pull-to-refresh handler that reloads history page 1 with load type 2, so RefreshHandler ends the
 * list's refreshing state when that page arrives.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.views.PullToRefreshListView;

class HistoryRefreshListener implements PullToRefreshListView.OnRefreshListener {
	final CoinHistoryListActivity activity;

	HistoryRefreshListener(CoinHistoryListActivity a) {
		this.activity = a;
	}

	@Override
	public void onRefresh() {
		activity.loadHistory(1, activity.refreshHandler, 2);
	}
}

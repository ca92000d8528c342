package com.brabelio.exam.activity;

import android.widget.AbsListView;

/**
 * Loads the next page when the list comes to rest at its end.
 */
class HistoryScrollListener implements AbsListView.OnScrollListener {
	final CoinHistoryListActivity activity;

	HistoryScrollListener(CoinHistoryListActivity a) {
		this.activity = a;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only once scrolling stops with the last row, which is the footer, in view.
		// loadMore ignores it when no more pages remain.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			((RefreshHandler) activity.refreshHandler).loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

/*
 * Runs on the main looper, so results sent by LoadHistoryThread update the adapter and footer on
 * the UI thread. The more flag records whether the last page was full, and it also blocks repeat
 * loads. loadMore clears it before starting a request, so repeated taps or scrolls start only one
 * load until handleMessage sets it again.
 */
package com.brabelio.exam.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.lib.views.PullToRefreshListView;

/**
 * Merges each loaded page into the list and tells in the footer whether more pages remain. Load
 * type 2 reloads page 1, 3 loads the next page.
 */
class RefreshHandler extends Handler {
	final CoinHistoryListActivity activity;
	final int pageSize;
	final PullToRefreshListView listView;
	final BaseAdapter adapter;
	final TextView moreText;
	final ProgressBar progress;
	boolean more;

	RefreshHandler(CoinHistoryListActivity a, int pageSize, PullToRefreshListView listView, BaseAdapter adapter, TextView moreText, ProgressBar progress) {
		super(Looper.getMainLooper());
		this.activity = a;
		this.pageSize = pageSize;
		this.listView = listView;
		this.adapter = adapter;
		this.moreText = moreText;
		this.progress = progress;
	}

	@Override
	public void handleMessage(Message msg) {
		// what is the row count, or -1 after an IOException; arg1 is the page and arg2 the load
		// type.
		if (msg.what >= 0) {
			activity.mergeHistory(msg.what, msg.obj, msg.arg1, msg.arg2);
			adapter.notifyDataSetChanged();
			// A full page means more may remain: with pageSize 20, a page of 20 sets more and a
			// page of 5 clears it.
			more = msg.what == pageSize;
			moreText.setText(more ? "更多" : "已加载全部");
		} else {
			moreText.setText("加载失败");
		}
		progress.setVisibility(View.GONE);
		// Only a pull refresh, type 2, was started by PullToRefreshListView, which ignores further
		// pulls until onRefreshComplete.
		if (msg.arg2 == 2) {
			listView.onRefreshComplete();
		}
	}

	void loadMore() {
		if (more) {
			more = false;
			moreText.setText("加载中...");
			progress.setVisibility(View.VISIBLE);
			// The next page is worked out from the rows held: 20 rows with pageSize 20 gives
			// 20/20+1 = page 2.
			activity.loadHistory(activity.historyItems.size() / pageSize + 1, this, 3);
		}
	}
}

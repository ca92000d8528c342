/*
 * Lists the signed-in user's coin history in a pull-to-refresh list with a load-more footer.
 * onCreate builds the adapter over historyItems, creates a RefreshHandler holding the list,
 * adapter, footer views and page size, and starts loading page 1. Each load runs on a
 * LoadHistoryThread that reports back through that handler, and mergeHistory folds a result page
 * into historyItems, the same list the adapter displays. onResume reloads page 1 once some history
 * is already present.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.exam.adapter.CoinHistoryAdapter;
import com.brabelio.lib.bean.CoinHistory;
import com.brabelio.lib.ui.BaseActivity;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CoinHistoryListActivity extends BaseActivity {

	PullToRefreshListView listView;
	private CoinHistoryAdapter adapter;
	/**
	 * listview底部 点击加载更多
	 */
	View footerView;
	TextView footerMoreText;
	Handler refreshHandler;
	ProgressBar footerProgress;

	/**
	 * 用户ID
	 */
	int userId;

	/**
	 * Page size handed to the refresh handler.
	 */
	private final int pageSize = 20;

	/**
	 * 历史列表
	 */
	List historyItems = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coin_history_listview);
		this.setHeaderTitle("金币历史记录");
		// Requires a signed-in user; a null user info throws here.
		userId = app.getUserInfo().getId();
		initViews();
		// Must follow initViews, since the handler captures the list, adapter and footer views,
		// which are null before it runs.
		refreshHandler = createRefreshHandler(listView, adapter, footerMoreText, footerProgress, pageSize);
		// 第一次加载数据
		loadHistory(1, refreshHandler, 2);
	}

	private void initViews() {
		// The adapter wraps historyItems itself, so items merged into that list are what the list
		// view shows.
		adapter = new CoinHistoryAdapter(CoinHistoryListActivity.this, historyItems, R.layout.coin_history_item);
		// 底部加载更多的按钮
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);

		listView = (PullToRefreshListView) findViewById(R.id.android_list);
		// The footer is added before setAdapter, which older Android versions require.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		listView.setOnScrollListener(new HistoryScrollListener(this));
		listView.setOnRefreshListener(new HistoryRefreshListener(this));

	}

	private Handler createRefreshHandler(PullToRefreshListView refreshListView, BaseAdapter adapter, TextView footerMoreText, ProgressBar footerProgress, int pageSize) {
		return new RefreshHandler(this, pageSize, refreshListView, adapter, footerMoreText, footerProgress);
	}

	final void mergeHistory(int pageIndex, Object objResult, int paginate, int loadtype) {
		LogUtil.debug("旧数据量为" + historyItems.size());
		@SuppressWarnings("unchecked")
		ArrayList<CoinHistory> resultItems = (ArrayList<CoinHistory>) objResult;
		// With existing data, each incoming item replaces the first old item with the same id and
		// is appended at the end; e.g. old ids [1,2,3] merged with [2,4] give [1,3,2,4].
		if (historyItems.size() > 0) {
			for (CoinHistory item : resultItems) {
				for (CoinHistory oldItem : (List<CoinHistory>) historyItems) {
					if (item.getId() == oldItem.getId()) {
						LogUtil.debug("发现重复数据" + oldItem.getId());
						historyItems.remove(oldItem);
						break;
					}
				}
				historyItems.add(item);
			}
			pageIndex = 0;
		} else {
			historyItems.addAll(resultItems);
		}
		LogUtil.debug("新数据量为" + pageIndex);
		LogUtil.debug("刷新后数据量为:" + historyItems.size());
	}

	void loadHistory(int paginate, Handler refreshHandler, int loadType) {
		LogUtil.debug("准备初始化工作数据");
		// Loading runs off the UI thread; results come back through refreshHandler.
		new LoadHistoryThread(this, paginate, refreshHandler, loadType).start();
		LogUtil.debug("开始设置返回OK2");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		LogUtil.debug("onResume被调用 ");
		super.onResume();
		// The resume right after onCreate skips a second load while nothing has been merged yet;
		// later resumes refresh page 1 and rely on the id de-duplication.
		if (!historyItems.isEmpty()) {
			loadHistory(1, refreshHandler, 2);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}

package com.brabelio.exam.activity;

import android.os.Handler;

import com.brabelio.lib.bean.CoinHistory;
import com.brabelio.lib.net.HttpTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches one page of the user's coin history and hands its size (-1 on error), the page, the load
 * type and the list to the handler.
 */
class LoadHistoryThread extends Thread {
	final CoinHistoryListActivity activity;
	final int paginate;
	final Handler handler;
	final int loadType;

	LoadHistoryThread(CoinHistoryListActivity a, int paginate, Handler handler, int loadType) {
		this.activity = a;
		this.paginate = paginate;
		this.handler = handler;
		this.loadType = loadType;
	}

	@Override
	public void run() {
		try {
			// Runs off the main thread. The page size is read from the handler, so handler must be
			// a RefreshHandler.
			String body = HttpTask.get("/history?userId=" + activity.userId + "&page=" + paginate + "&size="
					+ ((RefreshHandler) handler).pageSize);
			ArrayList<CoinHistory> list = new Gson().fromJson(body, new TypeToken<ArrayList<CoinHistory>>() {
			}.getType());
			// what carries the row count, arg1 the page and arg2 the load type. RefreshHandler
			// reads them back and treats fewer than pageSize rows as the last page.
			handler.obtainMessage(list.size(), paginate, loadType, list).sendToTarget();
		} catch (IOException e) {
			// -1 in what marks a failure, and obj then holds the message instead of a list.
			handler.obtainMessage(-1, paginate, loadType, e.getMessage()).sendToTarget();
		}
	}
}

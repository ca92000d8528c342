/*
 * Checks paging and pull refresh of the coin history against Backend. Each /share call adds one +5
 * share-reward row, and list counts include the footer row.
 */
package com.brabelio.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelio.exam.activity.CoinHistoryListActivity;
import com.brabelio.lib.net.HttpTask;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryTest extends AppTest {
	private CoinHistoryListActivity activity;
	private ListView list;

	/** Gives the user that many share bonuses, then opens the history until it has that many rows, footer included. */
	private void open(int shares, int rows) throws Exception {
		login("zhangsan", "123456");
		// Direct calls on the test thread give the user that many rows before the activity loads.
		for (int i = 0; i < shares; i++) {
			HttpTask.get("/share?userId=1");
		}
		activity = Robolectric.setupActivity(CoinHistoryListActivity.class);
		list = (ListView) activity.findViewById(R.id.android_list);
		await(() -> list.getCount() == rows);
	}

	private String row(int position) {
		View view = list.getAdapter().getView(position, null, list);
		// History rows are TextViews; the footer is not, so its text is read from
		// listview_foot_more.
		return ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.listview_foot_more))).getText().toString();
	}

	@Test
	public void footerLoadsTheNextPageWhileMoreRemain() throws Exception {
		// 25 rows with pages of 20 show 20 rows plus the footer, 21, reading 更多; a footer click
		// adds the last 5 rows for 26, and the footer then reads 已加载全部.
		open(25, 21);
		assertTrue(row(0).startsWith("+5金币 分享奖励"));
		assertEquals("更多", row(20));
		list.performItemClick(list.getAdapter().getView(20, null, list), 20, 0);
		await(() -> list.getCount() == 26);
		assertEquals("已加载全部", row(25));
	}

	@Test
	public void pullingDownReloadsPageOneWithoutDoubling() throws Exception {
		open(5, 6);
		// A sixth share added after the first load; after the pull, 7 rows, 6 plus the footer,
		// shows page 1 replaced rather than appended.
		HttpTask.get("/share?userId=1");
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		await(() -> list.getCount() == 7);
	}
}

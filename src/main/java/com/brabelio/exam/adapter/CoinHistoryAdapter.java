/*
 * Renders each CoinHistory in the given list as one TextView row inflated from itemLayout, with
 * the bean's id as the row id.
 */
package com.brabelio.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelio.lib.bean.CoinHistory;

import java.util.List;

/**
 * Shows each coin change as its coins, what it was for and when.
 */
public class CoinHistoryAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * A raw List: every element must be a CoinHistory, or getItemId and getView throw
	 * ClassCastException.
	 */
	private final List items;
	private final int itemLayout;

	public CoinHistoryAdapter(Context context, List items, int itemLayout) {
		this.context = context;
		this.items = items;
		this.itemLayout = itemLayout;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((CoinHistory) items.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when one is given; the root of itemLayout must be a TextView for this
		// cast.
		TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false));
		CoinHistory history = (CoinHistory) items.get(position);
		// %+d always signs the coins, and %tF %<tR formats the same millisecond time as yyyy-MM-dd
		// then HH:mm. A share bonus, for example, starts with +5金币 分享奖励.
		view.setText(String.format("%+d金币 %s  %tF %<tR", history.getCoin(), history.getReason(), history.getTime()));
		return view;
	}
}

/*
 * Decides on a refresh from one press-and-release. The refreshing flag blocks another refresh
 * until the owner calls onRefreshComplete.
 */
package com.brabelio.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that asks its listener to refresh when it is pulled down at its top.
 */
public class PullToRefreshListView extends ListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	/**
	 * -1 means the current touch began while the first row was not visible, so its release cannot
	 * refresh.
	 */
	private float startY = -1;
	private boolean refreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
		} else if (ev.getAction() == MotionEvent.ACTION_UP && startY >= 0 && ev.getY() - startY > 100 && !refreshing && listener != null) {
			refreshing = true;
			listener.onRefresh();
		}
		// The event is always passed on, so ordinary scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}
}

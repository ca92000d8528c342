/*
 * Subclasses supply the home and extra tab lists, and onCreate joins them in that order, so a
 * fragment's index is its tab index. HomeTabList puts the user tab at 2. Each child of R.id.tabs
 * selects the fragment at its own index. selectTab swaps that fragment into R.id.content, marks
 * only that child selected, records currentTab and then calls onTabSelection.
 */
package com.brabelio.lib.ui.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.brabelio.lib.R;
import com.brabelio.lib.bean.Article;
import com.brabelio.lib.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the home tabs' fragments, then the extra tabs', shown one at a time in R.id.content.
 */
public abstract class MainFragmentBaseActivity extends BaseActivity {
	public List fragments;
	public int currentTab;
	public long lastBackPressTime;
	private ViewGroup tabs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// A copy, so adding the extra tabs leaves the subclass's home list unchanged.
		fragments = new ArrayList(getHomeTabs());
		fragments.addAll(getExtraTabs());
		tabs = (ViewGroup) findViewById(R.id.tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			final int index = i;
			// index is a final copy of i because the lambda needs an effectively final value.
			tabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
		}
		selectTab(0);
	}

	public void selectTab(int index) {
		// Throws IndexOutOfBoundsException for a tab view whose index has no fragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.content, (Fragment) fragments.get(index)).commit();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == index);
		}
		currentTab = index;
		onTabSelection(index);
	}

	public abstract List getHomeTabs();

	public abstract List getExtraTabs();

	public abstract void onArticleSelected(Article a);

	public abstract void onTabSelection(int index);
}

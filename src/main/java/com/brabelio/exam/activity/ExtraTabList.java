package com.brabelio.exam.activity;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * No extra tabs: the user tab stays the last fragment.
 */
public class ExtraTabList extends ArrayList<Fragment> {
	/**
	 * Adds nothing, so the home screen's fragment list ends with the home tabs.
	 */
	public ExtraTabList(MainActivity activity) {
	}
}

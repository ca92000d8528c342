package com.brabelio.exam.activity;

import android.support.v4.app.Fragment;

import com.brabelio.exam.fragment.LoginFragment;
import com.brabelio.exam.fragment.UserCenterFragment;

import java.util.ArrayList;

/**
 * The three home tabs; the last, at index 2, is the user tab.
 */
public class HomeTabList extends ArrayList<Fragment> {
	/**
	 * Index 2 must stay the user tab, since callers select it by number.
	 */
	public HomeTabList(MainActivity activity) {
		add(new Fragment());
		add(new Fragment());
		// Picked from the login state at the time the list is built.
		add(activity.app.getUserInfo() == null ? LoginFragment.newInstance() : UserCenterFragment.newInstance());
	}
}

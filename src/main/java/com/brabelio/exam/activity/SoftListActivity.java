package com.brabelio.exam.activity;

import android.os.Bundle;

import com.brabelio.lib.ui.BaseActivity;

/**
 * Stand-in for the ad service's list of apps that give free coins: a plain titled screen.
 */
public class SoftListActivity extends BaseActivity {
	/**
	 * Sets only the header title; no content view is set here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("免费获取金币");
	}
}

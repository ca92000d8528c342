/*
 * Settings screen whose only step of its own is setting the header title; BaseActivity registers
 * it with AppManager.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;

import com.brabelio.lib.ui.BaseActivity;

public class SettingActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("设置");
	}
}

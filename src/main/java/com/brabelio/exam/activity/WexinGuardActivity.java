package com.brabelio.exam.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brabelio.lib.ui.BaseActivity;

/**
 * Tells a user whose account is not bound to WeChat to follow the service account.
 */
public class WexinGuardActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("微信服务号");
		// A plain TextView is the whole content, so no layout resource is used.
		TextView text = new TextView(this);
		text.setText("请在微信中关注总题库服务号,参加活动免费得金币。");
		setContentView(text);
	}
}

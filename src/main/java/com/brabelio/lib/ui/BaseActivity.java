/*
 * onCreate stores the AppContext in app and adds the activity to AppManager, and onDestroy removes
 * it again, so exitApp finishes only activities still alive.
 */
package com.brabelio.lib.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.AppManager;

/**
 * Registers itself with AppManager and shows its header title in the action bar.
 */
public class BaseActivity extends FragmentActivity {
	public AppContext app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws unless the application object is an AppContext.
		app = (AppContext) getApplication();
		AppManager.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		AppManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	public void setHeaderTitle(String title) {
		setTitle(title);
	}
}

/*
 * Each fragment gets appContext on attach and one lazily built ProgressDialog, reused by every
 * showProgress call with a new message.
 */
package com.brabelio.lib.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.brabelio.lib.core.AppContext;

/**
 * Gives fragments the application and one progress dialog.
 */
public class BaseFragment extends Fragment {
	public AppContext appContext;
	private ProgressDialog progress;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		appContext = (AppContext) activity.getApplication();
	}

	public void showProgress(String msg) {
		if (progress == null) {
			// Built with the current activity on first use, so showProgress needs the fragment to
			// be attached.
			progress = new ProgressDialog(getActivity());
		}
		progress.setMessage(msg);
		progress.show();
	}

	public void dismissProgress() {
		// Does nothing when showProgress was never called.
		if (progress != null) {
			progress.dismiss();
		}
	}
}

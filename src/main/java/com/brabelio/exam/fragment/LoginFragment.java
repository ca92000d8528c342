/*
 * Inflates the login form, keeps its two fields where UserInfoLoader reads them, and wires the
 * login button to a new loader. The listener comes from the host on attach. It stays null when the
 * host does not implement LoginListener.
 */
package com.brabelio.exam.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.ui.BaseFragment;

/**
 * The login form of the user tab; its host hears of login and logout through LoginListener.
 */
public class LoginFragment extends BaseFragment {
	public interface LoginListener {
		void onLoginSuccess(UserInfo userInfo);

		void onLogout();
	}

	LoginListener listener;
	EditText usernameView;
	EditText passwordView;

	/**
	 * Takes no arguments; HomeTabList uses it for the user tab while no user is logged in.
	 */
	public static final Fragment newInstance() {
		return new LoginFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof LoginListener) {
			listener = (LoginListener) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login_fragment, container, false);
		usernameView = (EditText) view.findViewById(R.id.username);
		passwordView = (EditText) view.findViewById(R.id.password);
		// A new UserInfoLoader for each view creation, holding this fragment so the login answer
		// can reach the form and the listener.
		view.findViewById(R.id.login).setOnClickListener(new UserInfoLoader(this));
		return view;
	}
}

/*
 * Hosts the home tabs and swaps the fragment at tab index 2 between a login screen and the user
 * center depending on sign-in state. Tab lists come from HomeTabList and ExtraTabList.
 * onTabSelection, onLoginSuccess and onLogout each replace that fragment in a transaction and keep
 * the inherited fragments list in step. The back key first returns to tab 0, then needs a second
 * press within 2 seconds to exit the app.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import com.brabelio.exam.R;
import com.brabelio.exam.fragment.LoginFragment;
import com.brabelio.exam.fragment.UserCenterFragment;
import com.brabelio.lib.bean.Article;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppManager;
import com.brabelio.lib.ui.activity.home.MainFragmentBaseActivity;
import com.brabelio.lib.util.LogUtil;

import java.util.List;

public class MainActivity extends MainFragmentBaseActivity implements LoginFragment.LoginListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.update.c.a(this);
	}

	@Override
	public List getHomeTabs() {
		return new HomeTabList(this);
	}

	@Override
	public List getExtraTabs() {
		return new ExtraTabList(this);
	}

	@Override
	public void onArticleSelected(Article a) {

	}

	@Override
	public void onTabSelection(int index) {
		LogUtil.info("onTabSelection index=" + index);
		// Only tab 2 depends on login state, and it is checked each time that tab is selected.
		if (index == 2) {
			if (app.getUserInfo() != null) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				Fragment currentFragment = (Fragment) fragments.get(index);
				// Replacing only when the wrong type is showing keeps reselection from recreating
				// the fragment.
				if (!(currentFragment instanceof UserCenterFragment)) {
					ft.remove(currentFragment);
					fragments.remove(currentFragment);
					Fragment ucFragment = UserCenterFragment.newInstance();
					// Removing and then appending puts the new fragment back at position 2 only
					// while the list holds three entries.
					fragments.add(ucFragment);
					ft.add(R.id.content, ucFragment);
					ft.commit();
				}
			} else {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				Fragment currentFragment = (Fragment) fragments.get(index);// 获取索引为2的Fragment
				if (!(currentFragment instanceof LoginFragment)) {
					ft.remove(currentFragment);
					fragments.remove(currentFragment);// 从列表移除
					Fragment loginFragment = LoginFragment.newInstance();
					fragments.add(loginFragment);
					ft.add(R.id.content, loginFragment);
					ft.commit();
				}
			}
		}
	}

	// 登陆成功
	@Override
	public void onLoginSuccess(UserInfo userInfo) {
		LogUtil.debug("登陆成功了");
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Replaced without a type check, assuming position 2 holds the login fragment at this
		// point.
		Fragment currentFragment = (Fragment) fragments.get(2);
		ft.remove(currentFragment);
		fragments.remove(currentFragment);
		Fragment ucFragment = UserCenterFragment.newInstance();
		fragments.add(ucFragment);
		ft.add(R.id.content, ucFragment);
		ft.commit();
	}

	// 覆盖返回键,发现点击2次再退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.debug("->用户在主界面点击返回键...");
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// On any tab but 0, back switches to tab 0 and consumes the key.
			if (0 != currentTab) {
				selectTab(0);
				return true;
			}
			// A press 1500 ms after the last one fails this test and exits; a press 2500 ms after
			// shows the toast again and restarts the 2-second window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				return true;
			}
			LogUtil.debug("->准备退出程序");
			AppManager.getInstance().exitApp(getApplicationContext());
			return true;
		}
		// Other keys and key-up events keep the default handling.
		return super.onKeyDown(keyCode, event);
	}

	// 用户注销登陆
	@Override
	public void onLogout() {
		LogUtil.debug("注销登陆");
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Mirrors onLoginSuccess, putting a fresh login fragment at position 2.
		Fragment currentFragment = (Fragment) fragments.get(2);
		ft.remove(currentFragment);
		fragments.remove(currentFragment);
		Fragment loginFragment = LoginFragment.newInstance();
		fragments.add(loginFragment);
		ft.add(R.id.content, loginFragment);
		ft.commit();
	}

}

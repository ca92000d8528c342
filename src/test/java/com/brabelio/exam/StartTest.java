/*
 * Checks MainActivity's tab bar and back key: there are three tabs, the third shows the login form
 * when no one is logged in and the user centre after login, and back first returns to tab 0, then
 * shows a press-again toast and only on the next press finishes.
 */
package com.brabelio.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brabelio.exam.activity.MainActivity;
import com.brabelio.exam.fragment.LoginFragment;
import com.brabelio.exam.fragment.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	@Test
	public void startsWithThreeTabsAndExitsOnSecondBack() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabs);
		assertEquals(3, tabs.getChildCount());
		tabs.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LoginFragment);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// From tab 2 the first back press only switches to tab 0 and does not start the exit
		// sequence.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(0, main.currentTab);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());

		login("zhangsan", "123456");
		// userTab starts a new activity, so the user centre reflects the login that was just made.
		main = userTab();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof UserCenterFragment);
	}
}

/*
 * Taps rows of the user centre in MainActivity under Robolectric and checks where each one leads:
 * the share row credits coins on the backend, the weixin row opens a guide screen, shows a toast
 * or launches WeChat depending on the user and on whether a WeChat launcher activity is
 * registered, and the setting and series rows start their screens. Each test logs in through
 * AppTest's login and opens the user tab before tapping.
 */
package com.brabelio.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.brabelio.exam.activity.MainActivity;
import com.brabelio.exam.activity.SettingActivity;
import com.brabelio.exam.activity.SoftListActivity;
import com.brabelio.exam.activity.WexinGuardActivity;
import com.brabelio.lib.net.HttpTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class LinksTest extends AppTest {
	/** Taps the row in the user centre and returns the intent it started, if any. */
	private static Intent tap(MainActivity main, int id) {
		main.findViewById(id).performClick();
		// Runs the work the click posted to the main looper; without this the started intent may
		// not be recorded yet.
		shadowOf(Looper.getMainLooper()).idle();
		// Pops the intent off Robolectric's queue, so each tap sees only the activity it started
		// itself; this is null when the tap started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void eachShareEarnsTheBonus() throws Exception {
		login("zhangsan", "123456");
		MainActivity main = userTab();
		tap(main, R.id.share_coin);
		tap(main, R.id.share_coin);
		// Sharing goes over HTTP off the main thread, so the test polls: 100 starting coins plus
		// two bonuses of 5 gives 110.
		await(() -> HttpTask.get("/coins?userId=1").equals("110"));
		// Counts the reason text in the history JSON as the number of split pieces minus one, so
		// two shares give 2.
		assertEquals(2, HttpTask.get("/history?userId=1&page=1&size=20").split("分享奖励").length - 1);
	}

	@Test
	public void weixinLaunchesWechatOrAsksForItOrOpensTheGuide() throws Exception {
		login("lisi", "654321");
		// For lisi the weixin row goes straight to the guide screen instead of trying WeChat.
		assertEquals(WexinGuardActivity.class.getName(), tap(userTab(), R.id.weixin).getComponent().getClassName());

		login("zhangsan", "123456");
		MainActivity main = userTab();
		tap(main, R.id.weixin);
		// No activity of com.tencent.mm is registered yet, so the launch fails and a toast asks
		// whether WeChat is installed.
		assertEquals("您是不是没有安装微信?", ShadowToast.getTextOfLatestToast());

		// Registers a MAIN/LAUNCHER activity for the WeChat package so that a launch intent for it
		// resolves on the next tap.
		ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.addActivityIfNotPresent(wechat);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(wechat, launcher);
		assertEquals(wechat, tap(main, R.id.weixin).getComponent());
		assertEquals("快来总题库微信服务号上参加活动免费得金币.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingAndSeriesOpenTheirScreens() throws Exception {
		login("zhangsan", "123456");
		MainActivity main = userTab();
		assertEquals(SettingActivity.class.getName(), tap(main, R.id.setting).getComponent().getClassName());
		assertEquals(SoftListActivity.class.getName(), tap(main, R.id.xilie).getComponent().getClassName());
	}
}

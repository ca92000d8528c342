/*
 * Tests login, logout and the user centre against the backend that AppTest starts, and the VIP
 * checks on UserInfo. Login goes through the form, and its answer comes back asynchronously, so
 * tests wait for the dialog, the fragment swap or the toast. Calling app.onCreate again reloads
 * the app state and shows whether the login survives it.
 */
package com.brabelio.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brabelio.exam.activity.MainActivity;
import com.brabelio.exam.fragment.LoginFragment;
import com.brabelio.exam.fragment.UserCenterFragment;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.config.Config;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends AppTest {
	private static Object userFragment(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	private static void submit(MainActivity main, String username, String password) {
		((EditText) main.findViewById(R.id.username)).setText(username);
		((EditText) main.findViewById(R.id.password)).setText(password);
		main.findViewById(R.id.login).performClick();
	}

	@Test
	public void loginTakesOnlyTheRightPasswordAndIsKept() throws Exception {
		MainActivity main = userTab();
		submit(main, "zhangsan", "wrong");
		// A wrong password makes the backend answer 403 with its message as the body, and the form
		// shows that message in a dialog.
		await(() -> "用户名或密码错误".equals(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()));
		assertNull(app.getUserInfo());

		submit(main, "zhangsan", "123456");
		await(() -> userFragment(main) instanceof UserCenterFragment);
		// Reloads the app state; the user is still there afterwards, so a successful login is
		// kept.
		app.onCreate();
		assertEquals("zhangsan", app.getUserInfo().getUsername());

		app.logout();
		MainActivity offline = userTab();
		// With the server stopped the request cannot connect, and the form reports that in a toast
		// rather than a dialog.
		backend.stop();
		submit(offline, "zhangsan", "123456");
		await(() -> "无法连接服务器".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void logoutReturnsToTheLoginForm() throws Exception {
		login("zhangsan", "123456");
		MainActivity main = userTab();
		main.findViewById(R.id.logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(userFragment(main) instanceof LoginFragment);
		app.onCreate();
		assertNull(app.getUserInfo());
	}

	@Test
	public void userCentreShowsWelcomeDaysLeftAndCoins() throws Exception {
		login("zhangsan", "123456");
		// An afternoon clock (15:xx) is where a 12-hour reading of the time would be off by half a day.
		TimeZone zone = TimeZone.getDefault();
		// Picks the offset that puts local time at 15:xx: at 09:00 UTC the offset is +6, and
		// across UTC hours 0 to 23 it ranges from +15 to -8, inside the ±18 hours ZoneOffset
		// accepts.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - LocalDateTime.now(ZoneOffset.UTC).getHour())));
		MainActivity main;
		LocalDateTime now;
		try {
			main = userTab();
			now = LocalDateTime.now();
		} finally {
			// Restores the zone so other tests are not affected; the screen and now were already
			// taken under the shifted zone.
			TimeZone.setDefault(zone);
		}
		// Turns the configured date into ISO form by replacing the space with T and moves it to
		// the current year, so the countdown repeats yearly.
		LocalDateTime exam = LocalDateTime.parse(Config.get("exam_date").replace(' ', 'T')).withYear(now.getYear());
		long days = Duration.between(now, exam).toDays();
		// An exam date that has already passed this year counts down to the same date next year.
		days = days < 0 ? Duration.between(now, exam.plusYears(1)).toDays() : days;
		assertEquals("欢迎您 zhangsan(ID:1)", text(main, R.id.uc_welcome));
		assertEquals("100金币", text(main, R.id.my_money));
		// The countdown hides when the exam is less than a day away.
		if (days > 0) {
			assertEquals(String.valueOf(days), text(main, R.id.uc_days));
		} else {
			assertEquals(View.GONE, main.findViewById(R.id.uc_t1).getVisibility());
		}

		UserInfo qq = new UserInfo();
		qq.setId(3);
		qq.setQqopenid("q3");
		qq.setQqnickname("小王");
		// A QQ user has no username, so the welcome line uses the QQ nickname.
		app.setUserInfo(qq, false);
		assertEquals("欢迎您 小王(ID:3)", text(userTab(), R.id.uc_welcome));
		qq.setQqopenid(null);
		// With the openid cleared the user counts as neither kind of login, and the welcome line
		// has no name.
		assertEquals("欢迎您", text(userTab(), R.id.uc_welcome));
	}

	@Test
	public void vipNeedsALevelAndTheWindowAndEachTierItsLevel() {
		// The VIP window runs from one minute before to one minute after the app's clock.
		long now = app.getCurrentTime();
		UserInfo user = new UserInfo();
		user.setVip_start(now - 60000);
		user.setVip_end(now + 60000);
		// With no level set, a user inside the window is not a VIP.
		assertTrue(!user.isVip(app) && !user.isCommonVip(app));
		// Goes one past VIP_YEAR to show that a level beyond the named tiers still counts as VIP
		// but matches no tier.
		for (int level = UserInfo.VIP_COMMON; level <= UserInfo.VIP_YEAR + 1; level++) {
			user.setVip_level(level);
			assertTrue(user.isVip(app));
			assertEquals(level == UserInfo.VIP_COMMON, user.isCommonVip(app));
			assertEquals(level == UserInfo.VIP_DAYS, user.isDaysVip(app));
			assertEquals(level == UserInfo.VIP_MONTH, user.isMonthVip(app));
			assertEquals(level == UserInfo.VIP_SEASON, user.isSeasonVip(app));
			assertEquals(level == UserInfo.VIP_YEAR, user.isYearVip(app));
		}
		user.setVip_level(UserInfo.VIP_YEAR);
		// An end one millisecond in the past expires even the yearly tier.
		user.setVip_end(now - 1);
		assertTrue(!user.isVip(app) && !user.isYearVip(app));
		// A window that starts one millisecond from now is not active yet.
		user.setVip_start(now + 1);
		user.setVip_end(now + 60000);
		assertTrue(!user.isVip(app));
	}
}

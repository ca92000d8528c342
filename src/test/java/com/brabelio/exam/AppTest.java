/*
 * Base of the Robolectric tests: a new Backend for each test, the AppContext, and helpers. They
 * log a user in, open the user tab, and pump the main looper while background threads answer.
 */
package com.brabelio.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.net.HttpTask;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Runs the backend stand-in around each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Backend backend;
	protected AppContext app;

	@Before
	public void startBackend() throws Exception {
		backend = new Backend();
		app = (AppContext) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Lets the main thread run until done holds, or fails after 5 s. */
	protected static void await(Callable<Boolean> done) throws Exception {
		// Up to 500 rounds of 10 ms; each round idles the main looper so callbacks posted by
		// HttpTask threads run.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One last check so that a timeout fails with an assertion.
		assertTrue(done.call());
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void login(String username, String password) throws Exception {
		// Calls the server directly on the test thread, skipping the login form; the arguments go
		// into the path without URL-encoding.
		String user = HttpTask.get("/login?username=" + username + "&password=" + password);
		// Passing true also writes the user to preferences, as a real login would.
		app.setUserInfo(new Gson().fromJson(user, UserInfo.class), true);
	}

	/** Starts the app and opens the user tab. */
	protected MainActivity userTab() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Index 2 is the user tab in HomeTabList; idling lets the fragment transaction commit.
		main.selectTab(2);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}
}

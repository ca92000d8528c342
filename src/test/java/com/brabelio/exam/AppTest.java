package com.brabelio.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.net.HttpTask;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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
	protected static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	protected void login(String username, String password) throws Exception {
		String user = HttpTask.get("/login?username=" + username + "&password=" + password);
		app.setUserInfo(new Gson().fromJson(user, UserInfo.class), true);
	}
}

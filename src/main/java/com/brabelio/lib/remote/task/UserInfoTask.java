package com.brabelio.lib.remote.task;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.net.HttpTask;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Logs in with a username and password; the server answers with the user.
 */
public class UserInfoTask extends HttpTask<UserInfo> {
	public interface Listener extends HttpTask.Callback<UserInfo> {
	}

	public UserInfoTask(String username, String password) {
		// Both values are URL-encoded so that characters like & or spaces cannot split the query.
		super("/login?username=" + URLEncoder.encode(username, StandardCharsets.UTF_8) + "&password="
				+ URLEncoder.encode(password, StandardCharsets.UTF_8), UserInfo.class);
	}
}

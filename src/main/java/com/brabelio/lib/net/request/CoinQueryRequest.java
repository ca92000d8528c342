package com.brabelio.lib.net.request;

import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.net.HttpTask;

/**
 * Asks the server for the user's coin balance.
 */
public class CoinQueryRequest extends HttpTask<Integer> {
	public CoinQueryRequest(AppContext app, int userId) {
		// The answer is parsed as a bare JSON integer.
		super("/coins?userId=" + userId, Integer.class);
	}
}

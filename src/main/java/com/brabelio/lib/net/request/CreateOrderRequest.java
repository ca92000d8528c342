package com.brabelio.lib.net.request;

import com.brabelio.lib.bean.Order;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.net.HttpTask;

/**
 * Asks the server to create an order of one coin product for the logged-in user.
 */
public class CreateOrderRequest extends HttpTask<Order> {
	public CreateOrderRequest(AppContext app, String productId) {
		// Needs a logged-in user: getUserInfo() must not be null.
		super("/order?userId=" + app.getUserInfo().getId() + "&productId=" + productId, Order.class);
	}
}

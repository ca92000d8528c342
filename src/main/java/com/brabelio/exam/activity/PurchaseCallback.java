package com.brabelio.exam.activity;

import com.brabelio.exam.activity.payment.PayResultDialog;
import com.brabelio.lib.bean.Order;
import com.brabelio.lib.net.HttpTask;
import com.brabelio.lib.util.ToastUtil;

/**
 * Keeps the order that the server created and opens the pay dialog for it.
 */
class PurchaseCallback implements HttpTask.Callback<Order> {
	final BuyCoinsActivity activity;

	PurchaseCallback(BuyCoinsActivity a) {
		this.activity = a;
	}

	@Override
	public void onSuccess(Order order) {
		// Stored before the dialog opens, so activity.order holds this order while the dialog
		// shows.
		activity.order = order;
		activity.payDialog = new PayResultDialog(activity, order, activity.new PayResultCallback());
		activity.payDialog.show();
	}

	@Override
	public void onFailure(String errMsg) {
		// Refusals and connection errors both land here, because Callback.onError defaults to
		// onFailure.
		ToastUtil.show(activity, errMsg);
	}
}

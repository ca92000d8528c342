/*
 * The dialog is also the callback of its own pay request. A server answer becomes onPaySuccess. A
 * refusal and an unreachable server both become onPayFailed, because onError falls back to
 * onFailure. Cancel goes straight to onPayCancelled without any request.
 */
package com.brabelio.exam.activity.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brabelio.lib.bean.Order;
import com.brabelio.lib.net.HttpTask;

/**
 * Shows an order and pays it through the server's billing; the outcome goes to PayCallback.
 */
public class PayResultDialog extends AlertDialog implements DialogInterface.OnClickListener, HttpTask.Callback<String> {
	public interface PayCallback {
		void onPaySuccess();

		void onPayFailed();

		void onPayStateChanged(boolean readyStatus);

		void onPayCancelled();
	}

	private final Order order;
	private final PayCallback callback;

	public PayResultDialog(Activity activity, Order order, PayCallback callback) {
		super(activity);
		this.order = order;
		this.callback = callback;
		setTitle("支付订单");
		// Price is a String and is shown as sent: order 1 for 200 coins at 19.90 reads 订单号:1, a
		// newline, then 200金币 19.90元.
		setMessage("订单号:" + order.getId() + "\n" + order.getCoins() + "金币 " + order.getPrice() + "元");
		setButton(BUTTON_POSITIVE, "支付", this);
		setButton(BUTTON_NEGATIVE, "取消", this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_NEGATIVE) {
			callback.onPayCancelled();
			return;
		}
		// Any button other than negative pays; the response body is ignored, and only success or
		// failure reaches the callback.
		HttpTask<String> pay = new HttpTask<String>("/pay?orderId=" + order.getId(), String.class);
		pay.setCallback(this);
		pay.submit();
	}

	@Override
	public void onSuccess(String result) {
		callback.onPaySuccess();
	}

	@Override
	public void onFailure(String errMsg) {
		callback.onPayFailed();
	}
}

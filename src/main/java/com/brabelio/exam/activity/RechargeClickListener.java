/*
 * Click handler bound to one price, so each recharge row gets its own instance and each tap
 * purchases at that price.
 */
package com.brabelio.exam.activity;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
	final BuyCoinsActivity activity;
	final float price;

	RechargeClickListener(BuyCoinsActivity a, float price) {
		this.activity = a;
		this.price = price;
	}

	@Override
	public void onClick(View v) {
		activity.purchaseByPrice(price);
	}
}

/*
 * Shows the signed-in user's coin balance and lets them buy coin packs. Each recharge button's
 * string tag is parsed as a price, purchaseByPrice maps that price to a product id, and
 * createOrder submits an order request whose reply goes to PurchaseCallback. After a payment,
 * PayResultCallback either fetches the new balance from the server and shows it through
 * updateCoins, or offers a dialog that leads to the free-coin app list or back to the pay dialog.
 * The activity finishes at once when no user info is loaded, because initViews reads the balance
 * from it.
 */
package com.brabelio.exam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.exam.activity.payment.PayResultDialog;
import com.brabelio.lib.net.request.CoinQueryRequest;
import com.brabelio.lib.net.request.CreateOrderRequest;
import com.brabelio.lib.bean.Order;
import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.net.HttpTask;
import com.brabelio.lib.ui.BaseActivity;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

public class BuyCoinsActivity extends BaseActivity {
	TextView coinText;
	LinearLayout historyButton;
	LinearLayout softList;
	LinearLayout rechargeLayout;
	Order order;
	/**
	 * Shown again when the user picks 继续支付 after a failed payment.
	 */
	PayResultDialog payDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_coins);
		setHeaderTitle("金币充值");
		if (app.getUserInfo() == null) {
			// 出现异常,没有获取到用户状态!
			finish();
			return;
		}
		initViews();
		bindListeners();
		rechargeLayout.setVisibility(View.VISIBLE);
	}

	private void initViews() {
		coinText = (TextView) findViewById(R.id.my_money);
		historyButton = (LinearLayout) findViewById(R.id.my_coin_history);
		rechargeLayout = (LinearLayout) findViewById(R.id.buy_coins_layout);
		coinText.setText(app.getUserInfo().getCoin() + "金币");
		softList = (LinearLayout) findViewById(R.id.soft_list);
		TextView tips = (TextView) findViewById(R.id.tips);
		// A MARQUEE ellipsize only scrolls while the view is selected, so both calls are needed
		// for the tips line to move.
		tips.setSelected(true);
		tips.setEllipsize(TextUtils.TruncateAt.MARQUEE);
	}

	private void bindListeners() {
		softList.setOnClickListener(new SoftListClickListener(this));
		LinearLayout rechargeList = (LinearLayout) findViewById(R.id.recharger_list);
		int count = rechargeList.getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child of recharge_list must be a LinearLayout whose first child is the
			// clickable button layout, or the casts throw; its tag must be a String such as
			// "19.90", which Float.valueOf parses, else NumberFormatException is thrown here in
			// bindListeners.
			LinearLayout buttonLayout = (LinearLayout) ((LinearLayout) rechargeList.getChildAt(i)).getChildAt(0);
			float price = Float.valueOf((String) buttonLayout.getTag());
			buttonLayout.setOnClickListener(new RechargeClickListener(this,price));
		}
		historyButton.setOnClickListener(new HistoryEntryClickListener(this));

	}

	class PayResultCallback implements PayResultDialog.PayCallback {

		@Override
		public void onPaySuccess() {
			// The balance is read back from the server rather than added locally, so the label
			// shows what the server recorded.
			CoinQueryRequest coinQuery = new CoinQueryRequest(app, app.getUserInfo().getId());
			coinQuery.setCallback(new CoinQueryCallback(this));
			coinQuery.submit();

		}

		@Override
		public void onPayFailed() {
			ConfirmDialog confirmDialog = new ConfirmDialog(BuyCoinsActivity.this);
			confirmDialog.setTitle("获取金币");
			confirmDialog.setMessage("支付失败啦,您可以继续支付,也可以免费获取金币?");
			confirmDialog.setConfirmText("免费获取");
			confirmDialog.setCancelText("继续支付");
			// The confirm button (免费获取) and the cancel button (继续支付) are both handled by
			// FreeCoinDialogListener.
			confirmDialog.setOnButtonClickListener(new FreeCoinDialogListener(this));
			confirmDialog.show();
		}

		@Override
		public void onPayStateChanged(boolean readyStatus) {
		}

		@Override
		public void onPayCancelled() {
		}

	}

	/**
	 * 金币充值
	 * 
	 * @param price
	 */
	void purchaseByPrice(float price) {
		try {
			LogUtil.debug("price = " + price);
			String productId;
			// Prices are matched by exact float equality; a tag "49.90" parses to the same float
			// as 49.90f and orders product "3", while any unlisted price, such as 5.0, falls to
			// the last branch and orders product "1" like 0.02 does.
			if (price == 0.02f) {
				LogUtil.debug("productId = 1");
				productId = "1";
				createOrder(productId);
			} else if (price == 19.90f) {
				LogUtil.debug("productId = 2");
				productId = "2";
				createOrder(productId);
			} else if (price == 49.90f) {
				LogUtil.debug("productId = 3");
				productId = "3";
				createOrder(productId);
			} else if (price == 99.90f) {
				LogUtil.debug("productId = 4");
				productId = "4";
				createOrder(productId);
			} else if (price == 199.90f) {
				LogUtil.debug("productId = 5");
				productId = "5";
				createOrder(productId);
			} else {
				LogUtil.debug("productId = 1");
				productId = "1";
				createOrder(productId);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void createOrder(String productId) {
		CreateOrderRequest request = new CreateOrderRequest(app, productId);
		request.setCallback(new PurchaseCallback(this));
		request.submit();
	}

	/**
	 * 更新金币至视图
	 * 
	 * @param coins
	 */
	private void updateCoins(int coins) {
		// Skipped when the user info has been cleared meanwhile; otherwise the cached user and the
		// label are kept in step.
		if (app.getUserInfo() != null) {
			app.getUserInfo().setCoin(coins);
			coinText.setText(coins + "金币");
		}
	}

	/**
	 * Shows the balance that the server reports after a payment.
	 */
	class CoinQueryCallback implements HttpTask.Callback<Integer> {
		CoinQueryCallback(PayResultCallback parent) {
		}

		@Override
		public void onSuccess(Integer coins) {
			updateCoins(coins);
		}

		@Override
		public void onFailure(String errMsg) {
			ToastUtil.show(BuyCoinsActivity.this, errMsg);
		}
	}

	/**
	 * "免费获取" opens the app list, "继续支付" shows the pay dialog again.
	 */
	class FreeCoinDialogListener implements DialogInterface.OnClickListener {
		FreeCoinDialogListener(PayResultCallback parent) {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				startActivity(new Intent(BuyCoinsActivity.this, SoftListActivity.class));
			} else {
				payDialog.show();
			}
		}
	}

}

/*
 * Runs the purchase flow end to end against Backend: ordering from a price row, the pay dialog's
 * text, and both outcomes of paying, which backend.setPaying chooses.
 */
package com.brabelio.exam;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.brabelio.exam.activity.BuyCoinsActivity;
import com.brabelio.exam.activity.SoftListActivity;
import com.brabelio.exam.activity.payment.PayResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BuyCoinsTest extends AppTest {
	private static AlertDialog dialog() {
		// The most recently shown AlertDialog; tests compare it by identity to notice when a new
		// dialog appears.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Logs in, taps the price in the given row and waits for the order's pay dialog. */
	private BuyCoinsActivity order(int row) throws Exception {
		login("zhangsan", "123456");
		BuyCoinsActivity buy = Robolectric.setupActivity(BuyCoinsActivity.class);
		((ViewGroup) ((ViewGroup) buy.findViewById(R.id.recharger_list)).getChildAt(row)).getChildAt(0).performClick();
		await(() -> dialog() instanceof PayResultDialog);
		return buy;
	}

	@Test
	public void unpaidOrderOffersPayingAgainOrFreeCoins() throws Exception {
		// With no user logged in yet, the screen finishes at once.
		assertTrue(Robolectric.setupActivity(BuyCoinsActivity.class).isFinishing());
		BuyCoinsActivity buy = order(1);
		AlertDialog pay = dialog();
		// Row 1 creates order 1 for 200 coins at 19.90.
		assertEquals("订单号:1\n200金币 19.90元", shadowOf(pay).getMessage().toString());
		pay.getButton(BUTTON_POSITIVE).performClick();
		// Paying fails unless setPaying(true) was called, so a new dialog offering to pay again or
		// get free coins replaces the pay dialog.
		await(() -> dialog() != pay);
		assertEquals("支付失败啦,您可以继续支付,也可以免费获取金币?", shadowOf(dialog()).getMessage().toString());
		// Its negative button brings back the same pay dialog rather than a new one.
		dialog().getButton(BUTTON_NEGATIVE).performClick();
		await(pay::isShowing);
		pay.getButton(BUTTON_POSITIVE).performClick();
		await(() -> dialog() != pay && dialog().isShowing());
		// On the second failure, the positive button leads to SoftListActivity.
		dialog().getButton(BUTTON_POSITIVE).performClick();
		await(() -> shadowOf(buy).peekNextStartedActivity() != null);
		assertEquals(SoftListActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
		// The balance stays at 100 after both failed payments.
		assertEquals("100金币", text(buy, R.id.my_money));
	}

	@Test
	public void paidOrderShowsTheServersNewBalance() throws Exception {
		// With paying enabled, the row 0 order raises the balance to 102, on screen and in the
		// AppContext user.
		backend.setPaying(true);
		BuyCoinsActivity buy = order(0);
		dialog().getButton(BUTTON_POSITIVE).performClick();
		await(() -> text(buy, R.id.my_money).equals("102金币"));
		assertEquals(102, app.getUserInfo().getCoin());
	}
}

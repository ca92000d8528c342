package com.brabelio.lib.bean;

/**
 * An order created by the server for one coin product.
 */
public class Order extends BaseBean {
	private int id;
	/**
	 * Kept as text so the price shows as sent, e.g. 19.90.
	 */
	private String price;
	private int coins;

	public int getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public int getCoins() {
		return coins;
	}
}

package com.brabelio.lib.bean;

/**
 * One change of the user's coins: how many, what for and when (milliseconds).
 */
public class CoinHistory extends BaseBean {
	private int id;
	/**
	 * May be negative; the adapter prints it with its sign.
	 */
	private int coin;
	private String reason;
	private long time;

	public int getId() {
		return id;
	}

	public int getCoin() {
		return coin;
	}

	public String getReason() {
		return reason;
	}

	public long getTime() {
		return time;
	}
}

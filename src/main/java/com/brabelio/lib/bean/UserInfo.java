/*
 * Holds one user's account data, read and written through plain getters and setters, plus
 * membership checks. isVip accepts a positive vip_level only while the context's current time lies
 * within the inclusive vip_start to vip_end range. Each level check requires isVip and then
 * compares vip_level with one of the five VIP constants, so an expired membership answers false to
 * all of them.
 */
package com.brabelio.lib.bean;

import com.brabelio.lib.core.AppContext;

public class UserInfo extends BaseBean {
	private String weixin_code;
	private String password;

	/**
	 * 平台普通会员
	 */
	public static final int VIP_COMMON = 1;
	/**
	 * 按天购买的会员
	 */
	public static final int VIP_DAYS = 2;

	/**
	 * 平台月度会员
	 */
	public static final int VIP_MONTH = 3;
	/**
	 * 平台季度会员
	 */
	public static final int VIP_SEASON = 4;
	/**
	 * 平台年度会员
	 */
	public static final int VIP_YEAR = 5;

	private int id;
	private String username;

	private String phone;
	private String signature;
	/**
	 * Compared with the VIP constants by the level checks; any positive value, even one outside 1
	 * to 5, still passes isVip.
	 */
	private int vip_level;
	/**
	 * Inclusive bounds compared directly with AppContext.getCurrentTime(), so they must use the
	 * same time unit.
	 */
	private long vip_start;
	private long vip_end;
	/**
	 * Starts at 0 until set; UserCenterFragment shows it on each resume.
	 */
	private int coin = 0;
	private int refId;
	private String qqopenid;
	private String qqnickname;
	private String comment;
	private String FromUserName;

	public String getFromUserName() {
		return FromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.FromUserName = fromUserName;
	}

	public String getWeixin_code() {
		return weixin_code;
	}

	public void setWeixin_code(String weixinCode) {
		this.weixin_code = weixinCode;
	}

	public int getVip_level() {
		return vip_level;
	}

	public void setVip_level(int vipLevel) {
		this.vip_level = vipLevel;
	}

	public long getVip_start() {
		return vip_start;
	}

	public void setVip_start(long vipStart) {
		this.vip_start = vipStart;
	}

	public long getVip_end() {
		return vip_end;
	}

	public void setVip_end(long vipEnd) {
		this.vip_end = vipEnd;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refererId) {
		this.refId = refererId;
	}

	public String getQqopenid() {
		return qqopenid;
	}

	public void setQqopenid(String qqopenid) {
		this.qqopenid = qqopenid;
	}

	public String getQqnickname() {
		return qqnickname;
	}

	public void setQqnickname(String qqnickname) {
		this.qqnickname = qqnickname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Example: vip_start 100, vip_end 200, level 3: now 200 returns true and now 201 returns
	 * false; level 0 returns false without reading the clock.
	 */
	public boolean isVip(AppContext context) {
		if (vip_level > 0) {
			long now = context.getCurrentTime();
			return (now >= vip_start && now <= vip_end) ? true : false;
		}
		return false;
	}

	public boolean isYearVip(AppContext context) {
		return isVip(context) && vip_level == VIP_YEAR;
	}

	public boolean isSeasonVip(AppContext context) {
		return isVip(context) && vip_level == VIP_SEASON;
	}

	public boolean isMonthVip(AppContext context) {
		return isVip(context) && vip_level == VIP_MONTH;
	}

	public boolean isDaysVip(AppContext context) {
		return isVip(context) && vip_level == VIP_DAYS;
	}

	public boolean isCommonVip(AppContext context) {
		// Same result as the other checks, written as a conditional: false whenever isVip is
		// false.
		return isVip(context) ? vip_level == VIP_COMMON : false;
	}
}

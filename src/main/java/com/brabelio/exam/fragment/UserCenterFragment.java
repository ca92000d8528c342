/*
 * Shows the signed-in user's account page: a greeting, avatar, exam countdown and coin balance,
 * with rows that open other screens or act on the account. onAttach keeps the host activity as the
 * login listener. onCreateView inflates the layout, fills the views from the stored user info,
 * gives each row its own listener object and initialises ShareSDK. onResume rewrites the coin
 * text. The listener classes in this package read the fragment's appContext and listener directly
 * when clicked.
 */
package com.brabelio.exam.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.brabelio.exam.R;
import com.brabelio.lib.config.Config;
import com.brabelio.lib.ui.BaseFragment;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ResourceUtil;
import com.brabelio.lib.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint({ "ValidFragment", "NewApi" }) public class UserCenterFragment extends BaseFragment {
	private TextView logoutView;
	private TextView daysView;
	private TextView dayLabelView;
	private TextView dayUnitView;
	private ImageView avatarView;
	private TextView welcomeView;
	private LinearLayout coinLayout;
	private LinearLayout shareCoinLayout;
	private LinearLayout buyCoinLayout;
	private TextView moneyView;
	private LinearLayout settingLayout;
	private LinearLayout seriesLayout;
	private LinearLayout weixinLayout;

	// Set in onAttach from the host activity; stays null when the activity does not implement
	// LoginListener, which is why LogoutClickListener checks it first.
	LoginFragment.LoginListener listener;

	@SuppressLint("NewApi")
	public static final Fragment newInstance() {
		return new UserCenterFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.log("LoginFragment onAttach");
		try {
			listener = (LoginFragment.LoginListener) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.log("UserCenterFragment onCreateView");

		// Passing false leaves attaching to the fragment framework, which adds the returned view
		// to the container itself.
		View view = inflater.inflate(R.layout._usercenter_fragment, container, false);
		// Must run before setListeners, which dereferences the fields this fills.
		this.bindViews(view);
		this.setListeners();
		ShareSDK.initSDK(appContext);

		return view;
	}

	private void setListeners() {
		logoutView.setOnClickListener(new LogoutClickListener(this));
		coinLayout.setOnClickListener(new CoinHistoryClickListener(this));
		buyCoinLayout.setOnClickListener(new BuyCoinsClickListener(this));
		settingLayout.setOnClickListener(new SettingClickListener(this));
		shareCoinLayout.setOnClickListener(new ShareCoinClickListener(this));
		seriesLayout.setOnClickListener(new SoftListClickListener(this));
		weixinLayout.setOnClickListener(new WeixinGuardClickListener(this));
	}

	private void bindViews(View view) {
		try {
			welcomeView = (TextView) view.findViewById(R.id.uc_welcome);
			daysView = (TextView) view.findViewById(R.id.uc_days);
			dayLabelView = (TextView) view.findViewById(R.id.uc_t1);
			dayUnitView = (TextView) view.findViewById(R.id.uc_day_unit);
			coinLayout = (LinearLayout) view.findViewById(R.id.my_coin);
			settingLayout = (LinearLayout) view.findViewById(R.id.setting);
			moneyView = (TextView) view.findViewById(R.id.my_money);
			buyCoinLayout = (LinearLayout) view.findViewById(R.id.buy_coin);
			seriesLayout = (LinearLayout) view.findViewById(R.id.xilie);
			weixinLayout = (LinearLayout) view.findViewById(R.id.weixin);
			logoutView = (TextView) view.findViewById(R.id.logout);
			shareCoinLayout = (LinearLayout) view.findViewById(R.id.share_coin);

			// A non-null username wins even when empty; otherwise a non-empty QQ open id selects
			// the QQ nickname; with neither, only the bare greeting is shown. Both named forms
			// append the numeric user id.
			String username = appContext.getUserInfo().getUsername();
			if (username != null) {
				welcomeView.setText("欢迎您 " + username + "(ID:" + appContext.getUserInfo().getId() + ")");
			} else if (!StringUtil.isEmpty(appContext.getUserInfo().getQqopenid())) {
				welcomeView.setText("欢迎您 " + appContext.getUserInfo().getQqnickname() + "(ID:" + appContext.getUserInfo().getId() + ")");
			} else {
				welcomeView.setText("欢迎您");
			}
			avatarView = (ImageView) view.findViewById(R.id.uc_avatar);
			// Only a positive id is applied, since 0 is never a valid resource id; otherwise the
			// layout's own image stays.
			int logoId = ResourceUtil.getDrawableId(appContext, "logo");
			if (logoId > 0) {
				avatarView.setImageResource(logoId);
			}

			// 显示距离考试的天数
			long daysLeft = calculateDaysLeft();
			// Zero, which is also what calculateDaysLeft returns when exam_date is missing or
			// unparsable, hides all three countdown views.
			if (daysLeft > 0) {
				daysView.setText(String.valueOf(daysLeft));
				dayLabelView.setVisibility(View.VISIBLE);
				daysView.setVisibility(View.VISIBLE);
				dayUnitView.setVisibility(View.VISIBLE);
			} else {
				dayLabelView.setVisibility(View.GONE);
				daysView.setVisibility(View.GONE);
				dayUnitView.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			// Reached when a view id is absent or getUserInfo() returns null; binding stops at
			// that statement and later fields keep their previous values.
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("UserCenterFragment onCreate");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.log("UserCenterFragment onResume");
		// Runs on every resume, so after returning from another screen the balance reflects
		// whatever the stored user info then holds.
		if (appContext != null && appContext.getUserInfo() != null) {

			moneyView.setText(appContext.getUserInfo().getCoin() + "金币");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("UserCenterFragment onPause");
	}

	@SuppressLint("SimpleDateFormat")
	private long calculateDaysLeft() {
		// exam_date must match "yyyy-MM-dd HH:mm:ss". Only its month, day and time are used,
		// because the year is replaced below.
		String examDate = Config.get("exam_date");
		long days = 0L;
		if (StringUtil.isNotEmpty(examDate)) {
			LogUtil.log("-->exam_date" + examDate);
			// 1. 修改年份为今天的年号
			if (!StringUtil.isEmpty(examDate)) {
				Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);

				// "HH" is the 0–23 hour field, so an afternoon time keeps its half of the day.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// 修改年份
				examDate = examDate.replaceFirst("^\\d{4}\\-", String.valueOf(year) + "-");
				// Today is formatted and parsed back so both dates pass through the same pattern
				// at whole-second precision.
				String today = format.format(new Date());
				try {
					Date d1 = format.parse(examDate);
					Date d2 = format.parse(today);
					// Integer division truncates toward zero. Example: exam 06-07 09:00 on 03-01
					// 10:00 of the same year is just under 98 days ahead, so 97 is returned.
					days = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);
					// 如果时间已过,则+1年
					if (days < 0) {
						// Only reached when the exam is at least a full day past; a time earlier
						// today truncates to 0. Example: 06-07 seen on 07-01 gives -24, so next
						// year's date is used.
						year++;
						examDate = examDate.replaceFirst("^\\d{4}\\-", String.valueOf(year) + "-");
						d1 = format.parse(examDate);
						d2 = format.parse(today);
						days = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);
					}
				} catch (Exception e) {
					// On a parse failure days keeps its current value, which is 0 if the first
					// parse failed.
					LogUtil.log(e.toString());
				}
			}
		}
		return days;
	}
}

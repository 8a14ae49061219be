/*
 * Builds the first step of changing a bound phone, which verifies the current number: account and
 * phone fields prefilled from the session, a button that requests an SMS code, a code field and a
 * verify button. init copies the session into two static fields before building the rows, because
 * initInputGroup prefills the form from them. Both buttons report clicks to this view and are told
 * apart by the two id constants. The three overrides let callers toggle, relabel and annotate the
 * code request.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改手机绑定第一步（验证手机） 1、视图构建 2、显示内容初始化
 *
 */
public class BindingMobilePhoneChangeView extends
		BindingMobilePhoneAbstractView {
	/**
	 * init builds everything after the parent constructor, so mObtain and mAuthCode are set by the
	 * time the constructor returns.
	 */
	public BindingMobilePhoneChangeView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Ids for the verify and code buttons; the other form views use 40002/40004 and 20002/20001,
	 * so one handler can tell every step's buttons apart.
	 */
	public static final int TIJIAN_CAPTCHA_CHANGE_ID = 30002;// 提交验证码
	public static final int OBTAIN_CAPTCHA_CHANGE_ID = 30001;// 获取验证码

	public EditText mPhoneNum;
	public EditText mAuthCode;
	public TextView mValidTime;
	public Button mObtain;
	/**
	 * Static, so all instances share one value, and each init overwrites it with the current
	 * session's data.
	 */
	public static String name;
	public static String phone;

	@SuppressWarnings("deprecation")
	@Override
	protected void init(Context context) {
		super.init(context);

		// Only a null session is checked; with a session, the user name and mobile are copied as
		// they are.
		if (MatrixGameAppService.mSession == null) {
			name = "";
			phone = "";
			Toast.makeText(context, "请重新登录", 2000).show();
		} else {
			name = MatrixGameAppService.mSession.userName;
			phone = MatrixGameAppService.mSession.mobile;
		}
		// The leading spaces are part of the shown title.
		headView.setTitleText("  更换手机绑定(验证手机)");
		headView.setTitleSize(15);
		initInputGroup(context);
		// The button is added after the group so it sits below the form in mContent.
		initButton(context);
	}

	/**
	 * 初始化验证手机button
	 * 
	 */
	private void initButton(Context context) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		Button vrPhone = new Button(context);
		// With this id and this view as listener, onClick sees a press here as
		// TIJIAN_CAPTCHA_CHANGE_ID.
		vrPhone.setId(TIJIAN_CAPTCHA_CHANGE_ID);
		vrPhone.setText("   验证手机   ");
		vrPhone.setGravity(Gravity.CENTER);
		// Unlike the submit buttons in the other views, this one uses the state-list drawable
		// rather than the gradient one.
		vrPhone.setBackgroundDrawable(Utils.getStateCornerListDrawable(context, -8799165, -10706141, 7));
		vrPhone.setTextSize(18);
		vrPhone.setTextColor(0xffffffff);
		vrPhone.setOnClickListener(this);
		lp.leftMargin = DimensionUtil.dip2px(context, 30);
		lp.rightMargin = DimensionUtil.dip2px(context, 30);
		// Uses a 25 dp top margin, where the other views' submit buttons use 20 dp.
		lp.topMargin = DimensionUtil.dip2px(context, 25);
		mContent.addView(vrPhone, lp);
	}

	/**
	 * 初始化手机绑定组
	 */
	@SuppressWarnings("deprecation")
	private void initInputGroup(Context context) {
		List<GroupView.GroupItem> groupList = new ArrayList<GroupView.GroupItem>();

		List<View> listUser = new ArrayList<View>();
		TextView tvUserName = new TextView(context);
		tvUserName.setText("帐        号:");
		tvUserName.setTextColor(Color.BLACK);
		tvUserName.setTextSize(13);
	 
		EditText etUserName = new EditText(context);
		etUserName.setBackgroundDrawable(null);
		etUserName.setTextSize(13);
		etUserName.setHint("请输入帐号");
		// Prefilled from the static name set in init.
		etUserName.setText(name);
		etUserName.setSingleLine();
		etUserName.setId(100);
		listUser.add(tvUserName);
		listUser.add(etUserName);

		List<View> listSelectOther = new ArrayList<View>();

		TextView oldSelect = new TextView(context); 
		oldSelect.setText("手机号码:");
		oldSelect.setTextColor(Color.BLACK);
		oldSelect.setTextSize(13);
		mPhoneNum = new EditText(context);
		mPhoneNum.setSingleLine(true);
		mPhoneNum.setBackgroundDrawable(null);
		mPhoneNum.setTextSize(13);
		// Prefilled with the session's mobile number; the hint below shows only if that text is
		// empty.
		mPhoneNum.setText(phone);
		mPhoneNum.setHint("请输入手机号码"); 
		mObtain = new Button(context);
		mObtain.setOnClickListener(this);
		mObtain.setGravity(Gravity.CENTER);
		mObtain.setPadding(DimensionUtil.dip2px(context, 5), DimensionUtil.dip2px(context, 8), DimensionUtil.dip2px(context, 5), DimensionUtil.dip2px(context, 8));
		mObtain.setText("获取验证码");
		mObtain.setTextSize(10);
		mObtain.setTextColor(0xffffffff);
		mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(context, -5658199, -10574104, 7));
		// Code request id; the click comes back to this view.
		mObtain.setId(OBTAIN_CAPTCHA_CHANGE_ID);

		listSelectOther.add(oldSelect);
		listSelectOther.add(mPhoneNum);
		listSelectOther.add(mObtain);

		List<View> listT = new ArrayList<View>();

		TextView oldT = new TextView(context); 
		oldT.setText("验  证  码:");
		oldT.setTextColor(Color.BLACK);
		oldT.setTextSize(13);
		mAuthCode = new EditText(context);
		mAuthCode.setSingleLine(true);
		mAuthCode.setBackgroundDrawable(null); 
		mAuthCode.setId(102);
		mAuthCode.setTextSize(13);
		mAuthCode.setHint("请输入短信验证码");
		listT.add(oldT);
		listT.add(mAuthCode);

		// Rows in order: account, phone with code button, code.
		groupList.add(new GroupView.GroupItem(listUser, 1));
		groupList.add(new GroupView.GroupItem(listSelectOther, 3));
		groupList.add(new GroupView.GroupItem(listT, 1));
		// Passes 30 here, while the other form views pass 15.
		GroupView mGroup = new GroupView(context, groupList, 30);
		mContent.addView(mGroup);
	}
	  
 
	
	/**
	 * 设置获取验证码按钮是否可点击
	 */
	@Override
	public void setButtonEnabled(boolean enabled) {
		// Only the button's clickability and background change; the phone field stays editable,
		// unlike the second step, which disables it too.
		mObtain.setClickable(enabled);
		if (enabled) {
			mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(
					getContext(), -5658199, -10574104, 7));
		} else {
			// Disabled look: a plain corner drawable in the same first colour.
			mObtain.setBackgroundDrawable(BitmapCache.SampleViewUtil.getCorner(-5658199,
					7, 0));
		}
	}

	/**
	 * 设置获取验证码按钮的文字
	 */
	@Override
	public void setButtonText(String buttonText) {
		// Replaces the code button label.
		mObtain.setText(buttonText);
	}

	/**
	 * 显示验证码有效时间
	 */
	@Override
	public void setValidTime(String string) {
		// The text goes into the code field's hint, visible only while that field is empty.
		mAuthCode.setHint(string);
	}
	 
}

/*
 * Builds the login screen's widgets and adds them to the inherited content container, then lets
 * the base class decide on an automatic login. The build runs in a fixed order: first an account
 * row and a password row grouped on the left, then a row with two check boxes and a
 * forgot-password link, then a column with the login and register buttons beside the input group.
 * The check boxes start from flags saved in the "SaveSetting" preferences. Every clickable view
 * gets one of the base class's id constants and reports to the base onClick, which forwards it to
 * an outside listener.
 */
package com.talmebex.myapplication.h_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.uicontrols.CheckBox;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class H_LoginLayout extends LoginLayoutBase {

	public H_LoginLayout(Activity mActivity, AttributeSet attrs) {
		super(mActivity, attrs);
		this.mActivity = mActivity;
		initUI();
	}

	/**
	 * @param autoLogin
	 *            是否自动登录
	 */
	public H_LoginLayout(Activity mActivity, boolean hasAccount,
			boolean autoLogin) {
		super(mActivity, hasAccount, autoLogin);
		this.hasAccount = hasAccount;
		this.mActivity = mActivity;
		// The preferences must be assigned before initUI, because initCheckGroup reads the saved
		// check states from them and initOtherLinks opens an editor on them.
		sharedPreferences = this.mActivity.getSharedPreferences("SaveSetting",
				Context.MODE_PRIVATE);
		headView.setTitleText("  登录");
		initUI();
	}

	/**
	 * The order matters: initInputGroup creates mLayout, which initLoginButton then appends to,
	 * and initOtherLinks runs last because it clears focus on the two input fields built first.
	 */
	private void initUI() {
		initInputGroup();
		initCheckGroup();
		initLoginButton();
		initOtherLinks();
	}

	private void initInputGroup() {
		List<GroupView.GroupItem> groupItems = new ArrayList<GroupView.GroupItem>();
		List<View> views = new ArrayList<View>();
		// The account row holds an icon, the text field and a pull-down arrow; the password row
		// below holds only an icon and the field.
		ImageView iViewAcount = new ImageView(mActivity);
		iViewAcount.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_user.png"));
		mInputAccount = new EditText(mActivity);
		mInputAccount.setBackgroundDrawable(null);
		mInputAccount.setHint("请输入帐号");
		mInputAccount.setSingleLine();
		mInputAccount.setTextSize(13f);
		mInputAccount.setId(100);
		downImageView = new ImageView(mActivity);
		// onClick has no case for PULL_DOWN_CLICK, so arrow taps take its default branch and go
		// straight to the outside listener.
		downImageView.setId(PULL_DOWN_CLICK);
		downImageView.setPadding(0, 0, DimensionUtil.dip2px(mActivity, 10), 0);
		downImageView.setOnClickListener(this);
		downImageView.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_pull_down.png"));
		views.add(iViewAcount);
		views.add(mInputAccount);
		views.add(downImageView);
		List<View> views2 = new ArrayList<View>();
		ImageView iViewPWD = new ImageView(mActivity);
		iViewPWD.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_key.png"));
		mInputPW = new EditText(mActivity);
		mInputPW.setSingleLine(true);
		mInputPW.setBackgroundDrawable(null);
		mInputPW.setId(102);
		mInputPW.setTextSize(13f);
		// The password variation combined with TYPE_CLASS_TEXT makes the field mask what is typed.
		mInputPW.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mInputPW.setHint("请输入密码");
		views2.add(iViewPWD);
		views2.add(mInputPW);
		groupItems.add(new GroupView.GroupItem(views, 3));
		groupItems.add(new GroupView.GroupItem(views2, 1));
		groupView = new GroupView(mActivity, groupItems, 0);
		LinearLayout.LayoutParams outParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The input group takes 2.2 of the row's weight sum of 3, and initLoginButton gives the
		// button column the other 0.8, so the group gets about 73% of the width left after
		// margins.
		outParams.weight = 2.2f;
		mLayout = new LinearLayout(mActivity);
		mLayout.setWeightSum(3f);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLayout.addView(groupView, outParams);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DimensionUtil.dip2px(mActivity, 30);
		params.rightMargin = DimensionUtil.dip2px(mActivity, 30);
		params.topMargin = DimensionUtil.dip2px(mActivity, 20);
		content.addView(mLayout, params);
	}

	private void initCheckGroup() {
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// All three children share one params object with weight 1 out of a sum of 3, so each of
		// the two check boxes and the link gets a third of the row.
		layout.setWeightSum(3f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1f;
		pwdCheckBox = new CheckBox(mActivity, "记住密码");
		pwdCheckBox.setId(REMEMBER_PWD_CLICK);
		pwdCheckBox.setOnclickListener(this);
		// When nothing is saved yet the default is true, so on first launch both boxes show
		// checked; onClick later writes the flipped values back.
		isRemberPwdCheck = sharedPreferences.getBoolean("isRemberPwdCheck", true);// 是否记住密码,
		pwdCheckBox.setIsCheck(isRemberPwdCheck);
		layout.addView(pwdCheckBox, params);
		quickLoginCheckBox = new CheckBox(mActivity, "快速登录");
		quickLoginCheckBox.setId(LOGIN_BOX_CLICK);
		quickLoginCheckBox.setOnclickListener(this);
		isAutoLoginCheck = sharedPreferences.getBoolean("isAutoLoginCheck",
				true);// 是否自动登录
		quickLoginCheckBox.setIsCheck(isAutoLoginCheck);
		quickLoginCheckBox.setGravity(Gravity.CENTER);
		layout.addView(quickLoginCheckBox, params);
		forgetPwd = new TextView(mActivity);
		forgetPwd.setText("忘记密码(?)");
		forgetPwd.setTextColor(Color.BLACK);
		forgetPwd.setId(FOGET_PWD_CLICK);
		forgetPwd.setTextSize(13f);
		forgetPwd.setOnClickListener(this);
		forgetPwd.setGravity(Gravity.CENTER);
		layout.addView(forgetPwd, params);
		LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		p1.leftMargin = DimensionUtil.dip2px(mActivity, 30);
		p1.rightMargin = DimensionUtil.dip2px(mActivity, 30);
		p1.topMargin = DimensionUtil.dip2px(mActivity, 20);
		content.addView(layout, p1);
	}

	private void initLoginButton() {
		LinearLayout layoutVertical = new LinearLayout(mActivity);
		layoutVertical.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both buttons use these params with weight 1, so they split the column's height evenly.
		params.weight = 1f;
		params.topMargin = DimensionUtil.dip2px(mActivity, 5);
		params.bottomMargin = DimensionUtil.dip2px(mActivity, 5);
		btnStartGame = new Button(mActivity);
		btnStartGame.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
				mActivity, 0xff79bc43, 0xff5ca323, 7));
		btnStartGame.setGravity(Gravity.CENTER);
		btnStartGame.setText("登\t\t录");
		btnStartGame.setTextColor(Color.WHITE);
		btnStartGame.setTextSize(13f);
		btnStartGame.setSingleLine();
		btnStartGame.setId(LOGIN_CLICK);
		btnStartGame.setOnClickListener(this);
		// This button is never added to a layout: it exists so that doQuickLogin can pass it to
		// onClick, where its id routes the call to the quick-login case.
		btnQuickLogin = new Button(mActivity);
		btnQuickLogin.setId(QUICK_LOGIN_CLICK);
		btnQuickLogin.setOnClickListener(this);
		quickRegister = new Button(mActivity);
		quickRegister.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
				mActivity, 0xffebebeb, 0xffb8b6b6, 7));
		quickRegister.setText("快速注册");
		quickRegister.setTextColor(Color.BLACK);
		quickRegister.setId(REGISTER_CLICK);
		quickRegister.setTextSize(13f);
		quickRegister.setOnClickListener(this);
		layoutVertical.addView(btnStartGame, params);
		layoutVertical.addView(quickRegister, params);
		// Zero width plus weight 0.8 lets the column take what the input group's 2.2 leaves of the
		// row's sum of 3, after its 10dp left margin.
		LinearLayout.LayoutParams outParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.FILL_PARENT);
		outParams.weight = 0.8f;
		outParams.leftMargin = DimensionUtil.dip2px(mActivity, 10);
		mLayout.addView(layoutVertical, outParams);
	}
}

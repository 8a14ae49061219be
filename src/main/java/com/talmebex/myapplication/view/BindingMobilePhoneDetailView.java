/*
 * Builds the screen that binds a phone to the account: rows for account, password, phone number
 * with a code request button and SMS code, then a submit button, all added to mContent. init
 * copies the session's user name and password into fields that initInputGroup uses to prefill the
 * form, and the constructor sets the title after init returns. checkoutPhoneNum checks the entered
 * number against an eleven-digit pattern and shows a toast on failure. The three overrides let
 * callers toggle the phone field and code button together, relabel the button and show a hint in
 * the code field.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机绑定 1、视图构建 2、显示内容初始化
 */
public class BindingMobilePhoneDetailView extends
		BindingMobilePhoneAbstractView {

	/**
	 * The title is set only after init has built the whole form.
	 */
	public BindingMobilePhoneDetailView(Context context) {
		super(context);
		init(context);
		headView.setTitleText("  绑定手机");
	}

	/**
	 * Click ids for submit and code request, distinct from the ids in the change views.
	 */
	public static final int SUBMIT_ID = 20002;// 提交验证码id
	public static final int OBTAIN_CAPTCHA_ID = 20001;// 获取验证码id

	public EditText mPhoneNum;
	private String name;
	public TextView mValidTime;// 验证码有效时间
	public Button mObtain;
	public EditText mAuthCode;
	/**
	 * Session password, copied in init and used to prefill the password field.
	 */
	private String word;

	@Override
	protected void init(Context context) {
		super.init(context);

		// Only a null session is checked; otherwise both strings are copied from the session
		// unchanged.
		if (MatrixGameAppService.mSession == null) {
			name = "";
			word = "";
			// The form is still built after the toast, with a blank account and password.
			Toast.makeText(context, "请重新登录", 0).show();
		} else {
			name = MatrixGameAppService.mSession.userName;
			word = MatrixGameAppService.mSession.password;
		}
		// The group comes first and the submit button is added below it.
		initInputGroup(context);
		Button button = new Button(context);
		button.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
				context, -8799165, -10706141, 7));
		button.setGravity(Gravity.CENTER);

		button.setText("提\t\t交");
		button.setTextColor(0xffffffff);
		button.setTextSize(18);
		button.setSingleLine();
		// Submit reports to this view's onClick under SUBMIT_ID.
		button.setId(SUBMIT_ID);
		button.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DimensionUtil.dip2px(context, 30);
		params.rightMargin = DimensionUtil.dip2px(context, 30);
		params.topMargin = DimensionUtil.dip2px(context, 20);
		// Only this view adds a bottom margin under its submit button.
		params.bottomMargin = DimensionUtil.dip2px(context, 20);
		mContent.addView(button, params);
	}   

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

		// Prefilled from name, set in init.
		etUserName.setText(name);
		etUserName.setSingleLine();
		etUserName.setId(100);
		listUser.add(tvUserName);
		listUser.add(etUserName);

		List<View> listPwd = new ArrayList<View>();
		TextView tvPassword = new TextView(context);
		tvPassword.setText("密        码:");
		tvPassword.setTextColor(Color.BLACK);
		tvPassword.setTextSize(13);
		EditText etPassword = new EditText(context);
		etPassword.setSingleLine(true);
		etPassword.setBackgroundDrawable(null);
		etPassword.setId(102);
		etPassword.setHint("请输入密码");
		etPassword.setInputType(129);
		// Prefilled with the session password that init copied into word.
		etPassword.setText(word);
		etPassword.setTextSize(13);
		listPwd.add(tvPassword);
		listPwd.add(etPassword);

		List<View> listSelectOther = new ArrayList<View>();

		TextView oldSelect = new TextView(context); 
		oldSelect.setText("手机号码:");
		oldSelect.setTextColor(Color.BLACK);
		oldSelect.setTextSize(13);
		mPhoneNum = new EditText(context);
		mPhoneNum.setSingleLine(true);
		mPhoneNum.setBackgroundDrawable(null);
		mPhoneNum.setTextSize(13);
		mPhoneNum.setHint("请输入手机号码");
		mObtain = new Button(context);
		mObtain.setOnClickListener(this);
		mObtain.setGravity(Gravity.CENTER);
		mObtain.setPadding(DimensionUtil.dip2px(context, 5),
				DimensionUtil.dip2px(context, 8),
				DimensionUtil.dip2px(context, 5),
				DimensionUtil.dip2px(context, 8));

		mObtain.setText("获取验证码");

		mObtain.setTextSize(10);
		mObtain.setTextColor(0xffffffff);
		mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(context,
				-5658199, -10574104, 7));
		// Code request id; the click comes back to this view.
		mObtain.setId(OBTAIN_CAPTCHA_ID);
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

		// Four rows in order: account, password, phone with code button, code.
		groupList.add(new GroupView.GroupItem(listUser, 1));
		groupList.add(new GroupView.GroupItem(listPwd, 1));
		groupList.add(new GroupView.GroupItem(listSelectOther, 3));
		groupList.add(new GroupView.GroupItem(listT, 1));

		GroupView mGroup = new GroupView(context, groupList, 15);
		mContent.addView(mGroup);
	}

	/**
	 * 校验手机号码格式
	 */
	public boolean checkoutPhoneNum() {
		// Empty input gives a toast asking for a phone number and returns false without running
		// the pattern.
		if (TextUtils.isEmpty(mPhoneNum.getText())) {
			Utils.toastInfo(getContext(), "请输入手机号");
			return false;
		}
		// Concatenating with an empty string turns the Editable into a String.
		String pho = mPhoneNum.getText() + "";
		// matches() requires the whole input to fit: a 1 followed by exactly ten digits.
		// "13800138000" passes, while "1380013800" (ten digits), "23800138000" (leading 2) and
		// "+8613800138000" fail.
		Pattern p = Pattern.compile("^1\\d{10}");
		Matcher m = p.matcher(pho);
		boolean result = m.matches();
		if (!result) {
			// The format toast is shown here, so the caller receives only false and needs no
			// message of its own.
			Utils.toastInfo(getContext(), "手机号码格式不正确");
		}
		return result;

	}

	@Override
	public void setButtonEnabled(boolean enabled) {
		// Uses setEnabled on both the field and the button, where the change views only switch the
		// button's clickability.
		mPhoneNum.setEnabled(enabled);
		mObtain.setEnabled(enabled);
		if (enabled) {
			mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(
					getContext(), -5658199, -10574104, 7));

		} else {
			// Disabled look: a plain corner drawable in the same first colour.
			mObtain.setBackgroundDrawable(BitmapCache.SampleViewUtil.getCorner(-5658199,
					7, 0));
		}

	}

	@Override
	public void setButtonText(String buttonText) {
		// Replaces the code button label.
		mObtain.setText(buttonText);
	}

	@Override
	public void setValidTime(String string) {
		// The text goes into the code field's hint, visible only while that field is empty.
		mAuthCode.setHint(string);
	}

}

/*
 * Builds the second step of changing a bound phone: the session's account name, a phone number
 * field with a button that requests an SMS code, a code field, and then a submit button. The
 * constructor runs init, which reads the session and then adds the input group and the submit
 * button to mContent in that order. Both buttons send their clicks to this view as listener, and
 * the two id constants tell them apart. The three overrides let callers toggle, relabel and
 * annotate the code request without reaching into the widgets.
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
 * 修改手机绑定第二步 1、视图构建 2、显示内容初始化
 */
public class BindingMobilePhoneChangeSecView extends BindingMobilePhoneAbstractView {

	/**
	 * init runs here, after the parent constructor, so the widgets and name exist once the
	 * constructor returns; setButtonEnabled, setButtonText and setValidTime all rely on mObtain,
	 * mPhoneNum and mAuthCode built there.
	 */
	public BindingMobilePhoneChangeSecView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Click ids for the submit and code buttons; they differ from the first-step ids 30002 and
	 * 30001, so a shared handler can tell the two steps' buttons apart.
	 */
	public static final int TIJIAN_CAPTCHA_CHANGE_ID = 40002;// 提交验证码id
	public static final int OBTAIN_CAPTCHA_CHANGE_ID = 40004;// 获取验证码id

	public EditText mPhoneNum;
	public Button mObtain;
	public EditText mAuthCode;

	/**
	 * Account name copied from the session in init; it is empty when there is no session or no
	 * user name.
	 */
	private String name;

	@Override
	protected void init(Context context) {
		super.init(context);
		// A missing session or a missing user name both fall back to an empty name and a toast
		// asking the user to log in again; the form is still built, with a blank account field.
		if (MatrixGameAppService.mSession == null
				|| MatrixGameAppService.mSession.userName == null) {
			name = "";
			Toast.makeText(context, "请重新登录", 2000).show();
		} else {
			name = MatrixGameAppService.mSession.userName;
		}

		// The group must be added before the submit button so the button sits below the form in
		// mContent.
		initInputGroup(context);
		initButtons(context);
	}

	private void initButtons(Context context) {
		Button tiJian = new Button(context);
		tiJian.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
				context, -8799165, -10706141, 7));
		tiJian.setGravity(Gravity.CENTER);
		tiJian.setText("提\t\t交");
		tiJian.setTextColor(0xffffffff);
		tiJian.setTextSize(18);
		tiJian.setSingleLine();
		// With this id and this view as listener, onClick can recognise the submit button by
		// TIJIAN_CAPTCHA_CHANGE_ID.
		tiJian.setId(TIJIAN_CAPTCHA_CHANGE_ID);
		tiJian.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are given in dp and converted to pixels through DimensionUtil.
		params.leftMargin = DimensionUtil.dip2px(context, 30);
		params.rightMargin = DimensionUtil.dip2px(context, 30);
		params.topMargin = DimensionUtil.dip2px(context, 20);
		mContent.addView(tiJian, params);
	}

	@SuppressWarnings("deprecation")
	private void initInputGroup(Context context) {
		// Each GroupItem holds one row's views in order, label first, and the number passed with
		// it is handed to GroupView as it is.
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
		// Prefilled from name, which init sets before calling this method.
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
		// Starts empty here, while the first-step view fills the phone field from the session.
		mPhoneNum = new EditText(context);
		mPhoneNum.setSingleLine(true);
		mPhoneNum.setBackgroundDrawable(null);
		mPhoneNum.setTextSize(13);
		mPhoneNum.setHint("请输入手机号码");
		mObtain = new Button(context);
		// The code button also reports to this view and is recognised by OBTAIN_CAPTCHA_CHANGE_ID.
		mObtain.setOnClickListener(this);
		mObtain.setGravity(Gravity.CENTER);
		mObtain.setPadding(DimensionUtil.dip2px(context, 5),
				DimensionUtil.dip2px(context, 8),
				DimensionUtil.dip2px(context, 5),
				DimensionUtil.dip2px(context, 8));

		mObtain.setText("获取验证码");

		mObtain.setTextSize(10);
		mObtain.setTextColor(0xffffffff);
		// setButtonEnabled rebuilds this same drawable with the same arguments when the button is
		// enabled again.
		mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(context,
				-5658199, -10574104, 7));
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

		// Three rows in order: account, phone with code button, code.
		groupList.add(new GroupView.GroupItem(listUser, 1));
		groupList.add(new GroupView.GroupItem(listSelectOther, 3));
		groupList.add(new GroupView.GroupItem(listT, 1));

		GroupView mGroup = new GroupView(context, groupList, 15);
		mContent.addView(mGroup);
	}

	@Override
	public void setButtonEnabled(boolean enabled) {
		// Only clickability is switched on the button, and the phone field is locked along with
		// it; both come back together when enabled is true.
		mObtain.setClickable(enabled);
		mPhoneNum.setEnabled(enabled);
		if (enabled) {
			mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(
					getContext(), -5658199, -10574104, 7));
		} else {
			// Disabled look: a plain corner drawable in the same first colour, without the state
			// list.
			mObtain.setBackgroundDrawable(BitmapCache.SampleViewUtil.getCorner(-5658199,
					7, 0));
		}
	}

	@Override
	public void setButtonText(String buttonText) {
		// Replaces the code button label that initInputGroup first sets.
		mObtain.setText(buttonText);
	}

	@Override
	public void setValidTime(String string) {
		// The text becomes the code field's hint, so it shows only while that field is empty.
		mAuthCode.setHint(string);
	}
}

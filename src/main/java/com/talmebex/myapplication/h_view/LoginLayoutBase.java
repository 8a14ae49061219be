/*
 * Shared base for the login screen: keeps the input fields, check boxes and buttons that a
 * subclass builds, and routes all their clicks through one handler. Before forwarding a click to
 * the outside listener, onClick drops rapid repeat taps, flips the saved remember-password and
 * quick-login flags, and handles the countdown dialog's cancel button. After a subclass has built
 * the UI, initOtherLinks may open AutoLoginDialog and, 3 seconds later, run a delayed task that
 * fakes a click on the quick-login or login button. The dialog, the handler and the preferences
 * editor are state shared between these steps.
 */
package com.talmebex.myapplication.h_view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import com.talmebex.myapplication.util.CommonUtils;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.Utils;
import com.talmebex.myapplication.view.AbstractLayout;
import com.talmebex.myapplication.view.Loading;

public class LoginLayoutBase extends AbstractLayout implements
		View.OnClickListener {
	/**
	 * The Handler binds to the Looper of the thread that creates this layout, and the delayed
	 * login tasks run on that thread.
	 */
	protected Handler mHandler = new Handler();
	// 是否记住密码点击事件
	public final static int REMEMBER_PWD_CLICK = 0X0003f;
	// 是否自动登录点击事件
	public final static int LOGIN_BOX_CLICK = 0X0005f;
	// 忘记密码点击事件
	public final static int FOGET_PWD_CLICK = 0x0009f;
	// 下拉点击事件
	public final static int PULL_DOWN_CLICK = 0X004f;

	/**
	 * In these literals the trailing f is a hex digit, not a float suffix: 0X007f is 127 and
	 * 0X0003f is 63. Each id must differ from the others and from the 100, 102 and 110 set
	 * directly on views.
	 */
	public final static int LOGIN_CLICK = 0X007f;
	// 快速登录点击
	public final static int QUICK_LOGIN_CLICK = 0X008f;
	// 注册点击事件
	public final static int REGISTER_CLICK = 0X00af;

	public static int showTips = 1;

	public EditText mInputAccount; // 账号输入框
	public EditText mInputPW; // 密码输入框
	protected CheckBox quickLoginCheckBox;
	protected TextView forgetPwd;
	protected Button btnStartGame;
	protected Button btnQuickLogin;
	protected TextView quickRegister;
	public LinearLayout editLayout;
	public LinearLayout layout2;
	public ImageView downImageView;
	public GroupView groupView;
	protected boolean hasAccount; // 本地是否存有账号信息
	/**
	 * Stays true unless the three-argument constructor passes false, and the automatic login in
	 * initOtherLinks only runs while it is true.
	 */
	protected boolean auto = true;
	public AutoLoginDialog mAutoDialog; // 自动登录提示
	protected SharedPreferences sharedPreferences;
	protected SharedPreferences.Editor editor;
	protected View.OnClickListener onClickListener;
	/**
	 * 是否记住密码
	 */
	protected CheckBox pwdCheckBox;

	/**
	 * 记住密码、自动登录的勾选状态
	 */
	protected boolean isRemberPwdCheck, isAutoLoginCheck;
	protected LinearLayout mLayout;
	protected int type;

	public LoginLayoutBase(Activity mActivity, boolean hasAccount,
			boolean auto_login) {
		super(mActivity);
		this.auto = auto_login;
	}

	public LoginLayoutBase(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void setAccount(String text) {
		mInputAccount.setText(text);
	}

	public void setPassWord(String text) {
		mInputPW.setText(text);
	}

	public String getAccount() {
		return mInputAccount.getText().toString();
	}

	public String getPassWord() {
		return mInputPW.getText().toString();
	}

	/**
	 * Stores the listener instead of registering it on this view, so it only receives the clicks
	 * that onClick chooses to forward.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		this.onClickListener = l;
	}

	/**
	 * Cases that end in break fall through to the shared code at the bottom, which forwards the
	 * click and switches the dialog's text; cases that return stop early.
	 */
	@Override
	public void onClick(View v) {
		// 防止连续点击
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case REMEMBER_PWD_CLICK:
			// The flip is based on the stored value, not on the field: if true is stored, false is
			// written, while the field still holds true.
			isRemberPwdCheck = sharedPreferences
					.getBoolean("isRemberPwdCheck", true);// 是否记住密码,
			editor.putBoolean("isRemberPwdCheck", !isRemberPwdCheck);
			editor.commit();
			// break rather than return, so a remember-password click is also forwarded to the
			// outside listener.
			break;
		case LOGIN_BOX_CLICK:
			isAutoLoginCheck = sharedPreferences
					.getBoolean("isAutoLoginCheck", true);// 是否自动登录
			editor.putBoolean("isAutoLoginCheck", !isAutoLoginCheck);
			editor.commit();
			// Unlike the remember-password case, this toggle is not forwarded.
			return;
		// 110 is the id of the dialog's cancel button. Once the dialog is cancelled, a delayed
		// login task still pending sees it is not showing and does nothing.
		case 110: // 自动登录提示框的取消按钮
			mAutoDialog.cancel();
			return;
		case QUICK_LOGIN_CLICK:
			if (onClickListener != null) {
				onClickListener.onClick(v);
			}
			if (mAutoDialog != null && mAutoDialog.isShowing()) {
				mAutoDialog.setTvText();
			}

			return;
		case LOGIN_CLICK:
			break;
		default:
			if (onClickListener != null) {
				onClickListener.onClick(v);
			}
			return;
		}
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
		if (mAutoDialog != null && mAutoDialog.isShowing()) {
			mAutoDialog.setTvText();
		}
	}

	protected void initOtherLinks() {
		// With no saved account, a quick login is scheduled; with an account and the quick-login
		// box checked, a normal login is scheduled. Either branch needs auto to be true.
		if (!hasAccount && auto) {
			Logger.d("no Account");
			mAutoDialog = new AutoLoginDialog(mActivity);
			mAutoDialog.show();
			mHandler.postDelayed(doQuickLogin, 3000);
		} else if (isAutoLoginCheck && auto) {
			mAutoDialog = new AutoLoginDialog(mActivity);
			mAutoDialog.show();
			mHandler.postDelayed(doAutoLogin, 3000);
		}
		// onClick writes through this editor, so check-box clicks depend on this method having run
		// first.
		editor = sharedPreferences.edit();
		// With type left at its default of 0, this stores 1.
		editor.putInt("AutoLogin", type + 1); // 此为自动登录标识
		editor.commit();
		mInputAccount.clearFocus();
		mInputPW.clearFocus();
	}

	/**
	 * Cancelling here is enough to stop a scheduled login, because both tasks check isShowing
	 * before acting.
	 */
	public void hideDialog() {
		if (mAutoDialog != null && mAutoDialog.isShowing()) {
			mAutoDialog.cancel();
		}

	}

	protected Runnable doQuickLogin = new Runnable() {

		public void run() {
			// Bails out if the user has cancelled during the 3-second wait.
			if (mAutoDialog == null || !mAutoDialog.isShowing()) {
				return;
			}
			if (!NetworkImpl.isNetworkConnected(mActivity)) {
				Utils.toastInfo(mActivity, "网络连接失败，请检查网络设置");
				mAutoDialog.cancel();
				return;
			}
			// Passing btnQuickLogin lets the quick-login case forward it and switch the dialog's
			// text.
			onClick(btnQuickLogin);
		}

	};

	protected Runnable doAutoLogin = new Runnable() {

		public void run() {
			if (mAutoDialog == null || !mAutoDialog.isShowing()) {
				return;
			}
			if (!NetworkImpl.isNetworkConnected(mActivity)) {
				Utils.toastInfo(mActivity, "网络连接失败，请检查网络设置");
				mAutoDialog.cancel();
				return;
			}
			// Routes through the LOGIN_CLICK case, which forwards the click and updates the dialog
			// text.
			onClick(btnStartGame);
		}

	};

	public class AutoLoginDialog extends Dialog {

		private LinearLayout content;
		private Button cancel;
		Context ctx;
		int count = 3;
		private Drawable drb;
		TextView tv;

		public AutoLoginDialog(Context paramContext) {
			super(paramContext);
			ctx = paramContext;
			// Window feature 1 is FEATURE_NO_TITLE, and it has to be requested before
			// setContentView.
			getWindow().requestFeature(1);
			// A transparent window background leaves only the rounded drawable set on content
			// visible.
			getWindow().setBackgroundDrawable(new ColorDrawable(0));
			if (content == null) {
				content = new LinearLayout(ctx);
				content.setOrientation(LinearLayout.VERTICAL);
				content.setGravity(Gravity.CENTER);
				content.setPadding(DimensionUtil.dip2px(mActivity, 20),
						DimensionUtil.dip2px(mActivity, 15),
						DimensionUtil.dip2px(mActivity, 20),
						DimensionUtil.dip2px(mActivity, 15));
				if (drb == null) {
					drb = BitmapCache.SampleViewUtil.getCorner(0xfff8f8f8, 7, 0);
				}
				content.setBackgroundDrawable(drb);
				tv = new TextView(ctx);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextColor(Color.BLACK);
				// setTvText replaces the 20/15dp padding set above with 45/20dp, so the wider
				// padding is what shows.
				setTvText();
				LinearLayout.LayoutParams pt = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				tv.setTextSize(18f);
				content.addView(tv, pt);
				Loading ldialog = new Loading(ctx);
				cancel = new Button(ctx);
				cancel.setId(110);
				cancel.setText(" 取  消 ");
				cancel.setTextColor(Color.WHITE);
				cancel.setTextSize(18f);
				cancel.setBackgroundDrawable(Utils.getStateCornerListDrawable(
						paramContext, 0xff858585, 0xffadadad, 7));
				// The cancel click goes to the outer layout's onClick, where its id 110 cancels
				// this dialog.
				cancel.setOnClickListener(LoginLayoutBase.this);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				p.topMargin = DimensionUtil.dip2px(mActivity, 10);
				content.addView(ldialog, p);
				p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				p.topMargin = DimensionUtil.dip2px(mActivity, 10);
				content.addView(cancel, p);

			}
			setContentView(content);
		}

		/**
		 * Sets the same text and padding every time it runs, so calling it again on each forwarded
		 * click changes nothing once it has been applied.
		 */
		protected void setTvText() {
			tv.setText("正在登录游戏...");
			content.setPadding(DimensionUtil.dip2px(mActivity, 45),
					DimensionUtil.dip2px(mActivity, 20),
					DimensionUtil.dip2px(mActivity, 45),
					DimensionUtil.dip2px(mActivity, 20));
		}

		@Override
		public void onBackPressed() {
			// The back key takes the same path as the cancel button, including the
			// fast-double-click check at the top of onClick.
			onClick(cancel);
		}
	}
}

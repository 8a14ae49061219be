/*
 * Builds the change-password form. The account name and current password come from the login
 * session and are shown read-only, and only the new password can be typed. The constructor calls
 * the inherited init directly instead of an override, keeps the context for initViews, reads the
 * session, and sets the title and background. It then builds the form and a submit button inside
 * mContent. The submit button reports clicks to this view with PASSWORD_CAPTCHA_ID, and the
 * entered values can be reached through the public oldPwdEdit and newPwdEdit fields.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.uicontrols.GroupView.GroupItem;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Changepassword extends BindingMobilePhoneAbstractView {

	public  EditText oldPwdEdit;
	public  EditText newPwdEdit;
	private Context mContext;
	private String name;
	private String password;
	/**
	 * Id by which the shared click listener recognizes the submit button.
	 */
	public static final int PASSWORD_CAPTCHA_ID = 70;
	
	public Changepassword(Context context) {
		super(context);
		super.init(context);
		// Must be set before initViews, which builds every view from mContext.
		mContext = context;
		// Without a session both values stay empty and the user is asked to log in again; the form
		// is still built.
		if (MatrixGameAppService.mSession == null) {
			name = "";
			password = "";
			Toast.makeText(mContext, "请重新登录", 2000).show();
		}else
		{
			name = MatrixGameAppService.mSession.userName;
			password = MatrixGameAppService.mSession.password;
		}
		
		headView.setTitleText("  修改密码");
        setBackgroundColor(0xFFFAFAFA);
        initViews();

	}
	
	private void  initViews() {
		List<GroupItem> list = new ArrayList<GroupItem>();
		List<View> list0 = new ArrayList<View>();

		TextView text0 = new TextView(mContext);
		text0.setText("帐\t\t\t    号:");
		text0.setTextColor(Color.BLACK);
		text0.setTextSize(13);

		EditText userNameInput = new EditText(mContext);
		userNameInput.setBackgroundDrawable(null);
		userNameInput.setText(name);
		userNameInput.setSingleLine();
		userNameInput.setEnabled(false);
		userNameInput.setId(100);
		userNameInput.setTextSize(13);

		list0.add(text0);
		list0.add(userNameInput);

		List<View> list1 = new ArrayList<View>();

		TextView text1 = new TextView(mContext);
		text1.setText("密\t\t\t    码:");
		text1.setTextColor(Color.BLACK);
		text1.setTextSize(13);

		oldPwdEdit = new EditText(mContext);
		oldPwdEdit.setBackgroundDrawable(null);
		// The current password is copied from the session into a disabled field and masked by the
		// password input type, so it is neither typed nor shown.
		oldPwdEdit.setText(password);
		oldPwdEdit.setEnabled(false);
		oldPwdEdit.setSingleLine();
		oldPwdEdit.setId(100);
		oldPwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
		oldPwdEdit.setTextSize(13);

		list1.add(text1);
		list1.add(oldPwdEdit);

		List<View> list2 = new ArrayList<View>();

		TextView text2 = new TextView(mContext);
		text2.setText("新   密  码:");
		text2.setTextColor(Color.BLACK);
		text2.setTextSize(13);

		// The only editable field; it has no id, so it is read through the public field.
		newPwdEdit = new EditText(mContext);
		newPwdEdit.setBackgroundDrawable(null);
		newPwdEdit.setSingleLine();
		newPwdEdit.setHint("请输入新密码");
		newPwdEdit.setTextSize(13);
		newPwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);

		list2.add(text2);
		list2.add(newPwdEdit);

		list.add(new GroupItem(list0, 1));
		list.add(new GroupItem(list1, 1));
		list.add(new GroupItem(list2, 1));


		GroupView inputContainer = new GroupView(mContext, list, 30);

		mContent.addView(inputContainer);
		
		Button submmit = new Button(mContext);
		submmit.setBackgroundDrawable(Utils.getGradientCornerListDrawable(mContext, 0xFF79BC43, 0xFF5CA323, 7));
		submmit.setGravity(Gravity.CENTER);
		submmit.setText("提\t\t交");
		submmit.setTextColor(Color.WHITE);
		submmit.setTextSize(18);
		submmit.setSingleLine();
		submmit.setId(PASSWORD_CAPTCHA_ID);
		submmit.setOnClickListener(this);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button fills the width less 30dp on
		// each side and sits 20dp below the form.
		LinearLayout.LayoutParams param  = new LinearLayout.LayoutParams(-1, -2);
		param.leftMargin = DimensionUtil.dip2px(mContext, 30);
		param.rightMargin = DimensionUtil.dip2px(mContext, 30);
		param.topMargin = DimensionUtil.dip2px(mContext, 20);
		mContent.addView(submmit,param);
	
	}

	/**
	 * The form has no captcha countdown or toggled button, so these three hooks are empty.
	 */
	@Override
	public void setValidTime(String time) {

	}

	@Override
	public void setButtonText(String text) {

	}

	@Override
	public void setButtonEnabled(boolean enable) {

	}

}

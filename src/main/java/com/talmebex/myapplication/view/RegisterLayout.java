/*
 * Builds the registration form: an account field, a password field with a show-password icon, a
 * submit button, and an agreement checkbox next to a clickable agreement title. Whether the
 * password is shown and whether the agreement is ticked are kept as booleans in the SaveSetting
 * preferences. They are read when the form is built and flipped on each toggle click. onClick
 * drops rapid repeat clicks, handles the two toggles itself, and forwards every other click to the
 * listener from setOnClickListener. A checkbox click that ticks the box is forwarded as well.
 * Callers read the entered values through getInputUserName and getInputUserPwd.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.uicontrols.CheckBox;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.uicontrols.GroupView.GroupItem;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.CommonUtils;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RegisterLayout extends AbstractLayout implements OnClickListener{
	public static final int SHOW_PWD_CLICK=2001;
	public static final int COMMINT_CLICK=2002;
	public static final int SERVICE_CLICK=2003;
	public static final int SERVICE_TEXT_CLICK=2004;
	//输入用户名
	private EditText mRegistUserId;
	//输入密码
	private EditText mRegistUserPwd;
	private ImageView lookPwd;
	private View.OnClickListener onClickListener=null;
	public SharedPreferences sharedPreferences;
	private Editor editor;
	public RegisterLayout(Activity paramFragmentActivity) {
		super(paramFragmentActivity);
		headView.setTitleText("  注册");
		// Mode 0 is private; onClick reuses this file and editor to store the toggles.
		sharedPreferences=mActivity.getSharedPreferences("SaveSetting",0);
		editor=sharedPreferences.edit();
		// initInputGroup must run first, because initLoginButton sets the input type on
		// mRegistUserPwd.
		initInputGroup();
		initLoginButton();
	}
	
	private void initInputGroup(){
		List<GroupItem> data=new ArrayList<GroupItem>();
		List<View> item1=new ArrayList<View>();
		TextView name=new TextView(mActivity);
		name.setText("帐 号:");
		name.setTextColor(Color.BLACK);
		name.setTextSize(13);
		mRegistUserId=new EditText(mActivity);
		mRegistUserId.setBackgroundDrawable(null);
		mRegistUserId.setHint("请输入帐号");
		mRegistUserId.setSingleLine();
		mRegistUserId.setTextSize(13);
		mRegistUserId.setId(100);
		item1.add(name);
		item1.add(mRegistUserId);
		List<View> item2=new ArrayList<View>();
		TextView pwd=new TextView(mActivity);
		pwd.setText("密 码:");
		pwd.setTextColor(Color.BLACK);
		pwd.setTextSize(13);
		mRegistUserPwd=new EditText(mActivity);
		mRegistUserPwd.setSingleLine(true);
		mRegistUserPwd.setBackgroundDrawable(null);
		mRegistUserPwd.setId(102);
		mRegistUserPwd.setTextSize(13);
		mRegistUserPwd.setHint("请输入密码");
		lookPwd=new  ImageView(mActivity);
		lookPwd.setPadding(0, 0, DimensionUtil.dip2px(mActivity, 10), 0);
		// 2001 equals SHOW_PWD_CLICK, which is how icon taps reach the password toggle branch in
		// onClick.
		lookPwd.setId(2001);
		lookPwd.setOnClickListener(this);
		lookPwd.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/lookpwd.png"));
		item2.add(pwd);
		item2.add(mRegistUserPwd);
		item2.add(lookPwd);
		data.add(new GroupView.GroupItem(item1,1));
		data.add(new GroupView.GroupItem(item2,3));
		GroupView groupView=new GroupView(mActivity, data, 30);
		content.addView(groupView);
	}
	
	private void initLoginButton() {
		Button button=new Button(mActivity);
		button.setBackgroundDrawable(Utils.getGradientCornerListDrawable(mActivity,0xFF79BC43, 0xFF5CA323, 7));
		button.setGravity(Gravity.CENTER);
		button.setText("提\t\t交");
		button.setTextColor(Color.WHITE);
		button.setTextSize(18);
		button.setId(COMMINT_CLICK);
		button.setSingleLine();
		button.setOnClickListener(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin=DimensionUtil.dip2px(mActivity, 40);
		params.rightMargin=DimensionUtil.dip2px(mActivity, 40);
		params.topMargin=DimensionUtil.dip2px(mActivity, 30);
		content.addView(button, params);
		
		CheckBox checkBox=new CheckBox(mActivity, "我已经阅读并同意");
		checkBox.setId(SERVICE_CLICK);
		checkBox.setOnclickListener(this);
		
		TextView textView=new TextView(mActivity);
		textView.setText("《示例手游用户服务协议》");
		textView.setTextColor(Color.BLUE);
		textView.setTextSize(13);
		textView.setId(SERVICE_TEXT_CLICK);
		textView.setOnClickListener(this);
		
		LinearLayout linearLayout=new LinearLayout(mActivity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.addView(checkBox, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout.addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params1.topMargin=DimensionUtil.dip2px(mActivity,20);
		content.addView(linearLayout, params1);
		
		// Both flags default to true, so on first use the password is visible and the agreement
		// box starts ticked.
		boolean isShowPwd=sharedPreferences.getBoolean("isShowPassword", true);
		boolean isRead=sharedPreferences.getBoolean("isReadWord", true);
		editor=sharedPreferences.edit();
		if(isShowPwd){
			mRegistUserPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}else{
			mRegistUserPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
		}
		checkBox.setIsCheck(isRead);
		
	}
	
	/**
	 * Returns the raw text, which is an empty string rather than null when nothing is typed.
	 */
	public String getInputUserName(){
		return mRegistUserId.getText().toString();
	}
	
	public String getInputUserPwd(){
		return mRegistUserPwd.getText().toString();
	}

	
	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.onClickListener=listener;
	}

	@Override
	public void onClick(View v) {
		// Returns early whenever CommonUtils.isFastDoubleClick reports true, so that click is
		// neither handled nor forwarded.
		if(CommonUtils.isFastDoubleClick()){
			return;
		}
		switch(v.getId()){
		case SHOW_PWD_CLICK:
			// The stored flag is flipped and the matching input type applied. For example, stored
			// true becomes false and the password is masked. The flag is read from preferences
			// rather than the field, so it stays in step with what initLoginButton applied.
			boolean isShowWord=sharedPreferences.getBoolean("isShowPassword", true);
			if(isShowWord){
				editor.putBoolean("isShowPassword", false);
				editor.commit();
				mRegistUserPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT|EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			}else{
				editor.putBoolean("isShowPassword", true);
				editor.commit();
				mRegistUserPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			break;
		case SERVICE_CLICK:
			// Going from ticked to unticked is only recorded. Going from unticked to ticked is
			// also forwarded before it is stored, so the receiver sees SERVICE_CLICK only when the
			// box becomes ticked.
			boolean isREad=sharedPreferences.getBoolean("isReadWord",true);
			if(isREad){
				editor.putBoolean("isReadWord",false);
				editor.commit();
			}else{
				if(onClickListener!=null){
					onClickListener.onClick(v);
				}
				editor.putBoolean("isReadWord",true);
				editor.commit();
			}
			break;
		// The submit button and the agreement title land here and are forwarded as COMMINT_CLICK
		// and SERVICE_TEXT_CLICK.
		default:
			if(onClickListener!=null){
				onClickListener.onClick(v);
			}
			break;
		}
		
		
	}
}

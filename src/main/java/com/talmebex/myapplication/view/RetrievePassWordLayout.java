/*
 * Wraps a RetrievePassphoneLayout under the password-recovery title. It hands that layout the
 * phone and password strings through setCommandText and exposes it as phoneLayout.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.Context;

public class RetrievePassWordLayout extends AbstractLayout{
	public RetrievePassphoneLayout phoneLayout; 
	public RetrievePassWordLayout(Activity paramFragmentActivity,String phone,String pwd) {
		super(paramFragmentActivity);
		initView(paramFragmentActivity,phone,pwd);
	}
	private void initView(Context paramActivity,String phone,String pwd){
		headView.setTitleText("  密码找回");
		phoneLayout=new RetrievePassphoneLayout(paramActivity);
		phoneLayout.setCommandText(phone, pwd);
		content.addView(phoneLayout);
	}
	
}

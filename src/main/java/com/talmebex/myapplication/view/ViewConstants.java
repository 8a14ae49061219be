/*
 * Shared integer font sizes used when styling buttons, input fields and general text.
 */
package com.talmebex.myapplication.view;

/**
 * 界面的一些参数常量
 * 
 *
 */
public class ViewConstants 
{
   	// 绑定按钮的字号
	public static final int BINDING_BTN_TEXT = 10 ;
	
	// 帐号密码输入框内的字号
	public static final int INPUT_TEXT_SIZE = 13 ;
	
	public static final int TEXT_SIZE = 13 ;
}

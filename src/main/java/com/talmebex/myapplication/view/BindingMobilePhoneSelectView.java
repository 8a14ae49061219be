/*
 * Shows an account security notice saying the phone is not yet bound, with a bind-now button, a
 * bind-later button, and hotline and QQ lines read from MatrixGameAppService.basicDate. The
 * constructor builds the header and then the body under content. Both buttons route clicks to this
 * view's onClick, which passes them on to the listener given through setOncliclListener. That
 * listener tells the buttons apart by ID_BINDING_PHONE and ID_BINDING_CANCEL.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

/**
 * 手机绑定选择 1、视图构建 2、文字说明 3、按钮监听事件
 */
public class BindingMobilePhoneSelectView extends AbstractLayout implements
		View.OnClickListener {
	/**
	 * Ids the forwarded listener checks; the cancel id is also given to headView.
	 */
	public final static int ID_BINDING_PHONE = 0x123F;// 立即绑定id
	public final static int ID_BINDING_CANCEL = 0x124F;// 取消id

	private Button bindingBtn = null;
	private Button cancelBtn = null;

	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public BindingMobilePhoneSelectView(Activity activity) {
		super(activity);
		init(activity);
	}

	/**
	 * 初始化视图 头视图 一个LinearLayout，加入子视图文字说明
	 * 
	 * @param activity
	 */
	private void init(Activity activity) {
		// Header first, then the body.
		initHead(activity);
		initLayout(activity);
	}

	private void initHead(Activity activity) {
		headView.setTitleText("帐号安全提示");
		// The close button is shown and the exit button is hidden.
		headView.setCloseBtnVisibility(View.VISIBLE);
		headView.setExitBtnVisibility(View.GONE); 
		// headView gets the same id as cancelBtn, so a view from either one reports
		// ID_BINDING_CANCEL.
		headView.setId(ID_BINDING_CANCEL);
	}  

	/**
	 * 布局文字说明显示
	 * 
	 * @param activity
	 */
	@SuppressWarnings("deprecation")
	private void initLayout(Activity activity) {
		LinearLayout linear = new LinearLayout(activity);
		linear.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = DimensionUtil.dip2px(activity, 30);
		params.leftMargin = DimensionUtil.dip2px(activity, 20);
		params.rightMargin = DimensionUtil.dip2px(activity, 20);
		// content comes from the parent class; every other view in this method goes into linear.
		content.addView(linear, params);
		// 提示文字说明
		TextView tip = new TextView(activity);
		tip.setTextSize(13);
		tip.setTextColor(Color.BLACK);
		tip.setText("您的手机尚未绑定,忘记帐号或帐号不慎被盗时将无法通过手机找回!");
		linear.addView(tip, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// 立即绑定按钮
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = DimensionUtil.dip2px(activity, 20);
		layoutParams.leftMargin = DimensionUtil.dip2px(activity, 20);
		layoutParams.rightMargin = DimensionUtil.dip2px(activity, 20);
		// The buttons are built with mActivity from the parent class, the other views with the
		// activity argument.
		bindingBtn = new Button(mActivity);
		bindingBtn.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
				mActivity, -8799165, -10706141, 7));
		bindingBtn.setGravity(Gravity.CENTER);
		bindingBtn.setText("立即绑定");
		bindingBtn.setTextColor(0xffffffff);
		bindingBtn.setTextSize(16);
		bindingBtn.setSingleLine();
		bindingBtn.setId(ID_BINDING_PHONE);
		bindingBtn.setOnClickListener(this);
		// The same layoutParams object serves both buttons, so they share one set of margins, and
		// changing it changes both.
		linear.addView(bindingBtn, layoutParams);   

		// 以后绑定
		cancelBtn = new Button(mActivity);
		cancelBtn
				.setBackgroundDrawable(Utils.getGradientCornerListDrawable(
						mActivity, -5395027, -8026747, 7));
		cancelBtn.setGravity(Gravity.CENTER);
		cancelBtn.setText("以后绑定");
		cancelBtn.setTextColor(0xffffffff);
		cancelBtn.setTextSize(16);
		cancelBtn.setSingleLine();
		cancelBtn.setId(ID_BINDING_CANCEL);
		cancelBtn.setOnClickListener(this);
		linear.addView(cancelBtn, layoutParams);  
		
		//热线
		LinearLayout reLinear = new LinearLayout(activity);
		reLinear.setOrientation(LinearLayout.HORIZONTAL);
		linear.addView(reLinear, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView re = new TextView(activity);
		re.setTextSize(13);
		re.setText("客服热线：");
		// The 10 dp top padding separates the contact lines from the buttons.
		re.setPadding(0, DimensionUtil.dip2px(activity, 10), 0, 0);
		re.setTextColor(-11382190);
		
		reLinear.addView(re);
		
		TextView reNum = new TextView(activity);
		reNum.setTextSize(13);
		// basicDate must already be set when this view is built, because the hotline is read from
		// it here.
		reNum.setText(MatrixGameAppService.basicDate.leygameHotline);
		reNum.setTextColor(-11382281);
		reLinear.addView(reNum);

		
		//QQ
		LinearLayout qqLinear = new LinearLayout(activity);
		qqLinear.setOrientation(LinearLayout.HORIZONTAL);
		linear.addView(qqLinear, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView qq = new TextView(activity);
		qq.setTextSize(13);
		qq.setPadding(0, DimensionUtil.dip2px(activity, 5), 0, 0);
		qq.setText("客服  Q Q：" );
		qq.setTextColor(-11382190);
		
		qqLinear.addView(qq);
		
		TextView qqNum = new TextView(activity);
		qqNum.setTextSize(13);
		qqNum.setPadding(0, DimensionUtil.dip2px(activity, 5), 0, 0);
		// The QQ line is read from basicDate in the same way as the hotline.
		qqNum.setText(MatrixGameAppService.basicDate.leygameQQ);
		qqNum.setTextColor(-11382281);
		qqLinear.addView(qqNum);
		 
	}

	/**
	 * External handler for both buttons; it stays null until setOncliclListener is called.
	 */
	private View.OnClickListener onClickListener = null;

	/**
	 * Replaces any earlier listener; passing null makes later clicks do nothing.
	 */
	public void setOncliclListener(View.OnClickListener listener) {
		onClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set are dropped.
		if (onClickListener == null)
			return;
		// The original view is passed on so the caller can switch on its id.
		onClickListener.onClick(v);
	}
	
}

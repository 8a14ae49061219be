/*
 * Builds the contact screen on top of AbstractLayout. super must run first, because it creates
 * headView and content, which everything after it fills. The constructor then adds one text row
 * each for the hotline and the QQ from MatrixGameAppService.basicDate, and finally the button.
 * Clicks reach the caller only through setButtonOnclick.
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
 * 联系我们: the customer service hotline and QQ of the basic data, and a back button (40001).
 */
public class AboutOurCompany extends AbstractLayout {
	private Button backBtn;

	public AboutOurCompany(Activity activity) {
		super(activity);
		headView.setTitleText("  联系我们");
		addLine("客服热线：" + MatrixGameAppService.basicDate.leygameHotline);
		addLine("客服  Q Q：" + MatrixGameAppService.basicDate.leygameQQ);
		backBtn = new Button(activity);
		backBtn.setBackgroundDrawable(Utils.getGradientCornerListDrawable(activity, 0xFF79BC43, 0xFF5CA323, 7));
		backBtn.setGravity(Gravity.CENTER);
		backBtn.setText("返\t\t回");
		backBtn.setTextColor(Color.WHITE);
		backBtn.setTextSize(18);
		backBtn.setId(40001);
		// Margins are in dip and converted to pixels, so the button keeps the same physical 30 dip
		// inset left, right and top on every screen density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = DimensionUtil.dip2px(activity, 30);
		params.rightMargin = DimensionUtil.dip2px(activity, 30);
		params.topMargin = DimensionUtil.dip2px(activity, 30);
		content.addView(backBtn, params);
	}

	/**
	 * Appends one black 15sp text row to content, inset 20 dip from the left and from the row
	 * above. Rows appear in the order they are added.
	 */
	private void addLine(String text) {
		TextView tv = new TextView(mActivity);
		tv.setText(text);
		tv.setTextSize(15);
		tv.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = DimensionUtil.dip2px(mActivity, 20);
		params.topMargin = DimensionUtil.dip2px(mActivity, 20);
		content.addView(tv, params);
	}

	public void setButtonOnclick(View.OnClickListener listener) {
		backBtn.setOnClickListener(listener);
	}
}

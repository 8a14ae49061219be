/*
 * A 50 dp title bar: a horizontal row holding a back button, a centered title and a close button,
 * above a 1 dp grey line. Both buttons use EXIT_BTN as their id and forward clicks to the hosting
 * Context when it implements View.OnClickListener, so an activity handles them by id. The close
 * button starts hidden. Callers show or hide either button and set the title text and size through
 * the public setters.
 */
package com.talmebex.myapplication.uicontrols;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

/**
 * 自定义的头部布局
 */
public class LayoutHeadView extends LinearLayout implements View.OnClickListener {

	public static final int EXIT_BTN = 40001;
	private Context context = null;
	TextView titleText = null;
	ImageView mExit = null;
	ImageView mClose = null;
	ImageView imgView;
	public LayoutHeadView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Overridden without calling super, so the bar itself keeps its own id and the value goes to
	 * both buttons instead. This relies on init having already created both buttons, which the
	 * constructor ensures.
	 */
	@Override
	public void setId(int id) {
		mExit.setId(id);
		mClose.setId(id);
	}

	private void init() {
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(context, 50)));
		setBackgroundColor(0xfffcfcfc);
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(VERTICAL);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		// Height 0 with weight 1 lets the row take whatever is left of the 50 dp after the 1 dp
		// line, which is 49 dp.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		layoutParams.weight = 1;
		addView(linearLayout, layoutParams);
		
		View lineView = new View(context);
		lineView.setBackgroundColor(0xffc7c7c7);
		addView(lineView, LayoutParams.MATCH_PARENT,
				DimensionUtil.dip2px(context, 1));

		mExit = new ImageView(context);
		mExit.setImageDrawable(Utils.getStateListDrawable(context, "fanhui2_03.png", "fanhui_03.png"));
		layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = DimensionUtil.dip2px(context, 10);
		// Both buttons share this id, so a host that switches on the id treats back and close
		// alike.
		mExit.setId(EXIT_BTN);
		mExit.setOnClickListener(this);
		linearLayout.addView(mExit,layoutParams);
	
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		titleText = new TextView(context);
		titleText.setTextColor(Color.BLACK);
		titleText.setTextSize(16);
		layoutParams = new LayoutParams(DimensionUtil.dip2px(context, 40), DimensionUtil.dip2px(context, 40));
		layoutParams.leftMargin = -DimensionUtil.dip2px(context, 40);
		layout.addView(titleText,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParams2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		layoutParams2.weight = 1;
		// Width 0 with weight 1 gives the title container all the space between the two buttons.
		// Its CENTER gravity centers the title within that space, not across the full bar.
		linearLayout.addView(layout, layoutParams2);
		
		mClose = new ImageView(context);
		mClose.setImageDrawable(Utils.getStateListDrawable(context, "close_press.png", "close.png"));
 		layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = DimensionUtil.dip2px(context, 10);
		mClose.setId(EXIT_BTN);
		mClose.setOnClickListener(this);
		// GONE takes no space, so the title container widens to the right edge until
		// setCloseBtnVisibility shows the button.
		mClose.setVisibility(View.GONE);
		linearLayout.addView(mClose,layoutParams);
	}
	public void setAlign(){
		LayoutParams layoutParams = new LayoutParams(DimensionUtil.dip2px(context, 40), DimensionUtil.dip2px(context, 40));
	}
	public void setCloseBtnVisibility(int visibility){
		mClose.setVisibility(visibility);
	}
	public void setExitBtnVisibility(int visibility){
		mExit.setVisibility(visibility);
	}
	public void setTitleSize(float size){
		titleText.setTextSize(size);
	}
	public void setTitleText(String text) {
		titleText.setText(text);
	}

	@Override
	public void onClick(View view) {
		// When the context is not a listener, a click does nothing.
		if (context instanceof OnClickListener) {
			((OnClickListener) context).onClick(view);
		}
	}
}

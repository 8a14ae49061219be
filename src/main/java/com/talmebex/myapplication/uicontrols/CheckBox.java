/*
 * A horizontal check box built from an image and a text label. Tapping either one toggles a
 * boolean state. Each toggle swaps the image between the checked and unchecked drawables from
 * BitmapCache, then notifies the listener stored by setOnclickListener, passing this CheckBox as
 * the view. setIsCheck changes the state and the image without notifying that listener.
 */
package com.talmebex.myapplication.uicontrols;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;

public class CheckBox extends LinearLayout implements View.OnClickListener {
	/**
	 * Kept apart from the listener that View itself holds; only onClick calls it, and only after
	 * the state has flipped.
	 */
	private OnClickListener onClickListener;
	private TextView textView;
	private ImageView checkButton;
	private boolean isCheck;
	private Context context;
	private String text;

	public CheckBox(Context context,String text) {
		super(context);
		setOrientation(HORIZONTAL);
		this.context = context;
		this.text = text;
		init();
	}
	
	/**
	 * Replaces the plain label with styled text and applies the same 13 sp size that init uses.
	 */
	public void setTextSpan(SpannableStringBuilder ssb) {
		textView.setText(ssb);
		textView.setTextSize(13);
	}

	private void init() {

		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DimensionUtil.dip2px(context, 5);
		LinearLayout.LayoutParams checkLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		checkLayoutParams.setMargins(padding, padding, padding, padding);
		checkButton = new ImageView(context);
		checkButton.setOnClickListener(this);
		isCheck = false;
		// Has to run after checkButton exists, because checkChange sets the drawable on it; this
		// shows the unchecked image from the start.
		checkChange(isCheck);

		textView = new TextView(context);
		textView.setOnClickListener(this);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = DimensionUtil.dip2px(context, 5);
		textView.setText(text);
		textView.setTextColor(0xff000000);
		textView.setTextSize(13);
		textView.setOnClickListener(this);
		addView(checkButton, checkLayoutParams);
		addView(textView, textParams);

	}

	@Override
	public void onClick(View v) {
		
		// The state flips before the listener runs, so calling isCheck() inside the listener
		// already returns the new value.
		isCheck = !isCheck;
		checkChange(isCheck);
		if (onClickListener != null) {
			onClickListener.onClick(this);
		}
	}
	
	private void checkChange(boolean isCheck){
		if(isCheck){
			checkButton.setBackgroundDrawable(BitmapCache.getDrawable(context,
					"175mg_res/login_check_pressed.png"));
		}else{
			checkButton.setBackgroundDrawable(BitmapCache.getDrawable(context,
					"175mg_res/login_check.png"));
		}
	}
	
	public void setIsCheck(boolean isCheck){
		this.isCheck = isCheck;
		checkChange(isCheck);
	}
	public boolean isCheck() {
		return isCheck;
	}

	/**
	 * Spelled with a lower-case c, so this is a separate method from View.setOnClickListener. Only
	 * a listener set here is called after a toggle.
	 */
	public void setOnclickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}

package com.talmebex.myapplication.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talmebex.myapplication.uicontrols.LayoutHeadView;

/**
 * Base of the phone binding and password screens. Subclasses call init themselves after the
 * constructor; their buttons pass clicks here, and here they go on to the listener set by
 * setButtonOnClickListener.
 */
public abstract class BindingMobilePhoneAbstractView extends LinearLayout implements View.OnClickListener {
	protected LinearLayout mContent;
	protected LayoutHeadView headView;
	private View.OnClickListener onClickListener;

	public BindingMobilePhoneAbstractView(Context context) {
		super(context);
	}

	protected void init(Context context) {
		setOrientation(VERTICAL);
		setBackgroundColor(0xfffafafa);
		headView = new LayoutHeadView(context);
		headView.setTitleText("  手机绑定");
		addView(headView);
		ScrollView scrollView = new ScrollView(context);
		mContent = new LinearLayout(context);
		mContent.setOrientation(VERTICAL);
		scrollView.addView(mContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setButtonOnClickListener(View.OnClickListener listener) {
		onClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}

	public abstract void setButtonEnabled(boolean enabled);

	public abstract void setButtonText(String text);

	public abstract void setValidTime(String time);
}

package com.talmebex.myapplication.view;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talmebex.myapplication.entity.Charge;
import com.talmebex.myapplication.uicontrols.LayoutHeadView;

/**
 * Base of the charge pages: the head above mSubject, built by initUI, which subclasses call once
 * they are set up.
 */
public abstract class ChargeAbstractLayout extends LinearLayout {
	protected LayoutHeadView headView;
	protected LinearLayout mSubject;

	public ChargeAbstractLayout(Activity activity) {
		super(activity);
	}

	protected void initUI(Activity activity) {
		setOrientation(VERTICAL);
		setBackgroundColor(0xfffafafa);
		headView = new LayoutHeadView(activity);
		addView(headView);
		mSubject = new LinearLayout(activity);
		mSubject.setOrientation(VERTICAL);
		addView(mSubject, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** the order this page charges, or null */
	public abstract Charge getChargeEntity();
}

/*
 * Provides the shared shell for SDK screens. init stacks the head over a ScrollView whose single
 * child is the vertical content column. Subclasses add their rows to content once super has
 * returned.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talmebex.myapplication.uicontrols.LayoutHeadView;

/**
 * A screen of the SDK: the head (title, back 40001, close) above a scrolling content column that
 * subclasses fill.
 */
public class AbstractLayout extends LinearLayout {
	protected Activity mActivity;
	protected LayoutHeadView headView;
	protected LinearLayout content;

	public AbstractLayout(Activity activity) {
		super(activity);
		mActivity = activity;
		init(activity);
	}

	/**
	 * When inflated from XML the context may not be an Activity. mActivity then stays null, so
	 * subclass code using it must allow for that.
	 */
	public AbstractLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		}
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setBackgroundColor(0xfffafafa);
		headView = new LayoutHeadView(context);
		addView(headView);
		ScrollView scrollView = new ScrollView(context);
		content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		scrollView.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
}

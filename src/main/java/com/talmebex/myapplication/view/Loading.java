/*
 * A spinning progress bar that shows no fixed progress value.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中的转圈
 */
public class Loading extends ProgressBar {

	public Loading(Context context) {
		super(context);
		setIndeterminate(true);
	}
}

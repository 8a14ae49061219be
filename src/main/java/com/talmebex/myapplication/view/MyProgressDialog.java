/*
 * Builds a borderless dialog whose content is a horizontal row: an indeterminate spinning progress
 * bar followed by a black message label. setMessage changes only that label's text, so callers set
 * the message and then show the dialog.
 */
package com.talmebex.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {
	 private LinearLayout mLayout;
	    private TextView mMessage;  
	    public MyProgressDialog(Context context) {
	        super(context);
	  		// ColorDrawable(0) is fully transparent, so only the row is drawn and not the default
	  		// dialog frame.
	  		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	  		// Window features must be requested before setContentView, which runs at the end of
	  		// this constructor.
	  		requestWindowFeature(Window.FEATURE_NO_TITLE);
	        // 线性布局
	        mLayout = new LinearLayout(context);
	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
	                LayoutParams.WRAP_CONTENT);
	        mLayout.setLayoutParams(params);
	        mLayout.setGravity(Gravity.CENTER);
	        mLayout.setOrientation(LinearLayout.HORIZONTAL);

	        ProgressBar bar = new ProgressBar(context);
	        bar.setInterpolator(context, android.R.anim.linear_interpolator);
	        mLayout.addView(bar, params);

	        mMessage = new TextView(context);
	        mMessage.setTextColor(0xFF000000);
	        // the same params object is shared with the layout and the progress bar
	        params.rightMargin = 10;
	        mLayout.addView(mMessage, params);
	        setContentView(mLayout);
	    }
	    void setMessage(CharSequence charSequence){
	        mMessage.setText(charSequence);
	    }
}

/*
 * Hosts UpdateDiallogView in a title-less dialog with a transparent window, so only the view's
 * background image shows. The constructor's listener receives update-button clicks.
 */
package com.talmebex.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class UpdateDialog extends Dialog 
{
	UpdateDiallogView view = null;
	public UpdateDialog(Context context,android.view.View.OnClickListener listener) {
		super(context);
		
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Requesting no title must happen before setContentView below, or Android rejects the
		// feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		view = new UpdateDiallogView(context);
		view.setOnclickListener(listener);
		setContentView(view);
	}
	
	public void setDetailText(String detailText){
		view.setDetailText(detailText);
	}
}

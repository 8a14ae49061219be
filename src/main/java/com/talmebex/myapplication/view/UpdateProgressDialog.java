/*
 * Hosts UpdateProgressView in a title-less dialog with a transparent window and forwards progress,
 * size status and the cancel-button listener straight to that view.
 */
package com.talmebex.myapplication.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class UpdateProgressDialog extends Dialog{
    UpdateProgressView view = null;
    android.view.View.OnClickListener clickListener = null;
    
    public UpdateProgressDialog(Context context) {
        super(context);
        
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        view = new UpdateProgressView(context);
        setContentView(view);
    }
    
    public void setProgress(int progress){
    	view.setProgress(progress);
    }
    
    public void setOnClickLinstener(View.OnClickListener l){
    	view.setOnclickLinstener(l);
    }
    /**
     * The array needs at least two entries, because the view reads indexes 0 and 1.
     */
    public void setStatusMessage(long[] sizes){
    	view.setStatusMessage(sizes);
    }
}

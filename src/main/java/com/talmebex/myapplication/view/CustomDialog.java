/*
 * Builds a message box in code: a vertical panel with an image background, holding a black message
 * text and a single OK button. Pressing OK cancels the dialog and finishes the Activity it was
 * created for. The back key is ignored, so it cannot close the dialog.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

class CustomDialog extends Dialog {
    public Activity activity;
    private StateListDrawable stateListDrawable;
    private Drawable drawable;
    private LinearLayout layout;
    CustomDialog(Activity activity, String content) {
        super(activity);
        this.activity = activity;
        // A fully transparent window background leaves only the panel's own background visible
        // around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window features must be requested before setContentView, which this constructor calls
        // last.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if(drawable == null){
            // The panel background is loaded by asset name through BitmapCache, which receives the
            // activity as its context.
            drawable =	BitmapCache.getNinePatchDrawable(CustomDialog.this.activity, "chargebackgrd.9.png");
        }
        layout.setBackgroundDrawable(drawable);
        // The same converted value of 10 pads all four sides of the panel.
        int blank = DimensionUtil.dip2px(activity, 10);
        layout.setPadding(blank, blank, blank, blank);

        // text info
        TextView text_view = new TextView(activity);
        text_view.setTextColor(Color.BLACK);
        text_view.setTextSize(16f);
        text_view.setText(content);
        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout_params.topMargin = DimensionUtil.dip2px(activity, 5);
        layout_params.rightMargin = DimensionUtil.dip2px(activity, 15);
        layout_params.leftMargin = DimensionUtil.dip2px(activity, 15);
        layout_params.topMargin = DimensionUtil.dip2px(activity, 5);
        layout.addView(text_view, layout_params);
        // button ok
        Button button_ok = new Button(activity);
        // The button background is a state list built by Utils.getGradientCornerListDrawable from
        // the two colours and the value 7.
        if(stateListDrawable == null){
            stateListDrawable = Utils
                    .getGradientCornerListDrawable(CustomDialog.this.activity, 0xffff7e00, 0xffe27000, 7);
        }
        button_ok.setBackgroundDrawable(stateListDrawable);
        layout_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Button label meaning OK.
        button_ok.setText("确  定");
        button_ok.setTextColor(Color.WHITE);
        button_ok.setTextSize(18f);
        layout_params.gravity = Gravity.CENTER;
        layout_params.topMargin = DimensionUtil.dip2px(activity, 13);
        layout_params.bottomMargin = DimensionUtil.dip2px(activity, 10);
        button_ok.setPadding(
                DimensionUtil.dip2px(activity, 20),
                DimensionUtil.dip2px(activity, 5),
                DimensionUtil.dip2px(activity, 20),
                DimensionUtil.dip2px(activity, 5)
        );
        layout.addView(button_ok, layout_params);
        // CloseListener both closes the dialog and ends the activity, so tapping OK leaves the
        // screen that showed the error.
        button_ok.setOnClickListener(new CloseListener());
        setContentView(layout);
    }
    /**
     * Cancels first, then finishes the activity only if one was stored; cancel also notifies any
     * OnCancelListener the caller set on the dialog.
     */
    class CloseListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            CustomDialog.this.cancel();
            if(CustomDialog.this.activity != null){
                CustomDialog.this.activity.finish();
            }
        }
    }
    
    /**
     * Left empty so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}

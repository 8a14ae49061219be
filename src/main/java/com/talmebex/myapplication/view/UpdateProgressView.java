/*
 * Builds a 240dp-wide white rounded panel with a download title, a horizontal progress bar out of
 * 100, a percentage on the left and a size pair on the right beneath the bar, and a cancel button.
 * setProgress updates the bar and the percentage together. setStatusMessage writes the first two
 * array entries as "a/b". Cancel clicks (id 107) go to the listener set through
 * setOnclickLinstener and are ignored until one is set.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

public class UpdateProgressView extends LinearLayout implements View.OnClickListener
{
    private LinearLayout layout = null;
    private ProgressBar bar = null;
    private TextView progressText = null,statusText = null;
    private Button cancelBtn = null;
    private OnClickListener clickListener;
    
    public UpdateProgressView(Context mContext) {
        super(mContext);

        layout = new LinearLayout (mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundDrawable(BitmapCache.SampleViewUtil.getGradientCorner(Color.WHITE, Color.WHITE,7,0));
        addView(layout,new LayoutParams(DimensionUtil.dip2px(mContext, 240),LayoutParams.WRAP_CONTENT));

        //title
        LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        titleParams.topMargin = DimensionUtil.dip2px(mContext, 20);

        TextView tView = new TextView(mContext);  
        tView.setTextColor(0xff8ab704);
        tView.setText("正在下载中,请稍候...");
        tView.setTextSize(14);
        layout.addView(tView,titleParams);

        //progress bar
        LayoutParams progressParams = new LinearLayout.LayoutParams(DimensionUtil.dip2px(mContext, 200),DimensionUtil.dip2px(mContext, 11));
        progressParams.gravity = Gravity.CENTER;
        // This margin is 80 raw pixels, not dp, so the gap shrinks in physical size on denser
        // screens.
        progressParams.topMargin = 80;

        GradientDrawable drawableBack = BitmapCache.SampleViewUtil.getGradientCorner(0xffebebef, 0xffebebef, 7, 0);
        GradientDrawable drawableFront = BitmapCache.SampleViewUtil.getGradientCorner(0xff659e03, 0xffadcf05, 7, 0);
        bar = new ProgressBar(mContext,null,android.R.attr.progressBarStyleHorizontal);
        // The clip drawable reveals the green gradient from the left in proportion to progress. At
        // 50 of 100, the left half of the bar is filled.
        ClipDrawable clipDrawable = new ClipDrawable (drawableFront, Gravity.LEFT,ClipDrawable.HORIZONTAL);
        bar.setProgressDrawable(clipDrawable);  
        // The grey rounded background is the track that stays visible beside the clipped fill.
        bar.setBackgroundDrawable (drawableBack);
        // A maximum of 100 lets a percentage be passed as-is. ProgressBar clamps values outside 0
        // to 100, but the text label shows the raw number.
        bar.setMax(100);
        layout.addView(bar,progressParams);

        //progress text
        RelativeLayout pLayout = new RelativeLayout (mContext);
        LayoutParams pParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Side margins in raw pixels keep the two labels inward of the panel edges.
        pParams.leftMargin = 60;
        pParams.rightMargin = 60;
        layout.addView(pLayout,pParams);
        
        RelativeLayout.LayoutParams progressTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        progressTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        progressText = new TextView(mContext);
        progressText.setTextColor(Color.GRAY);
        progressText.setTextSize(11);
        progressText.setText("");
        // Empty until the first setProgress call.
        pLayout.addView(progressText,progressTextParams);
        
        RelativeLayout.LayoutParams statusTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        statusTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusText = new TextView(mContext);
        statusText.setTextColor(Color.GRAY);
        statusText.setTextSize(11);
        statusText.setText("");
        // Aligned to the parent's right edge, opposite the percentage label, and empty until
        // setStatusMessage is called.
        pLayout.addView(statusText,statusTextParam);
        
        //cancel button
        RelativeLayout bLayout = new RelativeLayout (mContext);
        LayoutParams bParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        bParams.topMargin = DimensionUtil.dip2px(mContext, 20);
        bParams.bottomMargin = DimensionUtil.dip2px(mContext, 20);
        bLayout.setGravity(Gravity.CENTER);
        layout.addView(bLayout,bParams);

        LayoutParams btnParams = new LinearLayout.LayoutParams(DimensionUtil.dip2px(mContext, 80), DimensionUtil.dip2px(mContext, 36));

        cancelBtn = new Button(mContext);
        cancelBtn.setBackgroundDrawable(Utils.getUpdateDialogClickDrawable(mContext));
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(Color.WHITE);
        cancelBtn.setTextSize(14);
        cancelBtn.setSingleLine();
        // Id 107 is what a forwarded listener can check to recognise the cancel button.
        cancelBtn.setId(107);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setOnClickListener(this);
        bLayout.addView(cancelBtn,btnParams);
    }

    /**
     * For example, 42 sets the bar to 42 of 100 and the label to "42%".
     */
    public void setProgress(int percent){
        bar.setProgress(percent);
        progressText.setText(percent+"%");
    }
    
    public void setOnclickLinstener(OnClickListener l){
    	this.clickListener = l;
    }
    
    /**
     * No unit formatting is applied: {1024, 4096} shows "1024/4096". An array shorter than two
     * elements throws ArrayIndexOutOfBoundsException.
     */
    public void setStatusMessage(long[] sizes){
    	this.statusText.setText(sizes[0]+"/"+ sizes[1]);
    }
    
	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}
}

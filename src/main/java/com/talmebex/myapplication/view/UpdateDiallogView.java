/*
 * Builds a fixed-size update prompt: a 290x230dp panel with a background image, a title, a
 * 270x130dp scrolling box for the update text, and one update button. setDetailText fills the box.
 * Button clicks go to the listener given through setOnclickListener, which receives the clicked
 * view and can check id 105. If no listener has been set, clicks do nothing.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

public class UpdateDiallogView extends LinearLayout implements View.OnClickListener
{
	private LinearLayout layout = null;
	private Button updateBtn = null;
	private TextView mtextView = null;
	/**
	 * Stays null until setOnclickListener is called; onClick ignores clicks while it is null.
	 */
	private OnClickListener listener = null;
	
	public UpdateDiallogView(Context mContext) {
		super(mContext);
		layout = new LinearLayout (mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(BitmapCache.getDrawable(mContext,"175mg_res/login_bg.png"));
		// Fixed 290x230dp outer size, so text longer than the box relies on the scroll view below.
		addView(layout,new LayoutParams(DimensionUtil.dip2px(mContext, 290),DimensionUtil.dip2px(mContext, 230)));

		LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		titleParams.gravity = Gravity.CENTER;
		titleParams.topMargin = DimensionUtil.dip2px(mContext, 10);
		
		TextView tView = new TextView(mContext);  
		tView.setTextColor(0xff323232);
		tView.setText("更新提示");
		tView.setTextSize(14);
		layout.addView(tView,titleParams);
		
		LinearLayout boxlayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
				DimensionUtil.dip2px(mContext, 270), DimensionUtil.dip2px(mContext, 130));
		boxParams.gravity = Gravity.CENTER;
		boxParams.topMargin = DimensionUtil.dip2px(mContext, 10);
		boxlayout.setBackgroundDrawable(BitmapCache.getDrawable(mContext,"175mg_res/update_text_bg.png"));
		layout.addView(boxlayout, boxParams);
		
		// The scroll view fills the 130dp box, so long text scrolls inside it with the scroll bars
		// hidden.
		ScrollView scrollView = new ScrollView(mContext);
		boxlayout.addView(scrollView, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		
		mtextView = new TextView(mContext);  
		mtextView.setTextColor(0xff323232);
		mtextView.setTextSize(12);
		mtextView.setSingleLine(false);
		// This padding is in raw pixels rather than dp, unlike most sizes here, so it looks
		// smaller on dense screens.
		mtextView.setPadding(15, 20, 15, 20);
		scrollView.addView(mtextView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		RelativeLayout bLayout = new RelativeLayout (mContext);
		// The button area takes the remaining height of the panel, and its gravity centres the
		// button in it.
		LayoutParams bParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		bLayout.setGravity(Gravity.CENTER);
		layout.addView(bLayout,bParams);
		
		LayoutParams btnParams = new LinearLayout.LayoutParams(DimensionUtil.dip2px(mContext, 100), DimensionUtil.dip2px(mContext, 35));
		// A raw pixel margin, not converted through dip2px.
		btnParams.topMargin = 5;
		
		updateBtn = new Button(mContext);
		updateBtn.setBackgroundDrawable(Utils.getUpdateDialogClickDrawable(mContext));
		updateBtn.setGravity(Gravity.CENTER);
		updateBtn.setText("立即更新");
		updateBtn.setTextColor(Color.WHITE);
		updateBtn.setTextSize(14);
		updateBtn.setSingleLine();
		// This id lets the forwarded listener tell the update button apart from other views.
		updateBtn.setId(105);
		updateBtn.setGravity(Gravity.CENTER);
		updateBtn.setOnClickListener(this);
		
		bLayout.addView(updateBtn,btnParams);
	}
	
	/**
	 * The lowercase "c" makes this a separate method from View.setOnClickListener. It only stores
	 * the listener that the button's clicks are forwarded to and does not make the root view
	 * clickable.
	 */
	public void setOnclickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setDetailText(String detailText){
		mtextView.setText(detailText);
	}
	
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
	}
}

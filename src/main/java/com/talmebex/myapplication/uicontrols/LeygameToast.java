/*
 * Wraps a Toast whose custom view is a 40 dp row with an image background and a black text label,
 * shown near the top of the screen for the long duration. The constructor builds the view once;
 * each show call only replaces the text and shows the same Toast again.
 */
package com.talmebex.myapplication.uicontrols;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;

/**
 * 欢迎提示的toast
 */
public class LeygameToast {

	private Toast toast = null;
	private Context context = null;
	private TextView textView = null;

	public LeygameToast(Context context) {
		this.context = context;
		toast = new Toast(context);
		init();
	}

	private void init() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setBackgroundDrawable(BitmapCache.getDrawable(context,
				"175mg_res/leygame_toast.png"));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(context, 40));
		textView = new TextView(context);
		textView.setTextSize(12.5f);
		textView.setTextColor(Color.BLACK);
		linearLayout.setLayoutParams(layoutParams);

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The text starts 40 dp in from the row's left edge.
		layoutParams1.leftMargin = DimensionUtil.dip2px(context, 40);
		linearLayout.addView(textView, layoutParams1);

		toast.setView(linearLayout);
		// Toast.setGravity takes its y offset of 20 in pixels, not dp, so this gap does not scale
		// with screen density the way the dp sizes do.
		toast.setGravity(Gravity.TOP, 0, 20);
		toast.setDuration(Toast.LENGTH_LONG);
	}

	public void show(String str) {
		// Appends a fixed welcome suffix to the given string; a null argument shows as "null"
		// followed by the suffix.
		textView.setText(str + "，欢迎！");
		toast.show();
	}
}

/*
 * Converts dp to whole pixels: 10 dp at density 1.5 gives (int) 15.5 = 15.
 */
package com.talmebex.myapplication.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DimensionUtil {

	public static int dip2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}

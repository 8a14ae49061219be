package com.talmebex.myapplication.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.talmebex.myapplication.sdk.Constants;
import com.talmebex.myapplication.sdk.ControllerViewImpl;

/**
 * Images of assets/175mg_res, served from the cache and scaling of ControllerViewImpl.
 */
public class BitmapCache {

	/** path is the full asset path, e.g. "175mg_res/close.png" */
	public static Drawable getDrawable(Context context, String path) {
		return ControllerViewImpl.getInstance(context).getDrawable(context, path);
	}

	/** name is the bare file name of a compiled nine-patch; null when it has no chunk */
	public static Drawable getNinePatchDrawable(Context context, String name) {
		return ControllerViewImpl.getInstance(context).getNinePatchDrawable(context,
				Constants.ASSETS_RES_PATH + name);
	}

	public static class SampleViewUtil {

		/** solid fill with rounded corners */
		public static GradientDrawable getCorner(int color, int radius, int x) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			drawable.setCornerRadius(radius);
			return drawable;
		}

		/** top-to-bottom gradient with rounded corners */
		public static GradientDrawable getGradientCorner(int startColor, int endColor, int radius, int x) {
			GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{startColor, endColor});
			drawable.setCornerRadius(radius);
			return drawable;
		}
	}
}

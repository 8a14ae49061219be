package com.talmebex.myapplication.util;

import android.os.SystemClock;

public class CommonUtils {

	private static long lastClickTime;

	/** true for a click within 500 ms of the one before */
	public static synchronized boolean isFastDoubleClick() {
		long time = SystemClock.elapsedRealtime();
		boolean fast = time - lastClickTime < 500;
		lastClickTime = time;
		return fast;
	}
}

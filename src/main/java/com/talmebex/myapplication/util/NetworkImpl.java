/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, and
 * both public methods go through getActiveNetwork.
 */
package com.talmebex.myapplication.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkImpl {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service yields null, just as having no active network does.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// An active network is not enough: it must also report itself connected.
		return info != null && info.isConnected();
	}

	/** "WIFI", "MOBILE", ... or null without a network */
	public static String getNetworkTypeName(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info == null ? null : info.getTypeName();
	}
}

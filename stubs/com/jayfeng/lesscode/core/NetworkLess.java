// Stands in for lesscode's NetworkLess (com.jayfeng.lesscode.core): connectivity check.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkLess {
    private NetworkLess() {
    }

    /** True when the active network is connected; needs $ built with a context. */
    public static boolean $online() {
        ConnectivityManager cm = (ConnectivityManager) $.sAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Tells whether WX_PACKAGE is installed. getPackageInfo either succeeds or throws
 * NameNotFoundException, which becomes false.
 */
package com.talmebex.myapplication.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class WeChatUtil {

	private static final String WX_PACKAGE = "com.tencent.mm";

	/** 是否安装了微信客户端 */
	public static boolean isWxInstall(Context context) {
		try {
			context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

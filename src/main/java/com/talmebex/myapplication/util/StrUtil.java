package com.talmebex.myapplication.util;

/**
 * 字符串工具
 */
public class StrUtil {

	/** null, empty or only blanks */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** null or "" */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 签名时间戳: seconds since the epoch */
	public static String getTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}

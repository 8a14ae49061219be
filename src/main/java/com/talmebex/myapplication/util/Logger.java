/*
 * Writes debug messages to the Android log under one fixed tag, gated by the static DEBUG switch.
 */
package com.talmebex.myapplication.util;

import android.util.Log;

import java.lang.reflect.Array;

/**
 * 打印log的类
 */
public class Logger
{

	private static final String TAG = "pay_sdk";
	/**
	 * Setting DEBUG to false at runtime silences every later d call.
	 */
	public static boolean DEBUG = true;

	public static void d(Object content)
	{
		if (!DEBUG)
		{
			return;
		}

		String tag = TAG;

		// 把 content 转换为字符串, 数组逐个元素输出
		String log;
		if (content == null)
		{
			log = "null";
		} else
		{
			Class<?> clazz = content.getClass();
			// Arrays are expanded element by element, so an int[] {1, 2} is logged as "int[] [ 1,
			// 2 ]". Other objects use their toString.
			if (clazz.isArray())
			{
				StringBuilder sb = new StringBuilder(clazz.getSimpleName());
				sb.append(" [ ");
				final int arrLen = Array.getLength(content);
				for (int i = 0; i < arrLen; ++i)
				{
					if (i != 0)
					{
						sb.append(", ");
					}
					sb.append(Array.get(content, i));
				}
				sb.append(" ]");
				log = sb.toString();
			}
			else
			{
				log = content + "";
			}
		}

		Log.d(tag, log);
	}

}

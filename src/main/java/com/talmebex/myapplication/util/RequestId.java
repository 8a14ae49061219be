/*
 * Holds the one-byte identifiers for request kinds, one constant per named operation. Values run
 * 0x00 to 0x0D, then 0x10 to 0x18, then 0x1E and 0x1F. Each value appears only once in the class.
 */
package com.talmebex.myapplication.util;

public class RequestId
{
	public static final byte ID_REGISTER = 0x00;
	public static final byte ID_LOGIN = 0x01;
	public static final byte ID_QUICK_LOGIN = 0x02;
	public static final byte ID_MODIFY_PASSWORD = 0x03;
	public static final byte ID_GETBACK_PASSWORD = 0x04;
	public static final byte ID_LOGOUT = 0x05;
	public static final byte ID_CHARGE = 0x06;
	public static final byte ID_UPDATE_VERSION = 0x07;
	public static final byte ID_ONLINE = 0x08;
	public static final byte ID_OFFLINE = 0x09;
	public static final byte ID_PAYMENT_LIST = 0x0A;
	public static final byte ID_PAYRESULT = 0x0B;
	public static final byte ID_CHANNEL_MESSAGE = 0x0C;
	public static final byte ID_BASIC_DATA = 0x0D;
	/**
	 * This constant is 0x12 but is declared before 0x10 and 0x11, so declaration order does not
	 * follow value order.
	 */
	public static final byte ID_GETBACK_COMMAND = 0x12;
	public static final byte ID_REMOVE_BIND = 0x10;
	public static final byte ID_REPLACEMENT_MOBILE_PHONE = 0x11;

	public static final byte ID_BOUTIQUE = 0x13;
	public static final byte ID_BOUTIQUE_DETAIL = 0x14;

	public static final byte ID_USER_ACTION = 0x15;

	public static final byte ID_SMS_CHECK = 0x16;
	public static final byte ID_GET_VALIDATEDUSER = 0x17;
	
	public static final byte ID_IS_OPENFASTPAY = 0x18;
	/**
	 * The codes jump from 0x18 to 0x1E, so 0x19 to 0x1D are not assigned in this class.
	 */
	public static final byte ID_MOBILE_PHONE_CAPTCHA = 0x1E;
	public static final byte ID_BINDING_MOBILE_PHONE=0x1f;

}

/*
 * Shared, never-instantiated set of fixed values: the asset folder that ControllerViewImpl
 * prefixes to each image name, an on-device account file path, and the server endpoints the SDK
 * talks to.
 */
package com.talmebex.myapplication.sdk;

public final class Constants {

	private Constants(){

	}

	public final static String ASSETS_RES_PATH = "175mg_res/";

	// SD卡上保存账号的文件
	public final static String ACCOUNT_PASSWORD_FILE = "/Android/data/code/leygame/GAME.DAT";

	// 信息传递地址
	public final static String URL_CS_DATA = "http://203.0.113.10/sdkserver/joyland_sdk.action";

	public static final String URL_DNSIP_PORT = "http://im.sdk-host.example/im!getAddrInfo.ads?a=1";

	/**
	 * Format string whose two %s placeholders are filled in order before the request is made.
	 */
	public final static String URL_LBS = "http://ugc.map.soso.com/rgeoc/?lnglat=%s,%s&reqsrc=wb";

	public final static String FITER = "203.0.113.10/sdkserver";

	public static final String service_HTML = "http://cdn.gamecdn.example/service.html";

	public static final String WEB_PAY_HTML = "http://203.0.113.10/sdkserver/joycharge.action";

	public static final String AUTHORIZED_DOMAIN = "http://www.auth-domain.example/";
}

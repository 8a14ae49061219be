package com.fennonia.sugarlibrary.util;

/**
 * Process-wide settings chosen at start-up (SugarConfigure subclasses and the start screen set
 * them).
 */
public class Constant {
    /** 正式服务器 */
    public static String SERVER_FORMAL_URL = "http://203.0.113.1";
    /** Server address without port; request ports are appended to it. */
    public static String SERVER_URL = SERVER_FORMAL_URL;
    /** OSS (file / image host) address prefix. */
    public static String OSS_PRE_URL = "http://cdn.app.example/";
    /** Prefix of the relative pet icon paths, the OSS prefix (AppConfig.init). */
    public static String ICON_PREFIXX = OSS_PRE_URL;
    public static boolean DEBUG = false;
    public static String WECHAT_APPID = "";
}

/*
 * Holds shared keys, the site root with path fragments for its pages, and a mutable flag for
 * hiding ads.
 */
package com.zalsavo.modapet.modulehome.util;

public class Constant {
    public final static String GUIDE_NEED = "GUIDE_NEED";
    public final static String HOME_SITE = "http://www.site.example";
    public final static String REG_PROTOCOL = "/regProtocol";
    public final static String PRIVATE_PROTOCOL = "/private.html";
    /**
     * SHARE_EXTRA and INVITE_EXTRA end in an open query parameter, so a pet id or user id is
     * appended.
     */
    public final static String SHARE_EXTRA = "/invite/index.html?petId=";
    public final static String INVITE_EXTRA = "/partner/index.html?uid=";
    //是否隐藏广告
    public static boolean hideAds = false;
}

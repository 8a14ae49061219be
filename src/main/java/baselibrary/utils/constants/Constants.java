/*
 * Holds app-wide constants and a few mutable static values in one place. Most members are fixed
 * strings or ints, while isKilled, UPGRADE_BASE_URL, isAppInit and windowParams are plain statics
 * that any caller may overwrite, so every reader sees the last value written in this process.
 */
package baselibrary.utils.constants;

import android.view.WindowManager;

import com.fennonia.sugarlibrary.util.Constant;

public class Constants {


    public static final String CHECK_NOTIFICATION_SWITCH = "check_notification_switch";//判断通知开关是否开启

    /**
     * Login type codes 1 to 4 are distinct ints, so a stored or received login type can be matched
     * against exactly one of them.
     */
    public static final String INVITE_URL = "http://invite.example";

    /**
     * 1微信登录
     */
    public static final int LOGIN_TYPE_WEIXIN = 1;
    /**
     * 2微博登录
     */
    public static final int LOGIN_TYPE_WEIBO = 2;
    /**
     * 3qq登录
     */
    public static final int LOGIN_TYPE_QQ = 3;
    /**
     * 4手机号登录
     */
    public static final int LOGIN_TYPE_PHONE = 4;

    public static final String ACTION_H5_CALL_APP_SHARE = "h5_call_app_share";//打开应用分享界面
    public static final String UID = "uid";
    public static final String TOKEN = "token";


    /**
     * PET透明度
     */
    public static final String PET_ALPHA = "PET_ALPHA";

    public static final String PET_WIDTH = "PET_WIDTH";
    /**
     * Not final, so this starts as "nope" on each class load and holds whatever any caller
     * assigned since.
     */
    public static String isKilled = "nope";

    /**
     * 升级检测服务器地址
     */
    public static String UPGRADE_BASE_URL = Constant.SERVER_URL + ":8864/";

    public static boolean isAppInit = false;// 程序是否已初始化

    /**
     * One shared LayoutParams instance: getWindowParams hands out this same object, so a caller
     * that edits its fields changes it for every other caller too.
     */
    private static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    public static WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /**
     * Replaces the shared instance, after which getWindowParams returns the new object; earlier
     * callers keep their reference to the old one.
     */
    public static void setWindowParams(WindowManager.LayoutParams windowParams) {
        Constants.windowParams = windowParams;
    }
}

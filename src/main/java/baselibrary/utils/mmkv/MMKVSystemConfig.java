/*
 * Wraps a second SharedPreferences named moda_system_mmkv for app-level settings. The typed
 * accessors mirror those in MMKVConfig, so the same key text in the two classes addresses separate
 * entries. init must run before getInstance, or the call throws IllegalStateException. The
 * notification toggle is the one setting with a named key, and it reads as on until false is
 * stored.
 */
package baselibrary.utils.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class MMKVSystemConfig {

    /**
     * Null until init runs, and replaced by each later init call.
     */
    static SharedPreferences INSTANCE;

    /**
     * 是否打开通知开关
     */
    private static final String NOTIFICATION_TOGGLE = "NOTIFICATION_TOGGLE";

    /**
     * 状态栏通知默认配置
     */
    private static final String KEY_STATUS_BAR_NOTIFICATION_DEFAULT_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_DEFAULT_CONFIG";

    /**
     * 状态栏通知配置
     */
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";


    public static SharedPreferences getInstance() {
        if (INSTANCE == null)
            throw new IllegalStateException("You should Call MMKVConfig.init() first.");
        return INSTANCE;
    }

    public static void init(Application application) {
        // A separate store name from MMKVConfig keeps system settings apart from user data even
        // when key strings match.
        INSTANCE = MultiProcessSharedPreferences.getSharedPreferences(application, "moda_system_mmkv", Context.MODE_PRIVATE);
        // Uses the same MMKV root folder as MMKVConfig.init, so either init prepares MMKV in the
        // same place.
        MMKV.initialize(application.getFilesDir().getAbsolutePath() + "/moda");
    }

    /**
     * 是否打开通知开关
     */
    public static boolean getNotificationToggle() {
        // Default true means notifications count as enabled for a fresh install or cleared data
        // until setNotificationToggle(false) is called.
        return getBoolean(NOTIFICATION_TOGGLE, true);
    }

    /**
     * 是否打开通知开关
     */
    public static void setNotificationToggle(boolean notificationToggle) {
        putBoolean(NOTIFICATION_TOGGLE, notificationToggle);
    }


    public static String getString(String name) {
        return INSTANCE.getString(name, "");
    }

    public static void putString(String name, String value) {
        getInstance().edit().putString(name, value).apply();
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        return getInstance().getBoolean(name, defaultValue);
    }

    public static void putBoolean(String name, boolean value) {
        getInstance().edit().putBoolean(name, value).apply();
    }

    public static int getInt(String name) {
        return getInstance().getInt(name, 0);
    }

    public static void putInt(String name, int value) {
        getInstance().edit().putInt(name, value).apply();
    }

    public static float getFloat(String name) {
        return getInstance().getFloat(name, 0f);
    }

    public static void putFloat(String name, float value) {
        getInstance().edit().putFloat(name, value).apply();
    }

    public static long getLong(String name) {
        return getInstance().getLong(name, 0);
    }

    public static void putLong(String name, long value) {
        getInstance().edit().putLong(name, value).apply();
    }

    public static Set<String> getStringSet(String name) {
        // A new empty set is created as the default on each call, so a missing key never returns
        // null.
        return getInstance().getStringSet(name, new HashSet<>());
    }

    public static void putStringSet(String name, Set<String> value) {
        getInstance().edit().putStringSet(name, value).apply();
    }
}

// Stands in for lesscode's SharedPreferenceLess (com.jayfeng.lesscode.core): typed put/get on the default SharedPreferences.
package com.jayfeng.lesscode.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPreferenceLess {
    private SharedPreferenceLess() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences($.sAppContext);
    }

    /** Stores String, Integer, Boolean, Float and Long as themselves, anything else as its text. */
    public static void $put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** The stored value, or defaultValue when the key is absent. */
    @SuppressWarnings("unchecked")
    public static <T> T $get(String key, T defaultValue) {
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }
}

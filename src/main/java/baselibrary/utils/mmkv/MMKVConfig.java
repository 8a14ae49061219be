/*
 * Wraps one process-wide SharedPreferences named moda_user_mmkv behind static getters and setters
 * for user data. init must run first; every accessor goes through getInstance, which throws
 * IllegalStateException until then. Typed getters fall back to "", 0, 0f, false (or the caller's
 * default) and an empty set when a key is absent. Serializable objects are stored as Base64 text
 * of their Java serialization through saveUser and read back with getUser. init also points MMKV
 * at a moda folder under the app's files directory.
 */
package baselibrary.utils.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class MMKVConfig {

    /**
     * Package-private and set only by init; it stays null until then, and a second init call
     * replaces it.
     */
    static SharedPreferences INSTANCE;

    public static SharedPreferences getInstance() {
        if (INSTANCE == null)
            throw new IllegalStateException("You should Call MMKVConfig.init() first.");
        return INSTANCE;
    }

    public static void init(Application application) {
        // MultiProcessSharedPreferences supplies the store under the name moda_user_mmkv in
        // private mode; MMKVSystemConfig uses a different name, so identical keys in the two
        // classes do not collide.
        INSTANCE = MultiProcessSharedPreferences.getSharedPreferences(application, "moda_user_mmkv", Context.MODE_PRIVATE);
        // Sets the same MMKV root folder that MMKVSystemConfig.init uses.
        MMKV.initialize(application.getFilesDir().getAbsolutePath() + "/moda");
    }

    public static String getUserAccount() {
        return getInstance().getString("userAccount", "");
    }

    public static void setUserAccount(String userAccount) {
        getInstance().edit().putString("userAccount", userAccount).apply();
    }

    public static String getUserToken() {
        return getInstance().getString("userToken", "");
    }

    public static void setUserToken(String userToken) {
        getInstance().edit().putString("userToken", userToken).apply();
    }

    public static String getIMUserAccount() {
        return getInstance().getString("imuserAccount", "");
    }

    public static void setIMUserAccount(String userToken) {
        getInstance().edit().putString("imuserAccount", userToken).apply();
    }

    public static String getIMUserToken() {
        return getInstance().getString("imuserToken", "");
    }

    /**
     * Despite its get prefix, this one-argument overload writes imuserToken, the key that the
     * no-argument getIMUserToken reads.
     */
    public static void getIMUserToken(String userToken) {
        getInstance().edit().putString("imuserToken", userToken).apply();
    }

    public static String getString(String name) {
        // An empty string is returned both for a missing key and for a stored empty value; callers
        // cannot tell the two apart.
        return getInstance().getString(name, "");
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
        // A missing key reads as 0, the same as a stored 0.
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
        // Each call builds a fresh empty HashSet as the default, so a missing key never yields
        // null.
        return getInstance().getStringSet(name, new HashSet<>());
    }

    public static void putStringSet(String name, Set<String> value) {
        getInstance().edit().putStringSet(name, value).apply();
    }

    /**
     * Only Serializable objects are accepted; anything else throws before touching the store.
     */
    public static void saveUser(String name, Object object) throws Exception {
        if (object instanceof Serializable) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(object);
                // Base64.DEFAULT inserts line breaks into long output; getUser decodes with the
                // same flag, so the round trip still matches.
                String userBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                getInstance().edit().putString(name, userBase64).apply();
            } catch (IOException e) {
                // A serialization failure, such as a NotSerializableException from a
                // non-serializable field, is printed and nothing is written, so the previous value
                // under that name remains.
                e.printStackTrace();
            }
        } else {
            throw new Exception("User must implements Serializable");
        }
    }

    public static Object getUser(String name) {
        String savedUser = getInstance().getString(name, "");

        // With no saved value, the empty string decodes to zero bytes, and the ObjectInputStream
        // constructor then fails on the missing stream header, ending in the catch below.
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(savedUser.getBytes(), Base64.DEFAULT));
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Missing data, corrupt bytes and a class that cannot be loaded all come back as null,
            // so callers must cast and null-check the result.
            return null;
        }
    }

    public static boolean getMsgIgnore() {
        // Defaults to false, so messages are not ignored until a true value has been stored.
        return getBoolean("MSG_IGNORE", false);
    }

    public static void setMsgIgnore(Boolean Ignore) {
        putBoolean("MSG_IGNORE", Ignore);
    }

    /**
     * 上次订阅的时间
     */
    public static long getOnlineStateSubsTime() {
        // Zero means no subscription time has been recorded yet.
        return getInstance().getLong("lastSubsTime", 0);
    }

    /**
     * 设置订阅的时间
     */
    public static void setOnlineStateSubsTime(long time) {
        getInstance().edit().putLong("lastSubsTime", time).apply();
    }

}

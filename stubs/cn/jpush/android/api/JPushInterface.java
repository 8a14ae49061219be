// Stands in for JPush's JPushInterface (cn.jpush.android.api): push is not rebuilt; init registers the device locally.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    /** The action app receivers (JPushMessageReceiver subclasses) filter on, with the app package as category. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Gives the app a registration id (kept across runs) and broadcasts it to the app's own receivers. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, id));
    }

    public static void setChannel(Context context, String channelName) {
    }
}

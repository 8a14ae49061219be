// Stands in for JPush's JPushMessageReceiver (cn.jpush.android.service): turns the registration broadcast into onRegister.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only onRegister is dispatched, unlike JPush, which also reports messages.
        if (intent.hasExtra(JPushInterface.EXTRA_REGISTRATION_ID)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }
}

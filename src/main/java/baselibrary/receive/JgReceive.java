/*
 * Subclasses the JPush message receiver; its one override, onRegister, only calls the superclass.
 */
package baselibrary.receive;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

public class JgReceive extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }
}

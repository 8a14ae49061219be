// Stands in for KLog (com.socks.library): switchable logcat logging tagged with the calling class.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static volatile boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void v(Object msg) { log(Log.VERBOSE, null, msg); }
    public static void v(String tag, Object... objects) { log(Log.VERBOSE, tag, objects); }
    public static void d(Object msg) { log(Log.DEBUG, null, msg); }
    public static void d(String tag, Object... objects) { log(Log.DEBUG, tag, objects); }
    public static void e(Object msg) { log(Log.ERROR, null, msg); }
    public static void e(String tag, Object... objects) { log(Log.ERROR, tag, objects); }
    public static void a(Object msg) { log(Log.ASSERT, null, msg); }
    public static void a(String tag, Object... objects) { log(Log.ASSERT, tag, objects); }

    private static void log(int priority, String tag, Object... objects) {
        if (!showLog) {
            return;
        }
        if (tag == null) {
            // [0] log, [1] the public method, [2] its caller
            StackTraceElement caller = new Throwable().getStackTrace()[2];
            String cls = caller.getClassName();
            tag = cls.substring(cls.lastIndexOf('.') + 1);
        }
        StringBuilder msg = new StringBuilder();
        for (Object o : objects) {
            if (msg.length() > 0) {
                msg.append(' ');
            }
            msg.append(o);
        }
        Log.println(priority, tag, msg.toString());
    }
}

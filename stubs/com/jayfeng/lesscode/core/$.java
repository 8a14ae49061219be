// Stands in for lesscode's $ (com.jayfeng.lesscode.core): holds the application context the *Less helpers use.
package com.jayfeng.lesscode.core;

import android.content.Context;

public final class $ {
    private static final $ INSTANCE = new $();

    static Context sAppContext;
    static boolean sLog;
    static String sLogTag;
    static int sHttpConnectTimeout;
    static int sHttpReadTimeout;

    private Context context;
    private boolean log;
    private String logTag;
    private int connectTimeout;
    private int readTimeout;

    private $() {
    }

    public static $ getInstance() {
        return INSTANCE;
    }

    public $ context(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public $ log(boolean log, String tag) {
        this.log = log;
        this.logTag = tag;
        return this;
    }

    public $ http(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        return this;
    }

    /** Makes the values set so far the ones in use. */
    public void build() {
        sAppContext = context;
        sLog = log;
        sLogTag = logTag;
        sHttpConnectTimeout = connectTimeout;
        sHttpReadTimeout = readTimeout;
    }
}

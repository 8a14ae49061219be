package com.fennonia.sugarlibrary.util;

import android.util.Log;

import timber.log.Timber;

/**
 * Release log tree: drops verbose and debug lines, logs the rest (Timber has already added the throwable's stack trace to message).
 */
public class CrashReportingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        Log.println(priority, tag == null ? "Sugar" : tag, message);
    }
}

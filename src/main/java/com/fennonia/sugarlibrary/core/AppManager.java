/*
 * Single process-wide registry of live activities, fed by the activity lifecycle callbacks.
 * onActivityCreated adds, onActivityDestroyed removes, and the other callbacks do nothing. Every
 * list access runs inside a synchronized method; appExit itself is unsynchronized and delegates to
 * finishAllActivity. The list answers whether a class is open and lets all activities be finished
 * at once.
 */
package com.fennonia.sugarlibrary.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created. Registered as the application's lifecycle
 * callbacks (AppConfig.init), so every activity is tracked from onCreate to onDestroy.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // An activity already in the list is skipped, so a second add keeps one entry in its
        // original place.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Only an exact class match counts; a subclass of cls does not.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public synchronized void finishAllActivity() {
        // Iterates over a snapshot, so changes to the list cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once; the later onActivityDestroyed calls then find nothing to
        // remove.
        activities.clear();
    }

    /**
     * Finishes every activity; unless isBackground, the process is ended too.
     */
    public void appExit(boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            // Kills the process right after finish was only requested, so those activities'
            // onDestroy may never run.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

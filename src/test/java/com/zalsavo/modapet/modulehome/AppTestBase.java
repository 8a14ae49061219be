package com.zalsavo.modapet.modulehome;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import baselibrary.utils.constants.Constants;
import com.blankj.utilcode.util.Utils;
import com.fennonia.sugarlibrary.core.AppManager;

import petserver.PetServer;

/**
 * The app as a user reaches it: the pet server stand-in on this machine (through the proxy setting),
 * the launcher activity from the manifest, followed to HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PetServer server;
    protected Application app;
    private StartActivity started;

    @Before
    public void startServer() throws Exception {
        server = new PetServer().start(0).useForThisJvm();
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's static state from test to test; each test is a new process.
        Constants.isAppInit = false;
        Utils.init(app);
    }

    @After
    public void stopServer() throws InterruptedException {
        // A start that never got through (e.g. permissions denied) leaves its wait on the shared single
        // thread, where the next test's start would queue behind it: release it, as the ended process would.
        if (started != null && started.countDownLatch != null) {
            while (started.countDownLatch.getCount() > 0) started.countDownLatch.countDown();
            Thread.sleep(100);
            idle();
        }
        server.stop();
        AppManager.getAppManager().finishAllActivity();
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The launcher activity of the manifest, created and shown. */
    protected ActivityController<Activity> launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(cls, launcher).setup();
        if (controller.get() instanceof StartActivity) started = (StartActivity) controller.get();
        return controller;
    }

    /** Starts the app with its permissions granted and follows it to HomeActivity. */
    protected HomeActivity startHome() throws Exception {
        grantPermissions();
        Activity start = launch().get();
        Intent next = waitForStart(start, HomeActivity.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        return home;
    }

    protected Intent waitForStart(Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                next[0] = shadowOf(from).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (replies come from other threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, one line each. */
    public static String screen(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

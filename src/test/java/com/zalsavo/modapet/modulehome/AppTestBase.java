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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ThreadUtils;
import com.zalsavo.modapet.modulehome.fragment.PetListFragment;

import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;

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
    /** What this test opened through launch() and startHome(); the app may have dropped them from AppManager already. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new PetServer().start(0).useForThisJvm();
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's static state from test to test; each test is a new process.
        Constants.isAppInit = false;
        Utils.init(app);
    }

    @After
    @SuppressWarnings("unchecked")
    public void stopServer() throws ReflectiveOperationException {
        // The app's pages sit on a static event bus and one shared background thread, and Robolectric
        // keeps both from test to test: a start or a pet list still waiting for its replies holds that
        // thread, and pages left open answer the next test's events. End them as the ended process would:
        // the pages first (their presenters then drop late replies), then the work left on that thread.
        // A controller can't be made again for a created activity: what the test built itself ends
        // through its controller, the rest through the instrumentation.
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        Field activities = AppManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        for (Activity a : new ArrayList<>((List<Activity>) activities.get(AppManager.getAppManager()))) {
            if (!a.isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
        server.stop();
        ThreadUtils.cancel(ThreadUtils.getSinglePool());
        CountDownLatch free = new CountDownLatch(1);
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                free.countDown();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
        waitFor(() -> free.getCount() == 0);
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
        opened.add(controller);
        return controller;
    }

    /** Starts the app with its permissions granted and follows it to HomeActivity. */
    protected HomeActivity startHome() throws Exception {
        grantPermissions();
        Activity start = launch().get();
        Intent next = waitForStart(start, HomeActivity.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        opened.add(home);
        // The pet list's first load ends before the test goes on (see stopServer).
        waitFor(() -> {
            Fragment homePage = home.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            for (Fragment f : homePage == null ? new ArrayList<Fragment>() : homePage.getChildFragmentManager().getFragments()) {
                if (f instanceof PetListFragment && f.getView() != null) {
                    RecyclerView grid = f.getView().findViewById(R.id.data_list2);
                    return !((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty();
                }
            }
            return false;
        });
        return home.get();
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

/*
 * Drives HomeActivity under Robolectric and checks tab switching by tap, swipe and the bus, the
 * privacy dialog on one channel, the back key, splash-ad timing, service binding and rebinding,
 * and the route back to StartActivity. openHome grants permissions and runs the start page until
 * it names HomeActivity. It then builds HomeActivity from that intent and waits for the pet list's
 * first load. It returns the controller so tests can pause, stop and resume the page. The helpers
 * read what Robolectric recorded: shown dialogs, started intents drained from the application
 * shadow, and view trees searched for a title. withPrivacyChannelAndHiddenAds must run before
 * openHome so the changed server and channel are in place when the home screen opens.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.modapet.modulehome.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import baselibrary.service.WebViewService;
import baselibrary.ui.widget.floatingpet.FloatWindowService;
import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.utils.mmkv.MMKVConfig;
import baselibrary.utils.webview.WebviewManager;
import petserver.PetServer;

/** The home screen - tabs, privacy consent, back key, splash ad after 60 s, bound services. */
public class HomeActivityTest extends AppTestBase {

    /** A binder whose death can be played: it keeps the recipient the app links. */
    static class DyingBinder extends Binder {
        /**
         * Set only by linkToDeath and null until the activity links to this binder, so calling
         * binderDied through it requires that link to have happened.
         */
        DeathRecipient recipient;

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            this.recipient = recipient;
        }
    }

    /** As startHome (the pet list's first load ended), with the controller (pause / resume). */
    private ActivityController<HomeActivity> openHome() throws Exception {
        // Permissions are granted before the launch so the start page goes on to HomeActivity
        // rather than stopping at a permission request.
        grantPermissions();
        Intent next = waitForStart(launch().get(), HomeActivity.class);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Polls until the pet list fragment has a view and its data_list2 adapter holds at least
        // two items; a null view means the fragment is not created yet.
        waitFor(() -> {
            View list = ((HomeFragment) c.get().getTopFragment()).petListFragment.getView();
            return list != null && ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.data_list2)).getAdapter().getItemCount() > 1;
        });
        return c;
    }

    private static AlertDialog privacyDialog() {
        // Returns the first AlertDialog among all dialogs Robolectric recorded as shown, or null;
        // other dialog types are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) return (AlertDialog) d;
        }
        return null;
    }

    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent from the queue, so calling started()
        // also clears earlier starts before a test looks for new ones.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /**
     * Counts started intents aimed at AdsSplashActivity and asserts that each carries ADS_TYPE 12;
     * intents without a component, such as the implicit launcher intent, are skipped.
     */
    private static int splashAds(List<Intent> intents) {
        int n = 0;
        for (Intent i : intents) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AdsSplashActivity.class.getName())) {
                assertEquals(12, i.getIntExtra("ADS_TYPE", 0));
                n++;
            }
        }
        return n;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given string, or null.
     */
    private static TextView title(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = title(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void swipe(View v, boolean toLeft) {
        // Drags across the vertical middle: toLeft goes from 90% to 10% of the width, otherwise
        // from 10% to 90%; on a 480-wide view that is 432 to 48.
        float y = v.getHeight() / 2f, from = v.getWidth() * (toLeft ? 0.9f : 0.1f), to = v.getWidth() * (toLeft ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 30 ms apart, each covering a tenth of the distance, give the pager a steady
        // drag; the up event at 330 ms ends on the target and idle() runs what the gesture queued.
        for (int s = 1; s <= 10; s++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 30, MotionEvent.ACTION_MOVE, from + (to - from) * s / 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    @Test
    public void tabsSwitchByTapAndSwipeWithTheIndicatorFollowing() throws Exception {
        HomeActivity home = openHome().get();
        HomeFragment homeFragment = (HomeFragment) home.getTopFragment();
        View root = homeFragment.getView();
        // The tabs sit in an UltraViewPager, so swipes go to its inner ViewPager.
        ViewPager pager = ((com.tmall.ultraviewpager.UltraViewPager) root.findViewById(R.id.fragment_vp)).getViewPager();
        TextView pets = title(root, "桌面宠物"), mine = title(root, "我的");
        assertEquals(0, homeFragment.getCurPageIdx());
        // The selected title uses #303233. An unselected title uses #B5303233, the same colour
        // with alpha 0xB5 (181 of 255, about 71%).
        assertEquals(Color.parseColor("#303233"), pets.getCurrentTextColor());

        mine.performClick();
        idle();
        assertEquals(1, homeFragment.getCurPageIdx());
        assertEquals(Color.parseColor("#303233"), mine.getCurrentTextColor());
        assertEquals(Color.parseColor("#B5303233"), pets.getCurrentTextColor());

        // Swiping right (toLeft false) returns to page 0, and swiping left moves forward to page
        // 1.
        swipe(pager, false);
        assertEquals(0, homeFragment.getCurPageIdx());
        assertEquals(Color.parseColor("#303233"), pets.getCurrentTextColor());
        swipe(pager, true);
        assertEquals(1, homeFragment.getCurPageIdx());
        assertEquals(Color.parseColor("#303233"), mine.getCurrentTextColor());
    }

    /** Only the shown page is resumed; the bus switches tabs too. */
    @Test
    public void onlyTheShownTabIsResumedAndTheBusSwitchesTabs() throws Exception {
        HomeActivity home = openHome().get();
        HomeFragment homeFragment = (HomeFragment) home.getTopFragment();
        assertTrue(homeFragment.petListFragment.isResumed());
        assertFalse(homeFragment.mineFragment.isResumed());
        // Posting 1 on LIVE_TAB_SWITCH selects the second tab just as a tap does; the lifecycle
        // checks show that the hidden page is held below resumed.
        baselibrary.utils.LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(1);
        idle();
        assertEquals(1, homeFragment.getCurPageIdx());
        assertTrue(homeFragment.mineFragment.isResumed());
        assertFalse(homeFragment.petListFragment.isResumed());
    }

    /**
     * Restarts the test server from its seed file with filter set to 1, and puts a CHANNEL
     * meta-data value into the app's package info; the next two tests show that this pair hides
     * ads and brings up the privacy dialog.
     */
    private void withPrivacyChannelAndHiddenAds() throws Exception {
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(PetServer.SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.addProperty("filter", 1);
        // The new server replaces the field, so the rest of the test talks to it.
        server = new PetServer(seed.toString()).start(0).useForThisJvm();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Robolectric's package info may have no meta-data bundle, so one is created before the
        // channel is put in.
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("CHANNEL", "dg_hdcw_yingyongbao");
    }

    @Test
    public void privacyDialogOnItsChannelAgreeIsStored() throws Exception {
        withPrivacyChannelAndHiddenAds();
        ActivityController<HomeActivity> c = openHome();
        // With ads hidden, no splash ad is started on arrival.
        assertTrue(Constant.hideAds);
        assertEquals(0, splashAds(started()));
        AlertDialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        assertTrue(screen(dialog.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        c.pause().resume(); // back on the page while it is still open: still one question
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        // On this dialog the negative button agrees: it closes the dialog and stores showPrivate
        // as false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(MMKVConfig.getBoolean("showPrivate", true));
        c.pause().resume();
        // After agreeing, a new resume adds no dialog: the shown-dialog count stays at the one
        // already dismissed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    @Test
    public void privacyDialogRefusedExits() throws Exception {
        withPrivacyChannelAndHiddenAds();
        HomeActivity home = openHome().get();
        AlertDialog dialog = privacyDialog();
        // The positive button refuses: the activity finishes and showPrivate is never written, so
        // getBoolean returns its default true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        assertTrue(MMKVConfig.getBoolean("showPrivate", true));
    }

    @Test
    public void backOnTheHomeTabGoesToTheLauncher() throws Exception {
        HomeActivity home = openHome().get();
        // Drains the splash-ad start so that the next intent read is the one the back key caused.
        started();
        // Only ACTION_DOWN is sent; it must start the launcher's home intent and leave this
        // activity alive.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    /** The splash ad shows on arrival, not again within 60 s away, again after more than 60 s. */
    @Test
    public void splashAdAfterSixtySecondsAway() throws Exception {
        ActivityController<HomeActivity> c = openHome();
        assertFalse(Constant.hideAds);
        assertEquals(1, splashAds(started()));
        // Each round leaves the page and comes back with ads_tamp set into the past; 59 s is under
        // the 60 s limit so no ad starts, and 61 s is over it so one does.
        c.pause().stop();
        c.get().ads_tamp = System.currentTimeMillis() - 59_000; // last shown 59 s ago
        c.restart().start().resume();
        assertEquals(0, splashAds(started()));
        c.pause().stop();
        c.get().ads_tamp = System.currentTimeMillis() - 61_000;
        c.restart().start().resume();
        assertEquals(1, splashAds(started()));
    }

    @Test
    public void petAndWebServicesAreBoundAndRebound() throws Exception {
        DyingBinder pet = new DyingBinder(), web = new DyingBinder(), pet2 = new DyingBinder();
        Intent petIntent = new Intent(app, FloatWindowService.class), webIntent = new Intent(app, WebViewService.class);
        // Robolectric hands these binders to bindService for the two service intents, and the
        // asserts check that each manager holds a proxy for exactly that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(petIntent, petIntent.getComponent(), pet);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(webIntent, webIntent.getComponent(), web);
        HomeActivity home = openHome().get();
        assertSame(pet, PetManager.getInstance().getPetService().asBinder());
        assertSame(web, WebviewManager.getInstance().getWebViewService().asBinder());

        // the pet service's process dies: the activity binds it again
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(petIntent, petIntent.getComponent(), pet2);
        // The re-registration of pet2 above means the rebind triggered by this call receives the
        // new binder.
        pet.recipient.binderDied();
        idle();
        assertSame(pet2, PetManager.getInstance().getPetService().asBinder());

        // the web service disconnects: only the web proxy is dropped
        java.lang.reflect.Field f = HomeActivity.class.getDeclaredField("mWebviewConnection");
        // mWebviewConnection is private, so it is read by reflection and its disconnect is called
        // directly.
        f.setAccessible(true);
        ((ServiceConnection) f.get(home)).onServiceDisconnected(new ComponentName(app, WebViewService.class));
        assertNull(WebviewManager.getInstance().getWebViewService());
        assertNotNull(PetManager.getInstance().getPetService());
    }

    /** A home screen opened in a process that never went through the start goes back to the start page. */
    @Test
    public void killedProcessIsRoutedToTheStartPage() throws Exception {
        // The static isKilled is changed for this test only, and finally puts back a different
        // value so later tests in the same JVM are not sent to the start page.
        baselibrary.utils.constants.Constants.isKilled = "";
        try {
            // Built with no intent and without going through the start page.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Intent start = started().get(0);
            assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
            // The intent sent back to StartActivity must carry FLAG_ACTIVITY_NEW_TASK, and the
            // home screen must finish.
            assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(home.isFinishing());
        } finally {
            baselibrary.utils.constants.Constants.isKilled = "nope";
        }
    }
}

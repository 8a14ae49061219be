/*
 * Follows the desktop pet from the home list to an overlay window. A user registered on the test
 * server owns pets 2 and 3, and the app starts logged in with that user's token.
 * FloatWindowService is bound through Robolectric, so tapping a pet row's action shows the pet.
 * The tests find overlay windows through the shadow window manager, pet rows and their labels in
 * the home's RecyclerView, and the zoom dialog by its fragment tag zoomPet. They cover use, zoom
 * and hide, the overlay-permission detour, switching pets, and a service ended before the
 * permission arrives.
 */
package com.zalsavo.modapet.modulehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import baselibrary.ui.widget.floatingpet.FloatWindowService;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.ui.widget.floatingpet.basefloat.FullScreenTouchAbleFloatWindowTest;
import baselibrary.utils.mmkv.MMKVConfig;

/** The desktop pet from the start: a user owning a pet puts it on the desktop and watches it. */
public class DesktopPetTest extends AppTestBase {
    /**
     * The launcher and home controllers are kept so that endHome can end both screens.
     */
    private ActivityController<?> startController;
    private ActivityController<HomeActivity> homeController;

    /** Ends this process's screens, whose pages would otherwise go on hearing the app's event bus. */
    @After
    public void endHome() throws InterruptedException {
        // Waits, through the float-window test helper, until PetResManager is no longer loading,
        // before the screens are ended.
        FullScreenTouchAbleFloatWindowTest.advance(1000, () -> !PetResManager.getInstance().isLoading());
        // Home goes through pause and stop to destroy; the launcher screen is only destroyed.
        if (homeController != null) homeController.pause().stop().destroy();
        if (startController != null) startController.destroy();
    }

    /** A logged-in user owning the Dog (pet 2) and Rabbit (pet 3), the pet service bound as the app binds it. */
    private HomeActivity startOwningPets() throws Exception {
        // The registered user gets both pets added to petInfo with have set to 1, so the server
        // reports the user as owning them.
        JsonObject user = server.register("open-d", 3, "Dee");
        for (int id : new int[]{2, 3}) {
            JsonObject pet = new JsonObject();
            pet.addProperty("cfgId", id);
            pet.addProperty("petId", id);
            pet.addProperty("type", 1);
            pet.addProperty("accessType", 4);
            pet.addProperty("have", 1);
            user.getAsJsonArray("petInfo").add(pet);
        }
        // The token and uid are stored where the app reads them, so launch starts logged in as
        // this user.
        MMKVConfig.putString("token_string", user.get("loginToken").getAsString());
        MMKVConfig.putInt("uId_int", user.get("uid").getAsInt());
        // The created service's binder is registered for bindService, so the app's bind reaches
        // this instance.
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatWindowService.class),
                service.onBind(new Intent(app, FloatWindowService.class)));
        grantPermissions();
        startController = launch();
        // Home is built from the intent the launcher started.
        homeController = Robolectric.buildActivity(HomeActivity.class, waitForStart(startController.get(), HomeActivity.class)).setup();
        HomeActivity home = homeController.get();
        // The Dog row appears once the pet list has loaded.
        waitFor(() -> row(home, "Dog") != null);
        return home;
    }

    @Test
    public void usingAPetDownloadsItsSkinShowsItZoomsItAndHidesIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = startOwningPets();
        // An unused pet's action reads 使用 (use).
        assertEquals("使用", label(home, "Dog"));

        action(home, "Dog").performClick();
        // Using the Dog downloads its skin under pet_skin_2, for pet 2, and adds the overlay
        // window.
        waitFor(() -> new File(app.getFilesDir(), "pet_skin_2/pet_state_2_1_anim_run.svga").exists() && petWindow() != null);
        assertEquals("修改状态", label(home, "Dog"));

        // Using the pet also opens the zoom dialog.
        Fragment zoom = find(home.getSupportFragmentManager(), "zoomPet");
        assertNotNull(zoom);
        View pet = petWindow();
        View svga = pet.findViewById(com.baselibrary.R.id.pet_svga);
        ((IndicatorSeekBar) zoom.getView().findViewById(R.id.seekbar1_isb)).setProgress(40);
        ((IndicatorSeekBar) zoom.getView().findViewById(R.id.seekbar2_isb)).setProgress(96);
        idle();
        // Alpha bar 40 gives alpha 0.4, that is 40 / 100.
        assertEquals(0.4f, pet.getAlpha(), 0.001);
        // Size bar 96 is taken as dp: at a density of 2, the pet view would be 192 px wide.
        assertEquals(svga.getLayoutParams().width, Math.round(96 * app.getResources().getDisplayMetrics().density));
        zoom.getView().findViewById(R.id.submit_tv).performClick();
        // Submitting saves both values to MMKVConfig.
        assertEquals(0.4f, MMKVConfig.getFloat("PET_ALPHA"), 0.001);
        assertEquals(96, MMKVConfig.getInt("PET_WIDTH"));

        // the pet window: it falls from the top to the bottom of the screen and lands there.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) pet.getLayoutParams();
        // The floor is the screen height less the pet's height: the lowest y the window can take
        // while the whole pet stays on screen.
        int floor = app.getResources().getDisplayMetrics().heightPixels - svga.getLayoutParams().height;
        // The clock is advanced until the pet reaches the HELLO state; by then it has fallen to
        // the floor.
        FullScreenTouchAbleFloatWindowTest.advance(4000, () -> PetResManager.getInstance().isStatus((SVGAImageView) svga, PetResManager.PET_STATUS_HELLO));
        assertTrue(lp.y >= floor);

        // "修改状态" opens the zoom dialog again; its "shut" button takes the pet down.
        Thread.sleep(1000); // the list takes one tap a second
        // The same action, now labelled 修改状态 (change state), reopens the zoom dialog.
        action(home, "Dog").performClick();
        idle();
        find(home.getSupportFragmentManager(), "zoomPet").getView().findViewById(R.id.shut_tv).performClick();
        idle();
        // shut_tv removes the overlay, and the label goes back to 使用.
        assertNull(petWindow());
        assertEquals("使用", label(home, "Dog"));
    }

    @Test
    public void withoutOverlayPermissionTheDialogAsksAndThePetShowsOnReturn() throws Exception {
        // No overlay permission is granted before the tap in this test.
        HomeActivity home = startOwningPets();
        action(home, "Dog").performClick();
        // Loading dialogs come and go around it; the question is the one alert shown.
        androidx.appcompat.app.AlertDialog[] ask = new androidx.appcompat.app.AlertDialog[1];
        // Scans the shown dialogs for a showing AlertDialog, passing over the loading dialogs.
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) ask[0] = (androidx.appcompat.app.AlertDialog) d;
            }
            return ask[0] != null;
        });
        // The alert's text includes 权限申请 (permission request).
        assertTrue(screen(ask[0].getWindow().getDecorView()).contains("权限申请"));
        // Button -1 is DialogInterface.BUTTON_POSITIVE.
        ask[0].getButton(-1).performClick();
        // The system page is among the screens started (the home's splash ad is another).
        List<String> started = new java.util.ArrayList<>();
        waitFor(() -> {
            // Drains every started intent and collects its action, until the overlay-permission
            // settings action is among them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i.getAction());
            return started.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        });
        // No pet is shown while the permission is still missing.
        assertNull(petWindow());

        ShadowSettings.setCanDrawOverlays(true);
        // The return from the settings page is played as pause and resume; the pet then shows and
        // the zoom dialog opens.
        homeController.pause().resume();
        idle();
        assertNotNull(petWindow());
        assertNotNull(find(home.getSupportFragmentManager(), "zoomPet"));
    }

    @Test
    public void usingAnotherPetReleasesThePrevious() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = startOwningPets();
        action(home, "Dog").performClick();
        waitFor(() -> petWindow() != null);
        View dog = petWindow();
        // Submitting closes the Dog's zoom dialog before the Rabbit is used.
        find(home.getSupportFragmentManager(), "zoomPet").getView().findViewById(R.id.submit_tv).performClick();
        // Two seconds of looper time let the dialog's posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1000); // the list takes one tap a second
        action(home, "Rabbit").performClick();
        // The wait ends once the overlay is a different window from the Dog's.
        waitFor(() -> petWindow() != null && petWindow() != dog);
        assertEquals("使用", label(home, "Dog"));
        assertEquals("修改状态", label(home, "Rabbit"));
        // Only one overlay window remains, so the Dog's was removed.
        assertEquals(1, overlays().size());
    }

    @Test
    public void aServiceEndedWhileWaitingForThePermissionShowsNoPetLater() throws Exception {
        // showPet is called straight through the service's binder while no overlay permission is
        // granted.
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class).create();
        IPetAidlInterface.Stub.asInterface(service.get().onBind(new Intent(app, FloatWindowService.class))).showPet(2, 1);
        idle();
        // The service is destroyed before the permission is granted; two seconds later, no pet
        // window has appeared.
        service.destroy();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(petWindow());
    }

    /** The desktop pet's overlay window, or null. */
    static View petWindow() {
        // The first overlay window, or null when there is none.
        List<View> views = overlays();
        return views.isEmpty() ? null : views.get(0);
    }

    private static List<View> overlays() {
        // Keeps only the views added with type TYPE_APPLICATION_OVERLAY.
        return ((ShadowWindowManagerImpl) Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .filter(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams)
                        v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                .collect(Collectors.toList());
    }

    /**
     * Searches depth first through each fragment's child manager and returns the first fragment
     * whose tag matches.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) return f;
            Fragment inner = find(f.getChildFragmentManager(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The shown list row naming the pet. */
    private static View row(HomeActivity home, String name) {
        return row(home.getWindow().getDecorView(), name);
    }

    private static View row(View v, String name) {
        // A row is a shown direct child of a RecyclerView whose pet_name_tv text equals the name;
        // other views are searched depth first.
        if (v.getParent() instanceof RecyclerView && v.isShown()) {
            TextView n = v.findViewById(R.id.pet_name_tv);
            if (n != null && name.contentEquals(n.getText())) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), name);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * The row's pet_action_tv, whose text is the row's action label.
     */
    private static View action(HomeActivity home, String name) {
        return row(home, name).findViewById(R.id.pet_action_tv);
    }

    private static String label(HomeActivity home, String name) {
        // screen ends each text with a newline, which trim drops.
        return screen(action(home, name)).trim();
    }
}

/*
 * Drives the floating pet window through its service's AIDL binder and checks its movement and
 * animation states under Robolectric's controllable clock. skinOfPet2() copies one bundled hello
 * animation under every state name into pet 2's skin folder, so any state loads without a
 * download; it then creates FloatWindowService and wraps its binder. open() shows pet 2 and picks
 * out the window whose layout params are the shared Constants params. After that, lp(), is() and
 * floor() read the window's position, the pet's current status and the lowest y the pet can stand
 * at. advance() moves the clock while letting the animation loader finish, and letLoadsFinish()
 * hides the pet and waits out any load before the next test.
 */
package baselibrary.ui.widget.floatingpet.basefloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.baselibrary.R;
import com.blankj.utilcode.util.Utils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import baselibrary.ui.widget.floatingpet.FloatWindowService;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

/** The desktop pet window's rules: its states on landing, at a side edge, on hold / release and tap; alpha and size. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTouchAbleFloatWindowTest {
    private Application app;
    private IPetAidlInterface binder;
    private View window;
    private SVGAImageView pet;

    @Before
    public void skinOfPet2() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The window is shown with overlay drawing reported as allowed.
        ShadowSettings.setCanDrawOverlays(true);
        String[] states = app.getResources().getStringArray(R.array.pet_status);
        File dir = new File(app.getFilesDir(), "pet_skin_2");
        dir.mkdirs();
        for (String s : states) {
            // A new stream is opened for each state, because each copy reads one stream to its
            // end.
            try (InputStream in = app.getAssets().open("pet_default/pet_state_2_1_anim_hello.svga")) {
                Files.copy(in, new File(dir, "pet_state_2_1" + s).toPath());
            }
        }
        // The binder comes from onBind and is wrapped with asInterface, so the tests call the
        // service in-process the way a client would.
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        binder = IPetAidlInterface.Stub.asInterface(service.onBind(new Intent(app, FloatWindowService.class)));
    }

    @After
    public void letLoadsFinish() throws Exception {
        binder.hidePet();
        // Steps the clock for up to 1 s, so a load started by the last action does not run into
        // the next test.
        advance(1000, () -> !PetResManager.getInstance().isLoading());
    }

    private void open() throws Exception {
        binder.showPet(2, 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            // This is an identity comparison: the pet window is the view whose params object is
            // the very one Constants hands out, so lp() reads its live position.
            if (v.getLayoutParams() == Constants.getWindowParams()) window = v;
        }
        pet = window.findViewById(R.id.pet_svga);
    }

    private WindowManager.LayoutParams lp() {
        return Constants.getWindowParams();
    }

    private boolean is(int status) {
        return PetResManager.getInstance().isStatus(pet, status);
    }

    private int floor() {
        // Screen height minus the pet's height gives the y at which the pet stands on the bottom
        // edge.
        return DisplayLess.$height(app) - pet.getLayoutParams().height;
    }

    private void landed() throws Exception {
        open();
        // Landing shows the hello state, and 4 s of clock is the most the fall is given.
        advance(4000, () -> is(PetResManager.PET_STATUS_HELLO));
        assertTrue(is(PetResManager.PET_STATUS_HELLO));
    }

    /** A touch at a screen point, given to the window in its own coordinates as the system does. */
    private void touch(int action, int rawX, int rawY) {
        // The event is made at screen coordinates, then shifted by the window's x and y so its
        // location is window-relative. For example, a touch at (100, 400) on a window at (20, 300)
        // arrives at (80, 100).
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        e.offsetLocation(-lp().x, -lp().y);
        window.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Moves the clock in 32 ms steps until the condition holds; the animation decoder's thread is waited for at each step. */
    public static void advance(long maxMs, BooleanSupplier done) throws InterruptedException {
        // Stops early once done holds. Each step is 32 ms, so maxMs 4000 allows up to 125 steps.
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 32) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32));
            // After each step, up to 200 sleeps of 5 ms (about 1 s) give the decoder thread time
            // to finish, idling the looper each time so its result is applied before the clock
            // moves again.
            for (int i = 0; i < 200 && PetResManager.getInstance().isLoading(); i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void fallsFromTheTopLandsOnTheFloorThenWalks() throws Exception {
        open();
        // The pet starts at the top edge.
        assertEquals(0, lp().y);
        advance(200, () -> false); // centred after 100 ms
        // The pet is centred horizontally at (screen width − pet width) / 2, for example (1080 −
        // 300) / 2 = 390.
        assertEquals((DisplayLess.$width(app) - pet.getLayoutParams().width) / 2, lp().x);
        advance(4000, () -> is(PetResManager.PET_STATUS_HELLO));
        assertTrue(lp().y >= floor());
        int x = lp().x;
        // x is captured after landing; the run state together with a changed x shows that the pet
        // walks.
        advance(3500, () -> is(PetResManager.PET_STATUS_RUN) && lp().x != x);
        assertTrue(is(PetResManager.PET_STATUS_RUN));
        assertTrue(lp().x != x);
    }

    @Test
    public void heldItStrugglesDraggedItFollowsReleasedItFalls() throws Exception {
        landed();
        int x = lp().x, y = lp().y;
        touch(MotionEvent.ACTION_DOWN, 100, 400);
        // Holding the pet still switches it to struggle within 300 ms.
        advance(300, () -> is(PetResManager.PET_STATUS_STRUGGLE));
        assertTrue(is(PetResManager.PET_STATUS_STRUGGLE));
        touch(MotionEvent.ACTION_MOVE, 103, 250);
        // While held, the window follows the finger by the same amounts: moving from (100, 400) to
        // (103, 250) gives +3 in x and −150 in y.
        assertEquals(x + 3, lp().x);
        assertEquals(y - 150, lp().y);
        touch(MotionEvent.ACTION_UP, 103, 250);
        // Release starts a fall in the down state, and the pet then lands on the floor showing
        // hello again.
        advance(300, () -> is(PetResManager.PET_STATUS_DOWN));
        assertTrue(is(PetResManager.PET_STATUS_DOWN));
        advance(4000, () -> is(PetResManager.PET_STATUS_HELLO));
        assertTrue(lp().y >= floor());
    }

    @Test
    public void releasedAtASideEdgeItClimbs() throws Exception {
        landed();
        touch(MotionEvent.ACTION_DOWN, 200, 400);
        advance(300, () -> is(PetResManager.PET_STATUS_STRUGGLE));
        // The window moves by the finger's change in x, so the new x is lp().x + (edge − 200) =
        // −5. For example, lp().x = 390 gives edge = 200 − 390 − 5 = −195.
        int edge = 200 - lp().x - 5; // the finger's x that takes the window to x = -5
        touch(MotionEvent.ACTION_MOVE, edge, 250);
        touch(MotionEvent.ACTION_UP, edge, 250);
        advance(300, () -> is(PetResManager.PET_STATUS_CLIMB));
        assertTrue(is(PetResManager.PET_STATUS_CLIMB));
        int y = lp().y;
        // Climbing raises the pet: within 500 ms its y falls by more than 50 px.
        advance(500, () -> lp().y < y - 50);
        assertTrue(lp().y < y - 50);
    }

    @Test
    public void aTapMakesItJump() throws Exception {
        landed();
        touch(MotionEvent.ACTION_DOWN, 100, 400);
        // A 1 px move between down and up counts as a tap rather than a drag, and leads to the
        // jump state.
        touch(MotionEvent.ACTION_UP, 101, 400);
        advance(1000, () -> is(PetResManager.PET_STATUS_JUMP));
        assertTrue(is(PetResManager.PET_STATUS_JUMP));
    }

    @Test
    public void savedAlphaAndSizeApplyOnOpenAndChangeLive() throws Exception {
        // Both values are saved before open(), so the window reads them when it is built.
        MMKVConfig.putFloat("PET_ALPHA", 0.5f);
        MMKVConfig.putInt("PET_WIDTH", 100);
        open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5f, window.getAlpha(), 0.001);
        int w = DisplayLess.$dp2px(100);
        assertEquals(w, pet.getLayoutParams().width);
        // Height follows width at 443:350 with integer division, for example a width of 350 px
        // gives 443 px.
        assertEquals(w * 443 / 350, pet.getLayoutParams().height);

        // Going by the assertions, action 1 takes alpha as a percentage string ("80" becomes 0.8)
        // and action 2 takes the width in dp (64).
        binder.doAction("80", 1);
        binder.doAction("64", 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.8f, window.getAlpha(), 0.001);
        assertEquals(DisplayLess.$dp2px(64), pet.getLayoutParams().width);
        // After the resize the pet still lands, on a floor computed from its new height.
        advance(4000, () -> is(PetResManager.PET_STATUS_HELLO));
        assertTrue(lp().y >= floor());
    }
}

/*
 * Exercises the shared PetResManager singleton against a local PetServer: it checks whether a
 * pet's skin exists, downloads and unzips a skin, handles a download that fails, and loads
 * animations into an SVGAImageView. start() starts a fresh server and installs a download listener
 * that records "started" and "finished <cancelled> <success>" strings in events. stop() first
 * waits until the manager is neither downloading nor loading, then clears both listeners and stops
 * the server. Because every test uses the same manager, that wait keeps a job still running from
 * one test from reporting into the next.
 */
package baselibrary.ui.widget.floatingpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baselibrary.R;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import petserver.PetServer;

/** The rules on pet skins: presence, download and unzip, a failed download, and a loader that never stays busy. */
@RunWith(RobolectricTestRunner.class)
public class PetResManagerTest {
    /**
     * The same instance in every test; its listeners are set in start() and in the tests, and
     * cleared in stop().
     */
    private final PetResManager manager = PetResManager.getInstance();
    /**
     * Filled only by the download listener, and compared with exact strings, so their format must
     * match the listener's.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private PetServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both libraries are given the Robolectric application before any manager call is made.
        Utils.init(app);
        ToastUtils.init(app); // as the start does
        // Port 0 asks for any free port; useForThisJvm is called before any download starts.
        server = new PetServer().start(0).useForThisJvm();
        manager.setDownloadListener(new PetResManager.IPetSkinDownloadManager() {
            public void onProgress(int progress) {
            }

            public void onStarted() {
                events.add("started");
            }

            public void onFinished(boolean isCancelled, boolean isSuccess) {
                events.add("finished " + isCancelled + " " + isSuccess);
            }
        });
    }

    @After
    public void stop() {
        waitFor(() -> !manager.isDownloading() && !manager.isLoading());
        manager.setDownloadListener(null);
        manager.setListener(null);
        server.stop();
    }

    @Test
    public void aMissingSkinIsDownloadedAndUnzippedOnlyWhenAsked() {
        // With the last argument false the check only reports that the skin is absent and starts
        // nothing. With true it also starts a download, which is why isDownloading turns true only
        // after the second call.
        assertFalse(manager.checkExist(app, 2, false));
        assertFalse(manager.isDownloading());
        assertFalse(manager.checkExist(app, 2, true));
        assertTrue(manager.isDownloading());
        // Waits for a download that is not cancelled and succeeds; "started" must be the first
        // event, so onStarted comes before onFinished.
        waitFor(() -> events.contains("finished false true"));
        assertEquals("started", events.get(0));
        assertTrue(manager.checkExist(app, 2, false));
        // Every state named in the pet_status array must exist as an unzipped file named
        // pet_state_2_1 followed by that state.
        for (String s : app.getResources().getStringArray(R.array.pet_status)) {
            assertTrue(s, new File(app.getFilesDir(), "pet_skin_2/pet_state_2_1" + s).isFile());
        }
    }

    @Test
    public void aFailedDownloadIsReportedAndLeavesNoSkin() {
        // The download for pet 99 fails. Exactly one event is recorded, finished, not cancelled
        // and not successful, with no "started" before it, and no skin is left afterwards.
        assertFalse(manager.checkExist(app, 99, true));
        waitFor(() -> !events.isEmpty() && !manager.isDownloading());
        assertEquals(List.of("finished false false"), events);
        assertFalse(manager.checkExist(app, 99, false));
    }

    @Test
    public void aMissingOrBrokenAnimationDoesNotLeaveTheLoaderBusy() throws Exception {
        // Pet 9's skin folder holds only a jump file of three bytes, which is not a playable
        // animation.
        File dir = new File(app.getFilesDir(), "pet_skin_9");
        dir.mkdirs();
        Files.write(new File(dir, "pet_state_9_1_anim_jump.svga").toPath(), new byte[]{1, 2, 3});
        SVGAImageView view = new SVGAImageView(app);
        List<Integer> loaded = new ArrayList<>();
        manager.setListener(new PetResManager.IPetManager() {
            public void onComplete(SVGAImageView v, int type, SVGADrawable d) {
                loaded.add(type);
            }

            public void onError(SVGAImageView v) {
            }
        });
        // There is no random-state file for pet 9 and no default, so the call returns without the
        // loader ever becoming busy.
        manager.setPetSkinStatus(app, view, 9, 1, PetResManager.PET_STATUS_RANDOM, false); // no such file, no default
        assertFalse(manager.isLoading());
        // The jump file exists but cannot be parsed; the loader must still finish, and onComplete
        // must not be called.
        manager.setPetSkinStatus(app, view, 9, 1, PetResManager.PET_STATUS_JUMP, false); // not an animation
        waitFor(() -> !manager.isLoading());
        assertTrue(loaded.isEmpty());

        // Pet 3 has no skin folder, so its default is loaded instead. It is reported as the hello
        // status rather than the run status that was asked for, and its duration reads 1000 ms.
        manager.setPetSkinStatus(app, view, 3, 1, PetResManager.PET_STATUS_RUN, false); // no skin: pet 3's default
        waitFor(() -> !loaded.isEmpty());
        assertEquals(List.of(PetResManager.PET_STATUS_HELLO), loaded);
        assertEquals(1000, manager.getDuration(view));
    }

    /**
     * Polls every 10 ms and idles the main looper between polls, so callbacks posted from worker
     * threads get delivered; it fails after 10 seconds.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

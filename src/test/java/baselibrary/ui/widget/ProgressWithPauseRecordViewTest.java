/*
 * Tests ProgressWithPauseRecordView's tap flow. A tap starts recording and a second tap stops it.
 * After showPlay, taps toggle play and stop of a preview whose length is the recorded time. Time
 * advances through the paused choreographer in 10 ms steps, and the listener's callbacks are
 * compared as strings.
 */
package baselibrary.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;

import com.baselibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgressWithPauseRecordViewTest {
    private final List<String> calls = new ArrayList<>();
    private ProgressWithPauseRecordView view;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so animations take their time
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A prv_duration of "10" sets a ten-second limit, which the final assertion reads back as
        // 10000 ms. The four state drawables point at stock android resources.
        view = new ProgressWithPauseRecordView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prv_duration, "10")
                .addAttribute(R.attr.prv_bg_drawable, "@android:drawable/presence_online")
                .addAttribute(R.attr.prv_bg_pressed_drawable, "@android:drawable/presence_busy")
                .addAttribute(R.attr.prv_bg_play_drawable, "@android:drawable/ic_media_play")
                .addAttribute(R.attr.prv_bg_stop_drawable, "@android:drawable/ic_media_pause").build());
        activity.setContentView(view);
        view.setListener(new ProgressWithPauseRecordView.IProgressView() {
            public void onProgressStart() { calls.add("start"); }
            public void onProgressEnd() { calls.add("end"); }
            public void onProgressCancel(boolean canceled) { calls.add("cancel " + canceled); }
            public void onClickStop() { calls.add("stop"); }
            public void onClickPlay() { calls.add("play"); }
        });
        idle(50); // one frame attaches the view
    }

    private void tap() {
        // Both events share one point, so a tap is a press and a release without any movement.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    private static void idle(long ms) { // in small steps: a paused choreographer gives one frame per step
        for (long t = 0; t < ms; t += 10) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void tapRecordsTapStopsAndThePreviewPlaysTheRecordedTime() {
        // Stopping by tap after 3 s gives cancel false, then end.
        tap();
        idle(3000);
        tap();
        assertEquals(Arrays.asList("start", "cancel false", "end"), calls);

        // showPlay switches taps over to the preview. The first tap plays with the animator set to
        // the roughly 3000 ms recorded, allowing 100 ms for the frame steps; the next tap stops
        // it.
        view.showPlay();
        tap();
        assertEquals(3000, view.valueAnimator.getDuration(), 100);
        tap();
        assertEquals(Arrays.asList("start", "cancel false", "end", "play", "stop"), calls);

        // restore puts back the full 10000 ms duration, and the next tap records again.
        idle(3000); // the preview ring runs out
        view.restore();
        tap();
        idle(100);
        assertEquals(10000, view.valueAnimator.getDuration());
        assertEquals("start", calls.get(calls.size() - 1));
    }

    @Test
    public void cancelProgressIsReportedAsNotTheUsers() {
        // cancelProgress called from code reports cancel true, unlike the false of a tap stop, and
        // still ends with end.
        tap();
        idle(100);
        view.cancelProgress();
        assertEquals(Arrays.asList("start", "cancel true", "end"), calls);
    }
}

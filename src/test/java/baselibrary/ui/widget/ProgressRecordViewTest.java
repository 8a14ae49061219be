/*
 * Tests ProgressRecordView's press-to-record gesture by feeding it touch events. The main looper
 * advances in 10 ms steps while the choreographer is paused, so the two-second duration really
 * elapses. The listener records each callback as a string, and each test compares the full
 * sequence.
 */
package baselibrary.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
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
public class ProgressRecordViewTest {
    private final List<String> calls = new ArrayList<>();
    private ProgressRecordView view;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so animations take their time
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A prv_duration of "2" gives a two-second run, which the second test overruns with 2500
        // ms.
        view = new ProgressRecordView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prv_duration, "2").build());
        activity.setContentView(view);
        view.setListener(new ProgressRecordView.IProgressView() {
            public void onProgressStart() { calls.add("start"); }
            public void onProgressEnd() { calls.add("end"); }
            public void onProgressCancel(boolean cancel) { calls.add("cancel " + cancel); }
            public void tipCancelHide() { calls.add("release to cancel"); }
            public void tipCancel() { calls.add("slide up to cancel"); }
        });
        idle(50); // one frame attaches the view
    }

    private void touch(int action, float dpAbove) {
        // Heights are given in dp above a fixed y of 400 px and converted with the system density.
        // At density 1, 60 dp gives y 340; a larger dpAbove means higher on the screen.
        float y = 400 - dpAbove * Resources.getSystem().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
    }

    private static void idle(long ms) { // in small steps: a paused choreographer gives one frame per step
        for (long t = 0; t < ms; t += 10) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void holdRecordsAndSwipingUpPast55dpCancels() {
        // Moving up 50 dp shows the slide-up tip. Passing 55 dp at 60 dp switches to the release
        // tip, and lifting there reports cancel true before end.
        touch(MotionEvent.ACTION_DOWN, 0);
        idle(100);
        touch(MotionEvent.ACTION_MOVE, 50);
        touch(MotionEvent.ACTION_MOVE, 60);
        touch(MotionEvent.ACTION_UP, 60);
        assertEquals(Arrays.asList("start", "slide up to cancel", "release to cancel", "cancel true", "end"), calls);

        calls.clear();
        touch(MotionEvent.ACTION_DOWN, 0); // within the 500 ms cooldown: ignored
        // Waiting 600 ms clears the 500 ms cooldown, so the next press starts.
        idle(600);
        touch(MotionEvent.ACTION_DOWN, 0);
        idle(100);
        // 10 dp stays below 55 dp, so only the slide-up tip appears and the release reports cancel
        // false.
        touch(MotionEvent.ACTION_MOVE, 10);
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals(Arrays.asList("start", "slide up to cancel", "cancel false", "end"), calls);
    }

    @Test
    public void holdingPastTheDurationEndsWithoutCancelAndTheNextPressRecordsAgain() {
        // Holding for 2500 ms outlasts the 2 s duration, so end arrives without any cancel
        // callback.
        touch(MotionEvent.ACTION_DOWN, 0);
        idle(2500);
        assertEquals(Arrays.asList("start", "end"), calls);

        // Releasing after the end adds no callback. After the cooldown, a fresh press starts
        // again.
        touch(MotionEvent.ACTION_UP, 0);
        idle(600);
        touch(MotionEvent.ACTION_DOWN, 0);
        idle(100);
        assertEquals(Arrays.asList("start", "end", "start"), calls);
    }
}

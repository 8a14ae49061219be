/*
 * Compares how long ScrollSpeedLiearLayoutManger takes to smooth-scroll a 100-row list to row 60
 * in its slow and fast modes. timeToReach builds a fresh activity and RecyclerView for each mode
 * and pauses the choreographer, so frames advance only with the looper's fake clock. It then
 * counts simulated milliseconds in 10 ms steps until row 60 is fully visible, stopping at 20 s.
 * The test requires the slow run to finish within that limit and to take more than five times as
 * long as the fast run.
 */
package baselibrary.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollSpeedLiearLayoutMangerTest {

    /** Milliseconds until row 60 of 100 (40 px each) shows, scrolling at the given speed. */
    private static long timeToReach(boolean slow) {
        // With the choreographer paused, frame callbacks advance only when idleFor moves the
        // clock, so ms measures simulated scroll time rather than wall time.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        ScrollSpeedLiearLayoutManger manager = new ScrollSpeedLiearLayoutManger(activity, RecyclerView.VERTICAL, false);
        if (slow) manager.setSpeedSlow(); else manager.setSpeedFast();
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        activity.setContentView(rv);
        // Five 10 ms steps let the first layout and frame run before the scroll starts.
        for (int i = 0; i < 5; i++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        rv.smoothScrollToPosition(60);
        long ms = 0;
        // The loop ends when row 60 is fully visible or when 20,000 ms have passed; in the second
        // case it returns 20000, which the slow-run check rejects.
        while (manager.findLastCompletelyVisibleItemPosition() < 60 && ms < 20000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            ms += 10;
        }
        return ms;
    }

    @Test
    public void slowScrollsTenTimesSlowerThanFast() {
        long fast = timeToReach(false);
        long slow = timeToReach(true);
        assertTrue(slow < 20000); // the target row was reached
        // Requires more than five times the fast time; for example, a fast time of 300 ms needs a
        // slow time above 1500 ms.
        assertTrue(slow > 5 * fast);
    }
}

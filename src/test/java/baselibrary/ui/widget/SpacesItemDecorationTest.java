/*
 * Checks that SpacesItemDecoration puts a gap between rows and insets each row from both sides, by
 * laying out a real RecyclerView in a Robolectric activity and reading where its child views end
 * up. The decoration gets its 7 px gap from the constructor and its 3 px left and 5 px right
 * spaces from setters before it is added and the adapter is set, so the first layout pass already
 * uses all three.
 */
package baselibrary.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpacesItemDecorationTest {

    @Test
    public void rowsAreInsetLeftRightAndSpacedBelow() {
        // setup() takes the activity to the resumed state, so setContentView gives the
        // RecyclerView a real width and the right-edge check has a width to subtract from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        SpacesItemDecoration spaces = new SpacesItemDecoration(7);
        spaces.setLeftSpace(3);
        spaces.setRightSpace(5);
        rv.addItemDecoration(spaces);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Rows are fixed at 40 px, so positions are predictable and children 0 and 1 both
                // exist after layout.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(rv);
        // Idling the main looper runs the pending layout; without it the list would have no
        // children to read.
        shadowOf(getMainLooper()).idle();

        View first = rv.getChildAt(0);
        // Row 0's top is 0, so nothing is added above the first row. Its left is inset 3 and its
        // right is inset 5 from the list's width. Row 1 starts 7 px below row 0's bottom, for
        // example 40 + 7 = 47.
        assertEquals(0, first.getTop());
        assertEquals(3, first.getLeft());
        assertEquals(rv.getWidth() - 5, first.getRight());
        assertEquals(first.getBottom() + 7, rv.getChildAt(1).getTop());
    }
}

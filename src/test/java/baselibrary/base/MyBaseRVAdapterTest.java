/*
 * Drives MyBaseRVAdapter's load-more footer through its states on a real RecyclerView inside a
 * Robolectric activity. The states run from click-to-load, to loading, to two kinds of
 * no-more-data text, and back to click-to-load after reload. Each adapter change is followed by
 * idling the main looper, so the RecyclerView lays out and binds before the assertions read its
 * children.
 */
package baselibrary.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyBaseRVAdapterTest {

    /**
     * Minimal adapter: each item puts its string in text1 on a white background. Returning true
     * from hasLoadMore gives the list a footer after the data.
     */
    static class Adapter extends MyBaseRVAdapter<String> {
        Adapter(Context context, List<String> data, RecyclerView rv) {
            super(context, data, rv);
        }

        @Override
        protected void onDataFill(MyBaseViewHolder holder, int position) {
            ((ItemViewHolder) holder).setText(android.R.id.text1, getItem(position));
            ((ItemViewHolder) holder).setBackgroundResource(android.R.id.text1, android.R.color.white);
        }

        @Override
        protected int getItemViewLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean hasLoadMore() {
            return true;
        }
    }

    @Test
    public void footerLoadsMoreUntilNoMoreData() {
        // setup takes the activity through to resumed, so the RecyclerView can be attached and
        // laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // A mutable ArrayList is needed because the test later adds to getDataList directly.
        Adapter adapter = new Adapter(activity, new ArrayList<>(Arrays.asList("a", "b")), rv);
        List<Integer> clicks = new ArrayList<>();
        // The listener records each value it receives. After one click it must hold [2], which
        // equals both the data size and the footer's position.
        adapter.setOnRVLoadMoreClickListener(clicks::add);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(getMainLooper()).idle();

        // Children 0 and 1 are the two items; child 2 is the footer.
        TextView item = (TextView) rv.getChildAt(1);
        assertEquals("b", item.getText().toString());
        // The cast checks that setBackgroundResource with a color resource gives the item a
        // ColorDrawable.
        assertNotNull((ColorDrawable) item.getBackground());
        TextView footer = (TextView) rv.getChildAt(2);
        assertEquals(activity.getString(R.string.click_to_loadmore), footer.getText().toString());
        // One click must switch the footer to the loading tip and reach the listener exactly once.
        footer.performClick();
        assertEquals(activity.getString(R.string.tips_loading), footer.getText().toString());
        assertEquals(Arrays.asList(2), clicks);

        // Adding "c" and notifying position 2 moves the footer to position 3.
        adapter.getDataList().add("c");
        adapter.notifyItemInserted(2);
        shadowOf(getMainLooper()).idle();
        // Passing text shows that text. The no-argument form below shows no_more_data2 instead,
        // and leaves the footer without a click listener.
        adapter.setNoMoreData("the end");
        shadowOf(getMainLooper()).idle();
        assertEquals("the end", footerText(rv, 3));
        adapter.setNoMoreData();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_more_data2), footerText(rv, 3));
        assertFalse(rv.findViewHolderForAdapterPosition(3).itemView.hasOnClickListeners());

        // The test notifies position 3 itself after reload, then expects the click-to-load text
        // back.
        adapter.reload();
        adapter.notifyItemChanged(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.click_to_loadmore), footerText(rv, 3));
    }

    /**
     * Looks the footer up by adapter position, which follows the insertion, whereas child indices
     * depend on layout.
     */
    private static String footerText(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}

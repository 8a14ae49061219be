/*
 * Checks BaseListAdapter's list editing and its row recycling under Robolectric. It uses an
 * anonymous subclass that shows each string in android's simple_list_item_1 layout.
 */
package baselibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    @Test
    public void rowsAreFilledThroughTheCachedViewHolder() {
        Context context = RuntimeEnvironment.getApplication();
        // Constructed with null as the second argument; the rows come from setDatas below.
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(context, null) {
            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public View getIView(int position, View convertView, ViewGroup parent) {
                // getIView writes into convertView directly, so getView must already hand it an
                // inflated row even when the caller passes null. The null-convertView call below
                // checks exactly that.
                TextView text = ViewHolder.get(convertView, android.R.id.text1);
                text.setText(getItem(position));
                return convertView;
            }
        };
        // The list goes from ["a","b"] to ["a","b","c"] after the append, then to ["b","c"] after
        // removing index 0, which gives a count of 2 and "c" as the last item.
        adapter.setDatas(Arrays.asList("a", "b"));
        adapter.appendDataList(Arrays.asList("c"));
        adapter.removeIndex(0);
        assertEquals(2, adapter.getCount());
        assertEquals("c", adapter.getLastItem());

        FrameLayout parent = new FrameLayout(context);
        // The root of simple_list_item_1 is the text1 TextView itself, so the row, its text1
        // lookup and the cast all refer to one view.
        View row = adapter.getView(0, null, parent);
        assertEquals("b", ((TextView) row).getText().toString());
        // Passing the row back as convertView must return that same view, refilled with item 1.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("c", ((TextView) row).getText().toString());
        assertSame(row, ViewHolder.get(row, android.R.id.text1));
    }
}

/*
 * Checks two ToolsUtil helpers: isMobile on a comma-separated list of numbers, and TextWatch,
 * which keeps a counter TextView showing the bytes used out of a limit and recolours it.
 */
package baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsUtilTest {

    @Test
    public void aListOfNumbersPassesOnlyWhenEveryNumberDoes() {
        // A single bad entry in the list makes the whole string fail.
        assertTrue(ToolsUtil.isMobile("13800138000,+8615912345678"));
        assertFalse(ToolsUtil.isMobile("12345,13800138000"));
    }

    @Test
    public void theCounterTurnsRedAtTheByteLimit() {
        Context context = RuntimeEnvironment.getApplication();
        EditText edit = new EditText(context);
        TextView counter = new TextView(context);
        // The limit is 4 and the counter is the first TextView; the second TextView is only passed
        // to the constructor here.
        edit.addTextChangedListener(new ToolsUtil.TextWatch(context, edit, 4, counter, new TextView(context)));
        edit.setText("ab");
        assertEquals("2/4", counter.getText().toString());
        assertEquals(Color.parseColor("#828F99"), counter.getCurrentTextColor());
        // The Chinese character counts as 2, so "ab" plus that character gives 4/4; reaching the
        // limit changes the counter's colour.
        edit.setText("ab中");
        assertEquals("4/4", counter.getText().toString());
        assertEquals(Color.parseColor("#FF5E5E"), counter.getCurrentTextColor());
    }
}

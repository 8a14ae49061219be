/*
 * Checks that MMKVSystemConfig keeps its values when it is initialised again, and keeps them
 * separate from MMKVConfig's store.
 */
package baselibrary.utils.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MMKVSystemConfigTest {

    @Test
    public void systemSettingsKeepToTheirOwnFile() {
        Application app = RuntimeEnvironment.getApplication();
        MMKVSystemConfig.init(app);
        MMKVConfig.init(app);
        assertTrue(MMKVSystemConfig.getNotificationToggle()); // on until turned off
        MMKVSystemConfig.setNotificationToggle(false);
        MMKVSystemConfig.putString("name", "system");

        // Calling init a second time must not reset stored values: the toggle stays false and the
        // string is still there.
        MMKVSystemConfig.init(app);
        assertFalse(MMKVSystemConfig.getNotificationToggle());
        assertEquals("system", MMKVSystemConfig.getString("name"));
        // The same key reads as empty in MMKVConfig, so the two stores do not share entries.
        assertEquals("", MMKVConfig.getString("name"));
    }
}

/*
 * Checks that the app's manifest declares JgReceive for the JPush message-receive broadcast aimed
 * at this package. It does so by asking Robolectric which receivers match such an intent.
 */
package baselibrary.receive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class JgReceiveTest {

    @Test
    public void theManifestRegistersItForThePushRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries the app's package as both category and target package, so a receiver
        // entry matches only if its filter accepts that category.
        Intent registration = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        boolean found = false;
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(registration)) {
            // Other receivers may match as well; one JgReceive among them is enough.
            found |= receiver instanceof JgReceive;
        }
        assertTrue(found);
    }
}

package baselibrary.utils;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashCollectHandlerTest {

    @Test
    public void theApplicationInstallsTheCrashHandler() {
        CrashCollectHandler handler = CrashCollectHandler.Companion.getInstance();
        try {
            assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            // it ends the process on any uncaught exception: give the JVM's handler back to later tests
            Thread.setDefaultUncaughtExceptionHandler(handler.getMDefaultHandler());
        }
    }
}

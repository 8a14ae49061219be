package baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One process-wide Handler on the main looper.
 */
public class MainHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}

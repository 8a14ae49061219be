/*
 * Tests whether overlay windows can be added by adding a 1x1 untouchable view. mAdded records
 * whether addView succeeded. Calling show again is then a no-op, and remove only takes off a view
 * that was actually added.
 */
package baselibrary.ui.widget.floatingpet.basefloat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A 1 px invisible overlay that ignores touches: it can only be added while the overlay
 * permission is granted.
 */
public class FloatPermissionDetectView {

    private final WindowManager mWindowManager;
    private final View mView;
    private boolean mAdded;

    public FloatPermissionDetectView(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = new View(context);
    }

    public void show() {
        if (mAdded) {
            return;
        }
        WindowManager.LayoutParams params = FloatWindowParamManager.getFloatLayoutParam(false, false);
        params.width = 1;
        params.height = 1;
        params.gravity = Gravity.TOP | Gravity.START;
        try {
            mWindowManager.addView(mView, params);
            mAdded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove() {
        if (mAdded) {
            mWindowManager.removeViewImmediate(mView);
            mAdded = false;
        }
    }
}

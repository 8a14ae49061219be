package baselibrary.ui.widget.floatingpet.basefloat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import baselibrary.utils.constants.Constants;

/**
 * Base of an overlay window holding one inflated view. The constructor calls create(), where a
 * subclass sets mGravity / mViewMode and inflates its layout. show() adds the view with fresh
 * parameters, which also become Constants.getWindowParams() so the subclass moves the window by
 * editing that object.
 */
public abstract class AbsFloatBase {

    public static final int FULLSCREEN_TOUCHABLE = 1;
    public static final int FULLSCREEN_NOT_TOUCHABLE = 2;
    public static final int WRAP_CONTENT_TOUCHABLE = 3;
    public static final int WRAP_CONTENT_NOT_TOUCHABLE = 4;

    protected Context mContext;
    protected WindowManager mWindowManager;
    protected View mInflate;
    protected int mGravity = Gravity.TOP | Gravity.START;
    protected int mViewMode = WRAP_CONTENT_TOUCHABLE;
    private boolean mAdded;

    public AbsFloatBase(Context context) {
        mContext = context;
        create();
    }

    public void create() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    protected void inflate(@LayoutRes int layoutId) {
        mInflate = LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    protected View findView(@IdRes int id) {
        return mInflate.findViewById(id);
    }

    public synchronized void show() {
        if (mInflate == null) {
            throw new IllegalStateException("inflate a layout in create() first");
        }
        if (mAdded) {
            return;
        }
        boolean fullScreen = mViewMode == FULLSCREEN_TOUCHABLE || mViewMode == FULLSCREEN_NOT_TOUCHABLE;
        boolean touchAble = mViewMode == FULLSCREEN_TOUCHABLE || mViewMode == WRAP_CONTENT_TOUCHABLE;
        WindowManager.LayoutParams params = FloatWindowParamManager.getFloatLayoutParam(fullScreen, touchAble);
        params.gravity = mGravity;
        Constants.setWindowParams(params);
        try {
            mWindowManager.addView(mInflate, params);
            mAdded = true;
        } catch (Exception e) {
            onAddWindowFailed(e);
        }
    }

    /**
     * Only forgets the window: the subclass takes its view off the WindowManager itself.
     */
    public void remove() {
        mAdded = false;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    protected abstract void onAddWindowFailed(Exception e);
}

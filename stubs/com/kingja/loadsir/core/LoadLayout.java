// Stand-in for LoadSir's LoadLayout: holds the target view and shows one state view over it at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Class<? extends Callback> current;

    public LoadLayout(Context context, View target, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.target = target;
        this.onReloadListener = onReloadListener;
        addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        callbacks.put(SuccessCallback.class, new SuccessCallback(target));
        current = SuccessCallback.class;
    }

    public void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showCallback(final Class<? extends Callback> status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> showCallback(status));
            return;
        }
        Callback next = callbacks.get(status);
        if (next == null) throw new IllegalArgumentException("No LoadSir callback registered for " + status.getName());
        if (status == current) return;
        Callback previous = callbacks.get(current);
        if (current != SuccessCallback.class) {
            removeView(previous.getRootView());
            previous.detached();
        }
        current = status;
        if (status == SuccessCallback.class) {
            target.setVisibility(VISIBLE);
        } else {
            // The target is always hidden under a state here, whereas in the library a callback
            // can ask for the target to stay visible beneath it.
            target.setVisibility(INVISIBLE);
            View view = next.obtainRootView(getContext(), onReloadListener);
            if (view.getParent() == null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            next.attached();
        }
    }

    /** Hands the state's view (built now if it was not yet shown) to the transport, on the main thread. */
    public void setCallBack(final Class<? extends Callback> status, final Transport transport) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> setCallBack(status, transport));
            return;
        }
        Callback callback = callbacks.get(status);
        if (callback == null || transport == null) return;
        transport.order(getContext(), callback.obtainRootView(getContext(), onReloadListener));
    }
}

// Stand-in for LoadSir's Callback (com.kingja.loadsir): one page state (loading / error / empty ...) built from a layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {
    }

    /** Layout id of this state's view. */
    protected abstract int onCreateView();

    /** A view built in code instead of onCreateView's layout; null means use the layout. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** True when the callback handled a tap itself, so the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onAttach(Context context, View view) {
    }

    protected void onDetach() {
    }

    public View getRootView() {
        return rootView;
    }

    /** Builds (once) and returns this state's view; taps on it ask for a reload. */
    public View obtainRootView(Context context, OnReloadListener listener) {
        if (rootView != null) return rootView;
        this.context = context;
        this.onReloadListener = listener;
        View view = onBuildView(context);
        rootView = view != null ? view : LayoutInflater.from(context).inflate(onCreateView(), null);
        rootView.setOnClickListener(v -> {
            if (onReloadEvent(this.context, rootView)) return;
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        return rootView;
    }

    public void attached() {
        onAttach(context, rootView);
    }

    public void detached() {
        onDetach();
    }
}

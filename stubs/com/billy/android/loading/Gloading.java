// Stand-in for Gloading (com.billy.android.loading): wraps a view and shows the adapter's status view over it.
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static volatile Gloading defaultGloading;
    private static boolean debug;
    private final Adapter adapter;

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    public static Gloading getDefault() {
        if (defaultGloading == null) {
            synchronized (Gloading.class) {
                if (defaultGloading == null) defaultGloading = new Gloading(null);
            }
        }
        return defaultGloading;
    }

    public static void initDefault(Adapter adapter) {
        synchronized (Gloading.class) {
            defaultGloading = new Gloading(adapter);
        }
    }

    public static void debug(boolean show) {
        debug = show;
    }

    /** Wraps the activity's content. */
    public Holder wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout wrapper = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            wrapper.addView(child);
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(-1, -1));
        return new Holder(adapter, activity, wrapper);
    }

    /** Puts the view inside a new FrameLayout at its place in its parent. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private final android.util.SparseArray<View> statusViews = new android.util.SparseArray<>();
        private View current;

        Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Context getContext() {
            return context;
        }

        /** Nothing sets a retry task, so there is none. */
        public Runnable getRetryTask() {
            // In Gloading, Holder.withRetry sets the task returned here, but this stub has no such
            // setter.
            return null;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Asks the adapter for the status view (reusing the last one for that status) and shows it on top; null shows the content only. */
        public void showLoadingStatus(int status) {
            if (adapter == null) {
                if (debug) Log.e("Gloading", "no adapter: call Gloading.initDefault first");
                return;
            }
            View old = statusViews.get(status);
            View view = adapter.getView(this, old, status);
            if (current != null && current != view) current.setVisibility(View.GONE);
            current = null;
            if (view == null) return;
            if (view != old) {
                if (old != null) wrapper.removeView(old);
                statusViews.put(status, view);
            }
            if (view.getParent() == null) wrapper.addView(view, new ViewGroup.LayoutParams(-1, -1));
            view.setVisibility(View.VISIBLE);
            current = view;
        }
    }
}

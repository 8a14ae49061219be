// Stand-in for Fragmentation swipeback's SwipeBackFragmentDelegate: owns the fragment's SwipeBackLayout.
package me.yokeyword.fragmentation_swipeback.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragmentDelegate {
    private final Fragment fragment;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackFragmentDelegate(ISwipeBackFragment swipeBackFragment) {
        // This stub checks only that the argument is a Fragment and throws
        // IllegalArgumentException; the library's delegate throws a RuntimeException unless the
        // argument is also an ISupportFragment.
        if (!(swipeBackFragment instanceof Fragment)) {
            throw new IllegalArgumentException("swipeBackFragment must be a Fragment");
        }
        fragment = (Fragment) swipeBackFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        swipeBackLayout = new SwipeBackLayout(fragment.requireContext());
    }

    /** The view needs an opaque background so the page below does not show through while it is dragged. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View content = view instanceof SwipeBackLayout ? ((SwipeBackLayout) view).getChildAt(0) : view;
        if (content != null && content.getBackground() == null) {
            android.util.TypedValue value = new android.util.TypedValue();
            if (fragment.requireContext().getTheme().resolveAttribute(android.R.attr.windowBackground, value, true)
                    && value.resourceId != 0) {
                content.setBackgroundResource(value.resourceId);
            } else {
                content.setBackgroundColor(value.data);
            }
        }
    }

    public View attachToSwipeBack(View view) {
        swipeBackLayout.attachToFragment(fragment, view);
        return swipeBackLayout;
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden && swipeBackLayout != null) swipeBackLayout.hiddenFragment();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        swipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        swipeBackLayout.setEdgeLevel(widthPixel);
    }

    public void setParallaxOffset(float offset) {
        swipeBackLayout.setParallaxOffset(offset);
    }

    public void onDestroyView() {
        swipeBackLayout.hiddenFragment();
        swipeBackLayout.removeAllViews();
    }
}

// Stand-in for Fragmentation's SwipeBackLayout: edge drag of a fragment's view that pops the fragment when swiped out.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = ViewDragHelper.STATE_SETTLING;
    public static final int STATE_FINISHED = 3;

    public enum EdgeLevel {MAX, MIN, MED}

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int edgeFlag);

        void onDragScrolled(float scrollPercent);
    }

    private final ViewDragHelper dragHelper;
    private final List<OnSwipeListener> listeners = new ArrayList<>();
    private Fragment fragment;
    private View content;
    private View preView;
    private boolean enable = true;
    private int edgeSize;
    private int edgeOrientation = EDGE_LEFT;
    private float parallaxOffset = 0.33f;
    private float swipeAlpha = 0.5f;
    private float percent;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        edgeSize = dragHelper.getEdgeSize();
    }

    public void attachToFragment(Fragment fragment, View view) {
        this.fragment = fragment;
        this.content = view;
        addView(view);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setEdgeOrientation(int orientation) {
        edgeOrientation = orientation;
        dragHelper.setEdgeTrackingEnabled(orientation);
    }

    public void setEdgeLevel(EdgeLevel level) {
        int width = getResources().getDisplayMetrics().widthPixels;
        edgeSize = level == EdgeLevel.MAX ? width : level == EdgeLevel.MED ? width / 2 : dragHelper.getEdgeSize();
    }

    public void setEdgeLevel(int widthPixel) {
        edgeSize = widthPixel;
    }

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    public void setSwipeAlpha(float alpha) {
        swipeAlpha = alpha;
    }

    public void addSwipeListener(OnSwipeListener listener) {
        listeners.add(listener);
    }

    public ViewDragHelper getViewDragHelper() {
        return dragHelper;
    }

    /** Called when the fragment gets hidden: any drag is dropped and the content put back. */
    public void hiddenFragment() {
        dragHelper.abort();
        if (content != null) content.offsetLeftAndRight(-content.getLeft());
        restorePreView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || content == null) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || content == null) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == content && percent > 0 && swipeAlpha > 0) {
            int alpha = (int) (0x99 * swipeAlpha * (1 - percent));
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private void showPreView() {
        if (fragment == null || preView != null) return;
        List<Fragment> list = fragment.getParentFragmentManager().getFragments();
        int index = list.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.getView() != null && f.getId() == fragment.getId()) {
                preView = f.getView();
                preView.setVisibility(VISIBLE);
                return;
            }
        }
    }

    private void restorePreView() {
        if (preView == null) return;
        preView.setTranslationX(0);
        preView.setVisibility(GONE);
        preView = null;
    }

    private void finishSwipe() {
        for (OnSwipeListener l : new ArrayList<>(listeners)) l.onDragStateChange(STATE_FINISHED);
        if (preView != null) preView.setTranslationX(0);
        preView = null;
        if (fragment instanceof SupportFragment) {
            ((SupportFragment) fragment).pop();
        } else if (fragment != null) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only drags that start within edgeSize of the left are captured, whatever orientation
            // is set; Fragmentation's SwipeBackLayout also offers right-edge swipes.
            boolean edge = child == content && (edgeOrientation & EDGE_LEFT) != 0 && downX <= edgeSize;
            if (edge) {
                for (OnSwipeListener l : new ArrayList<>(listeners)) l.onEdgeTouch(EDGE_LEFT);
                showPreView();
            }
            return edge;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child == content ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            percent = getWidth() == 0 ? 0 : Math.abs((float) left / getWidth());
            if (preView != null) preView.setTranslationX(-getWidth() * parallaxOffset * (1 - percent));
            for (OnSwipeListener l : new ArrayList<>(listeners)) l.onDragScrolled(percent);
            invalidate();
            if (percent >= 1) finishSwipe();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int left = xvel > 0 || percent > 0.4f ? getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (OnSwipeListener l : new ArrayList<>(listeners)) l.onDragStateChange(state);
            if (state == STATE_IDLE && percent < 1) restorePreView();
        }
    }
}

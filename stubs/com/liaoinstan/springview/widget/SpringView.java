// Stand-in for SpringView (com.liaoinstan.springview): pull-down-to-refresh / pull-up-to-load container for one content view.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Drags the content with no header or footer view behind it, unlike SpringView, which shows a
 * header when pulled down and a footer when pulled up.
 */
public class SpringView extends FrameLayout {
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private final int touchSlop;
    private final int threshold;
    private float downY, lastY;
    private boolean dragging;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load: the content springs back. */
    public void onFinishFreshAndLoad() {
        busy = false;
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && !content.canScrollVertically(1))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Resistance: the content follows at half the finger's speed.
                content.setTranslationY(content.getTranslationY() + (ev.getY() - lastY) / 2);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float t = content.getTranslationY();
                if (Math.abs(t) >= threshold && listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    busy = true;
                    content.animate().translationY(t > 0 ? threshold : -threshold).setDuration(150).start();
                    if (t > 0) listener.onRefresh();
                    else listener.onLoadmore();
                } else {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

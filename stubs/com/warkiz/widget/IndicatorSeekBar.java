// Stand-in for IndicatorSeekBar (com.warkiz.widget): a drawn seek bar (min..max) with its value shown above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float min = 0, max = 100, progress = 0;
    private OnSeekChangeListener listener;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // app:isb_min / isb_max / isb_progress (floats, declared in values/stubs.xml)
        if (attrs != null) {
            // Attributes are matched by local name alone, and only these three are read; the
            // library's IndicatorSeekBar reads its full styled set, including colors, sizes and
            // ticks.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("isb_min".equals(name)) min = attrs.getAttributeFloatValue(i, min);
                else if ("isb_max".equals(name)) max = attrs.getAttributeFloatValue(i, max);
                else if ("isb_progress".equals(name)) progress = attrs.getAttributeFloatValue(i, progress);
            }
        }
        progress = clamp(progress);
        // Track, progress and text colors and sizes are fixed here, where the library takes them
        // from its isb_ attributes.
        track.setColor(0xFFD7D7D7);
        track.setStrokeWidth(2 * density);
        done.setColor(0xFFFF83A1);
        done.setStrokeWidth(3 * density);
        text.setColor(0xFF333333);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public synchronized void setProgress(float value) {
        update(value, false);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private void update(float value, boolean fromUser) {
        float v = clamp(value);
        if (v == progress && !fromUser) return;
        boolean changed = v != progress;
        progress = v;
        invalidate();
        if (changed && listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float valueAt(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        if (width <= 0) return progress;
        return min + (max - min) * Math.max(0, Math.min(1, (x - left) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (36 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getHeight() - getPaddingBottom() - r - 2 * density;
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        canvas.drawLine(left, y, right, y, track);
        canvas.drawLine(left, y, x, y, done);
        canvas.drawCircle(x, y, r, done);
        canvas.drawText(String.valueOf(getProgress()), x, y - r - 4 * density, text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(valueAt(event.getX()), true);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}

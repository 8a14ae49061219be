/*
 * A hold-to-record button view: a press posts the view itself as a Runnable, which switches to the
 * pressed bitmap, shrinks the center image and starts a ValueAnimator that sweeps 1 to 360 degrees
 * over the configured duration. Each animation frame redraws a ring arc whose color blends from
 * the start color to the end color. Releasing or cancelling the gesture cancels the animator, and
 * sliding up past 55dp marks that cancel so the listener can tell the two apart. The isReady flag
 * blocks new presses until 500 ms after the animator cancels or ends. The unpressed look comes
 * back only when restore() is called.
 */
package baselibrary.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baselibrary.R;
import com.socks.library.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view is its own Runnable so the handler can post it as the delayed press start and remove it
 * again on release.
 */
public class ProgressRecordView extends View implements Runnable {

    /**
     * Current sweep angle in degrees: 1 to 360 while the animator runs, starting at prv_progress.
     */
    private float progress;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint centerBitmapPaint = new Paint();
    private Bitmap centerBitmap;
    private Bitmap centerPressedBitmap;
    private Rect centerSrcRect;
    private RectF centerDstRectF;

    DrawFilter drawFilter;
    private RectF pRectF;
    private final int progressStartColor;
    private final int progressEndColor;
    private final int bgColor;
    private final int proressBgColor;
    private final int bgDrawableId;
    private final int bgPressedDrawableId;
    private final int progressDefault;
    private final float progressWidth;
    private final float centerRadius;

    private final float width;
    private final float height;
    private final int duration;

    /**
     * Inset for the center image rect: it equals space while pressed and 0 otherwise, so the image
     * shrinks by space on each side when pressed.
     */
    float temp_space = 0;
    private boolean pressed = false;
    /**
     * The default of 3 is overwritten in the constructor by prv_space_width, which defaults to 3dp
     * in pixels.
     */
    float space = 3;
    private int mMeasureWidth;
    private int mMeasureHeight;

    /**
     * Reads all colors, sizes, drawables and the duration once, so they stay fixed after
     * construction, then lets init build the paints, bitmaps and animator.
     */
    public ProgressRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressRecordView);
        progressStartColor = a.getColor(R.styleable.ProgressRecordView_prv_progress_start_color, Color.parseColor("#E83CFF"));
        progressEndColor = a.getColor(R.styleable.ProgressRecordView_prv_progress_end_color, Color.parseColor("#732EFF"));
        bgColor = a.getColor(R.styleable.ProgressRecordView_prv_bg_color, Color.parseColor("#732EFF"));
        proressBgColor = a.getColor(R.styleable.ProgressRecordView_prv_progress_color, Color.parseColor("#1FFFFFFF"));
        bgDrawableId = a.getResourceId(R.styleable.ProgressRecordView_prv_bg_drawable, android.R.drawable.btn_star);
        bgPressedDrawableId = a.getResourceId(R.styleable.ProgressRecordView_prv_bg_pressed_drawable, android.R.drawable.btn_star);
        progressDefault = a.getInt(R.styleable.ProgressRecordView_prv_progress, 0);
        progressWidth = a.getDimension(R.styleable.ProgressRecordView_prv_progress_width, dp2px(3));
        space = a.getDimension(R.styleable.ProgressRecordView_prv_space_width, dp2px(3));
        centerRadius = a.getDimension(R.styleable.ProgressRecordView_prv_center_radius, dp2px(72));
        width = a.getDimension(R.styleable.ProgressRecordView_prv_width, dp2px(82));
        height = a.getDimension(R.styleable.ProgressRecordView_prv_height, dp2px(82));
        // duration in seconds
        duration = a.getInt(R.styleable.ProgressRecordView_prv_duration, 60);
        a.recycle();
        init();
    }

    /**
     * Also runs from onAttachedToWindow after a detach has nulled the animator, so it must work
     * when called again: it decodes fresh bitmaps in place of the recycled ones and builds a new
     * animator.
     */
    private void init() {
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(progressWidth);
        bgPaint.setColor(proressBgColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(proressBgColor);
        centerBitmapPaint.setStyle(Paint.Style.FILL);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A resource id of 0 leaves the bitmap null, and drawCenterBg then draws a filled circle
        // instead of an image.
        if (bgDrawableId != 0) {
            centerBitmap = BitmapFactory.decodeResource(getResources(), bgDrawableId);
        }
        if (bgPressedDrawableId != 0) {
            centerPressedBitmap = BitmapFactory.decodeResource(getResources(), bgPressedDrawableId);
        }

        // The source rect is created only once from the normal bitmap and is reused for whichever
        // bitmap is current, including the pressed one.
        if (centerBitmap != null && centerSrcRect == null) {
            centerSrcRect = new Rect(0, 0, centerBitmap.getWidth(), centerBitmap.getHeight());
        }
        progress = progressDefault;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;
        // The duration is given in seconds and converted to milliseconds; with the default of 60
        // the animator runs for 60000 ms, so the ring fills at 6 degrees per second.
        valueAnimator = ValueAnimator.ofFloat(1, 360);
        valueAnimator.setDuration(duration * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores the angle read later by drawProgress, then requests a redraw.
                progress = (float) (animation.getAnimatedValue());
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Android's cancel() on a running animator calls this and then onAnimationEnd, so
                // a release before the ring completes reports a cancel followed by an end, and
                // each posts an isReady reset.
                super.onAnimationCancel(animation);
                if (listener != null) {
                    KLog.v("onAnimationCancel" + canceled.get());
                    listener.onProgressCancel(canceled.get());
                }
                // The ready flag comes back only after 500 ms, so an ACTION_DOWN within half a
                // second of a finished or cancelled recording is ignored.
                ProgressRecordView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isReady = true;
                    }
                }, 500);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onProgressEnd();
                }
                ProgressRecordView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isReady = true;
                    }
                }, 500);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Fired by valueAnimator.start() inside run().
                super.onAnimationStart(animation);
                if (listener != null) {
                    listener.onProgressStart();
                }
            }
        });
    }

    ValueAnimator valueAnimator;
    Bitmap bitmapCenter;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec keeps the given size, AT_MOST uses 116dp, and UNSPECIFIED keeps the
        // previous value, which is 0 at first. The 82dp ring box is centered by an offset of
        // (measured − box) / 2, for example (116 − 82) / 2 = 17dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                mMeasureWidth = dp2px(116);
            }
        } else {
            mMeasureWidth = getMeasuredWidth();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                mMeasureHeight = dp2px(116);
            }
        } else {
            mMeasureHeight = getMeasuredHeight();
        }
        // The ring rect is computed only once, so later size changes do not move the arc, while
        // centerDstRectF is recomputed on every measure.
        if (pRectF == null) {
            // Each side is inset by the stroke width so the stroke stays inside the box; with a
            // 3dp stroke an 82dp box gives a 76dp arc box before padding.
            pRectF = new RectF(progressWidth + getPaddingLeft() + (mMeasureWidth - width) / 2,
                    progressWidth + getPaddingTop() + (mMeasureHeight - height) / 2,
                    width - progressWidth - getPaddingRight() + (mMeasureWidth - width) / 2,
                    height - progressWidth - getPaddingBottom() + (mMeasureHeight - height) / 2);
        }
        centerDstRectF = getScaledRectF();
        setMeasuredDimension(mMeasureWidth, mMeasureHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawCenterBg(canvas);
        // The ring and its track are drawn only while pressed; the unpressed view shows just the
        // center.
        if (pressed) {
            drawProgressBg(canvas);
            drawProgress(canvas);
        }
    }

    private void drawCenterBg(Canvas canvas) {
        if (centerBitmap == null) {
            // The circle is centered at half the measured size plus left and top padding. Its
            // radius is half of centerRadius minus half the stroke, for example 36 − 1.5 = 34.5dp
            // for the default 72dp.
            canvas.drawCircle((getMeasuredWidth() >> 1) + getPaddingLeft(),
                    (getMeasuredHeight() >> 1) + getPaddingTop(),
                    centerRadius / 2 - progressWidth / 2,
                    centerPaint);
        } else {
            // Draws the current bitmap (normal or pressed) scaled into centerDstRectF.
            canvas.drawBitmap(bitmapCenter, centerSrcRect, centerDstRectF, centerBitmapPaint);
        }
    }

    private void drawProgress(Canvas canvas) {
        // The color follows the fraction swept; at 180 degrees it is the halfway blend of the two
        // colors.
        progressPaint.setColor(getGradient(progress / 360f, progressStartColor, progressEndColor));
        // The arc starts at 270 degrees, the top of the circle, and sweeps clockwise by progress
        // degrees.
        canvas.drawArc(pRectF, 270, progress, false, progressPaint);
    }

    private void drawProgressBg(Canvas canvas) {
        canvas.drawArc(pRectF, 270, 360, false, bgPaint);
    }

    /**
     * Interpolates each ARGB channel linearly, capping percent at 1; for example a channel going
     * from 200 to 100 at 0.5 gives 150, and the int cast truncates toward zero.
     */
    private int getGradient(float percent, int colorStart, int colorEnd) {
        if (percent > 1) {
            percent = 1;
        }
        int alphaStart = Color.alpha(colorStart);
        int redStart = Color.red(colorStart);
        int blueStart = Color.blue(colorStart);
        int greenStart = Color.green(colorStart);

        int alphaEnd = Color.alpha(colorEnd);
        int redEnd = Color.red(colorEnd);
        int blueEnd = Color.blue(colorEnd);
        int greenEnd = Color.green(colorEnd);

        int alphaDifference = alphaEnd - alphaStart;
        int redDifference = redEnd - redStart;
        int blueDifference = blueEnd - blueStart;
        int greenDifference = greenEnd - greenStart;
        int color = Color.argb((int) (alphaStart + alphaDifference * percent),
                (int) (redStart + redDifference * percent),
                (int) (greenStart + greenDifference * percent),
                (int) (blueStart + blueDifference * percent));
        return color;
    }


    /**
     * Uses the same centered box as the ring, further inset by temp_space; with a 3dp space the
     * pressed image is 6dp narrower and shorter.
     */
    private RectF getScaledRectF() {
        return new RectF(getPaddingLeft() + temp_space + progressWidth + (mMeasureWidth - width) / 2,
                getPaddingTop() + temp_space + progressWidth + (mMeasureHeight - height) / 2,
                width - temp_space - progressWidth - getPaddingRight() + (mMeasureWidth - width) / 2,
                height - temp_space - progressWidth - getPaddingBottom() + (mMeasureHeight - height) / 2
        );
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down, move, up and cancel go straight to onTouchEvent and are consumed whatever it
        // returns. Because super is not called, no OnTouchListener sees them; other actions return
        // false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            onTouchEvent(ev);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Presses while not ready fall through to false. The down Y is kept for the
                // slide-to-cancel test, the cancel flag is cleared, and run() is posted after 10
                // ms.
                if (isReady) {
                    y = event.getY();
                    canceled.set(false);
                    getHandler().postDelayed(this, 10);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(listener!=null){
                    // Slides are reported only once run() has set the pressed state.
                    if(pressed){
                        // sliding up far enough marks the recording as canceled
                        if (event.getY() - y < -dp2px(55)) {
                            listener.tipCancelHide();
                            canceled.set(true);
                        } else {
                            listener.tipCancel();
                            canceled.set(false);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the posted start means a release within 10 ms never starts recording;
                // cancelling stops a running animator and fires its cancel and end callbacks.
                getHandler().removeCallbacks(this);
                valueAnimator.cancel();
                return true;
        }
        return false;
    }

    /**
     * Brings back the unpressed bitmap and full-size center rect; it does not touch isReady or the
     * animator.
     */
    public void restore() {
        pressed = false;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;
        centerDstRectF = getScaledRectF();
        invalidate();
    }

    /**
     * Cancels the animator, which fires the same cancel and end callbacks as a release.
     */
    public void stop() {
        valueAnimator.cancel();
    }


    /**
     * Uses the system display density and truncates; for example 3dp at density 2.75 gives 8px.
     */
    private int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }


    /**
     * Set to false by run() and back to true 500 ms after the animator cancels or ends.
     */
    boolean isReady = true;
    /**
     * Y of the last accepted ACTION_DOWN, used as the origin for the 55dp slide-up test.
     */
    private float y;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds everything after a detach has dropped the animator.
        if (valueAnimator == null) {
            init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the animator makes the next attach run init again.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // This drops the pending press start.
        removeCallbacks(this);

        // The bitmaps are recycled here, and init decodes new ones on reattach.
        if (centerBitmap != null && !centerBitmap.isRecycled()) {
            centerBitmap.recycle();
        }
        if (centerPressedBitmap != null && !centerPressedBitmap.isRecycled()) {
            centerPressedBitmap.recycle();
        }
    }

    /**
     * May be null; every callback checks it first.
     */
    IProgressView listener;

    public void setListener(IProgressView listener) {
        this.listener = listener;
    }

    // posted shortly after a press to switch to the pressed state and start the progress
    @Override
    public void run() {
        // Clearing isReady first ignores further downs while recording. The center rect is
        // recomputed before start() so the first frame after onAnimationStart shows the shrunken
        // pressed image.
        isReady = false;
        pressed = true;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;
        centerDstRectF = getScaledRectF();
        valueAnimator.start();
    }


    /**
     * Written by touch events and read in onAnimationCancel to report whether the user slid up to
     * cancel.
     */
    private AtomicBoolean canceled = new AtomicBoolean();

    /**
     * tipCancel is called while the finger stays within 55dp above the press point, and
     * tipCancelHide once it moves beyond that.
     */
    public interface IProgressView {
        void onProgressStart();

        void onProgressEnd();

        void onProgressCancel(boolean cancel);

        void tipCancelHide();

        void tipCancel();
    }
}

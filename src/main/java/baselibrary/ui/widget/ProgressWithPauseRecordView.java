/*
 * Draws a circular record button: a center bitmap, or a filled circle when no base bitmap was
 * decoded, and, while pressed, a ring track with an arc whose sweep and color follow one 0–360
 * ValueAnimator. Touch releases move through the status codes. An idle tap posts this Runnable,
 * whose run switches to recording and starts the animator. A recording tap cancels it, a play tap
 * replays the animator over the stored recording length, and a playing tap returns to play. The
 * animator listener reports start, end and cancel to the IProgressView listener only while
 * recording, and isReady and canceled are shared between touch handling, run and those callbacks.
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

import java.util.concurrent.atomic.AtomicBoolean;

public class ProgressWithPauseRecordView  extends View implements Runnable {

    private static final int STATUS_IDLE = 101; // 刚开始预览时状态
    private static final int STATUS_PLAY = 102; // 播放时状态
    private static final int STATUS_PLAYING = 103; // 点击播放后状态 按钮的状态(第一次播放)
    private static final int STATUS_RECORDING = 104; // 录制时状态

    private final int progressStartColor;
    private final int progressEndColor;
    private final int bgColor;
    private final int proressBgColor;
    private final int bgDrawableId;
    private final int bgPressedDrawableId;
    private final int bgPlayDrawableId;
    private final int bgStopDrawableId;
    private final int progressDefault;
    private final float progressWidth;
    private final float centerRadius;
    private final float width;
    private final float height;
    private final int duration;

    private RectF pRectF;

    /**
     * Extra inset on each side of the center bitmap: space while pressed and 0 otherwise, so the
     * pressed bitmap sits smaller inside the ring.
     */
    private float temp_space = 0f;

    ValueAnimator valueAnimator;
    private RectF centerDstRectF;

    /**
     * When true, onDraw also draws the ring track and the progress arc.
     */
    private boolean pressed = false;
    private float y;
    private Bitmap centerBitmap;
    private Bitmap centerPressedBitmap;

    private int mMeasureHeight;
    private int mMeasureWidth;

    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Paint centerBitmapPaint = new Paint();

    /**
     * 绘制的Bitmap
     */
    Bitmap bitmapCenter;
    /**
     * 垫片
     */
    float space = 3.0f;
    DrawFilter drawFilter;
    /**
     * 播放状态BitMap
     */
    private Bitmap centerPlayBitmap;
    /**
     * 停止状态BitMap
     */
    private Bitmap centerStopBitmap;
    private Rect centerSrcRect;
    /**
     * Current sweep in degrees, from 0 to 360, written by the animator and read by drawProgress
     * for both the arc length and its color.
     */
    private float progress;
    boolean isReady = true;
    private AtomicBoolean canceled = new AtomicBoolean();
    private int status = STATUS_IDLE;
    /**
     * Length of the last recording in milliseconds, set when the recording animator is cancelled
     * or ends; a play tap passes it to showStop.
     */
    private long realDuration = 0; // 真实录制时长

    public ProgressWithPauseRecordView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from the ProgressRecordView styleable; the array is recycled in finally
        // even if a lookup throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressRecordView);
        try {
            progressStartColor = ta.getColor(R.styleable.ProgressRecordView_prv_progress_start_color, Color.parseColor("#E83CFF"));
            progressEndColor = ta.getColor(R.styleable.ProgressRecordView_prv_progress_end_color, Color.parseColor("#732EFF"));
            bgColor = ta.getColor(R.styleable.ProgressRecordView_prv_bg_color, Color.parseColor("#732EFF"));
            proressBgColor = ta.getColor(R.styleable.ProgressRecordView_prv_progress_color, Color.parseColor("#1FFFFFFF"));
            // Each drawable defaults to the platform btn_star, so the decode checks below only
            // skip an id that resolves to 0.
            bgDrawableId = ta.getResourceId(R.styleable.ProgressRecordView_prv_bg_drawable, android.R.drawable.btn_star);
            bgPressedDrawableId = ta.getResourceId(R.styleable.ProgressRecordView_prv_bg_pressed_drawable, android.R.drawable.btn_star);
            bgPlayDrawableId = ta.getResourceId(R.styleable.ProgressRecordView_prv_bg_play_drawable, android.R.drawable.btn_star);
            bgStopDrawableId = ta.getResourceId(R.styleable.ProgressRecordView_prv_bg_stop_drawable, android.R.drawable.btn_star);
            progressDefault = ta.getInt(R.styleable.ProgressRecordView_prv_progress, 0);
            progressWidth = ta.getDimension(R.styleable.ProgressRecordView_prv_progress_width, dp2px(3));
            space = ta.getDimension(R.styleable.ProgressRecordView_prv_space_width, dp2px(3));
            centerRadius = ta.getDimension(R.styleable.ProgressRecordView_prv_center_radius, dp2px(72));
            width = ta.getDimension(R.styleable.ProgressRecordView_prv_width, dp2px(82));
            height = ta.getDimension(R.styleable.ProgressRecordView_prv_height, dp2px(82));
            // Duration is read in seconds and is multiplied by 1000 wherever it is handed to the
            // animator.
            duration = ta.getInt(R.styleable.ProgressRecordView_prv_duration, 60);
        } finally {
            ta.recycle();
        }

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

        if (bgDrawableId != 0) {
            centerBitmap = BitmapFactory.decodeResource(this.getResources(), bgDrawableId);
        }
        if (bgPressedDrawableId != 0) {
            centerPressedBitmap = BitmapFactory.decodeResource(this.getResources(), bgPressedDrawableId);
        }
        if (bgPlayDrawableId != 0) {
            centerPlayBitmap = BitmapFactory.decodeResource(this.getResources(), bgPlayDrawableId);
        }
        if (bgStopDrawableId != 0) {
            centerStopBitmap = BitmapFactory.decodeResource(this.getResources(), bgStopDrawableId);
        }
        // The source rect covers the whole base bitmap; the state methods below replace it
        // whenever they swap bitmapCenter.
        if (centerBitmap != null && centerSrcRect == null) {
            centerSrcRect = new Rect(0, 0, centerBitmap.getWidth(), centerBitmap.getHeight());
        }
        progress = progressDefault;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;

        // The animated value is the sweep angle, so a full run closes the ring.
        valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration(duration * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle and requests a redraw.
                progress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (status == STATUS_RECORDING) {
                    // Elapsed play time in milliseconds at the moment of cancel; for example, a
                    // tap 12,500 ms into a 60 s recording stores 12500.
                    realDuration = ((ValueAnimator) animation).getCurrentPlayTime();
                    if (listener != null) {
                        listener.onProgressCancel(canceled.get());
                    }
                    // isReady comes back only after 500 ms, so idle taps stay ignored for that
                    // long after a cancel.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isReady = true;
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd after onAnimationCancel, so
                // onProgressEnd follows onProgressCancel on a cancel as well as on a natural end.
                if (status == STATUS_RECORDING) {
                    super.onAnimationEnd(animation);
                    // A natural end recorded the whole duration; a cancel has already stored its time.
                    if (((ValueAnimator) animation).getAnimatedFraction() == 1f) {
                        realDuration = animation.getDuration();
                        isReady = true;
                    }
                    if (listener != null) {
                        listener.onProgressEnd();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // run sets STATUS_RECORDING before starting the animator, so this fires for
                // recordings but not for showStop replays.
                if (status == STATUS_RECORDING) {
                    if (listener != null) {
                        listener.onProgressStart();
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED keeps the previous size, which starts at 0.
        switch (widthSpecMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST ignores the offered size and asks for a fixed 116 dp.
                mMeasureWidth = dp2px(116);
                break;
            case MeasureSpec.EXACTLY:
                // super.onMeasure has already stored the exact spec size, so it is read back here.
                mMeasureWidth = getMeasuredWidth();
                break;
            default:
        }
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                mMeasureHeight = dp2px(116);
                break;
            case MeasureSpec.EXACTLY:
                mMeasureHeight = getMeasuredHeight();
                break;
            default:
        }

        // The ring rect is built only on the first measure, so later size or padding changes do
        // not move it. At density 2, 116 dp is 232 px and the default 82 dp is 164 px, giving a
        // centering offset of (232-164)/2 = 34; with a 6 px stroke and no padding the rect spans
        // 40 to 192.
        if (pRectF == null) {
            pRectF = new RectF(
                    progressWidth + getPaddingLeft() + (mMeasureWidth - width) / 2,
                    progressWidth + getPaddingTop() + (mMeasureHeight - height) / 2,
                    width - progressWidth - getPaddingRight() + (mMeasureWidth - width) / 2,
                    height - progressWidth - getPaddingBottom() + (mMeasureHeight - height) / 2
            );
        }
        // The bitmap destination is recomputed on every measure because it depends on temp_space.
        centerDstRectF = getScaledRectF();
        setMeasuredDimension(mMeasureWidth, mMeasureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawCenterBg(canvas);
        // The ring is drawn only while pressed, which is during recording and replay.
        if (pressed) {
            drawProgressBg(canvas);
            drawProgress(canvas);
        }
    }

    private void drawCenterBg(Canvas canvas) {
        // The check is on the base bitmap, but the bitmap drawn is whichever bitmapCenter the
        // current state chose. The fallback circle with 72 dp at density 2 and a 6 px stroke has
        // radius 144/2 - 6/2 = 69 px.
        if (centerBitmap == null) {
            canvas.drawCircle((getMeasuredWidth() >> 1) + getPaddingLeft(), (getMeasuredHeight() >> 1) + getPaddingTop(), centerRadius / 2 - progressWidth / 2, centerPaint);
        } else {
            canvas.drawBitmap(bitmapCenter, centerSrcRect, centerDstRectF, centerBitmapPaint);
        }
    }

    private void drawProgress(Canvas canvas) {
        progressPaint.setColor(getGradient(progress / 360f, progressStartColor, progressEndColor));
        // The sweep starts at -90 degrees, the top, and runs clockwise by progress degrees.
        canvas.drawArc(pRectF, -90, progress, false, progressPaint);
    }

    private void drawProgressBg(Canvas canvas) {
        // A start of 270 degrees is the same top point as -90, so the full track lies under the
        // progress arc.
        canvas.drawArc(pRectF, 270, 360, false, bgPaint);
    }

    /**
     * 获取渐变中间色
     *
     * @param fraction   渐变进度
     * @param startValue 开始值
     * @param endValue   结束值
     */
    private int getGradient(float fraction, int startValue, int endValue) {
        // Only values above 1 are clamped; the animator starts at 0, so the fraction does not go
        // negative here.
        if (fraction > 1f) {
            fraction = 1f;
        }
        int alphaStart = Color.alpha(startValue);
        int red1 = Color.red(startValue);
        int green1 = Color.green(startValue);
        int blue1 = Color.blue(startValue);

        int alphaEnd = Color.alpha(endValue);
        int red2 = Color.red(endValue);
        int green2 = Color.green(endValue);
        int blue2 = Color.blue(endValue);

        int alphaDifference = alphaEnd - alphaStart;
        int redDifference = red2 - red1;
        int greenDifference = green2 - green1;
        int blueDifference = blue2 - blue1;
        // Each channel is interpolated linearly and truncated; for example, a red of 200 moving to
        // 100 at fraction 0.5 gives 150.
        int curA = (int) (alphaStart + fraction * alphaDifference);
        int curR = (int) (red1 + fraction * redDifference);
        int curG = (int) (green1 + fraction * greenDifference);
        int curB = (int) (blue1 + fraction * blueDifference);
        return Color.argb(curA, curR, curG, curB);
    }

    private RectF getScaledRectF() {
        // Uses the same centering as the ring rect, inset further by temp_space; with the numbers
        // above and a 6 px space the destination spans 46 to 186.
        return new RectF(
                getPaddingLeft() + temp_space + progressWidth + (mMeasureWidth - width) / 2,
                getPaddingTop() + temp_space + progressWidth + (mMeasureHeight - height) / 2,
                width - temp_space - progressWidth - getPaddingRight() + (mMeasureWidth - width) / 2,
                height - temp_space - progressWidth - getPaddingBottom() + (mMeasureHeight - height) / 2
        );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // These four actions go straight to onTouchEvent and are consumed without the base View
        // dispatch; any other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            onTouchEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture can also start
                // or stop a recording.
                if (status == STATUS_IDLE) {
                    if (!isReady) {
                        return false;
                    }
                    y = event.getY();
                    // Recording starts in run after a 10 ms delay; the recording branch and detach
                    // remove this pending callback.
                    getHandler().postDelayed(this, 10);
                } else if (status == STATUS_PLAY) {
                    // Replays the ring over the last recording length.
                    showStop(realDuration);
                    listener.onClickPlay();
                } else if (status == STATUS_PLAYING) {
                    showPlay();
                    listener.onClickStop();
                } else if (status == STATUS_RECORDING) {
                    getHandler().removeCallbacks(this);
                    // The cancel goes through the animator listener, which stores realDuration and
                    // reports onProgressCancel with whatever canceled holds; run leaves it false.
                    valueAnimator.cancel();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 恢复首次预览状态
     */
    public void restore() {
        status = STATUS_IDLE;
        pressed = false;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;
        // Here bitmapCenter is centerBitmap, so this requires the base bitmap to have been
        // decoded.
        centerSrcRect = new Rect(0, 0, bitmapCenter.getWidth(), bitmapCenter.getHeight());
        centerDstRectF = getScaledRectF();
        postInvalidate();
    }

    public void showPlay() {
        status = STATUS_PLAY;
        pressed = false;
        // pressed is false, so the ring is hidden and the play bitmap fills the whole inner rect.
        bitmapCenter = centerPlayBitmap;
        centerSrcRect = new Rect(0, 0, centerPlayBitmap.getWidth(), centerPlayBitmap.getHeight());
        temp_space = 0f;
        centerDstRectF = getScaledRectF();
        postInvalidate();
    }

    /**
     * The duration here is in milliseconds; run puts the recording length back on the animator.
     */
    public void showStop(long duration) {
        status = STATUS_PLAYING;
        pressed = true;
        bitmapCenter = centerStopBitmap;
        temp_space = space;
        centerSrcRect = new Rect(0, 0, centerStopBitmap.getWidth(), centerStopBitmap.getHeight());
        centerDstRectF = getScaledRectF();
        postInvalidate();
        valueAnimator.setDuration(duration);
        // The replay reuses the shared animator and leaves this duration on it, so run must reset
        // it before the next recording.
        valueAnimator.start();
    }

    /**
     * Switches to recording status and the stop bitmap; run has already set pressed and the
     * destination rect.
     */
    private void showRecordStop() {
        status = STATUS_RECORDING;
        bitmapCenter = centerStopBitmap;
        centerSrcRect = new Rect(0, 0, centerStopBitmap.getWidth(), centerStopBitmap.getHeight());
        postInvalidate();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, but only the four status codes are handled by touch and by the animator
     * listener.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void stop() {
        valueAnimator.cancel();
    }

    private int dp2px(float dpVal) {
        // Uses the system display density and truncates; for example, 3 dp at density 2.75 gives 8
        // px.
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            // The flag is set before cancelling so the listener sees this as a non-user cancel.
            canceled.set(true);
            valueAnimator.cancel();
        }
        getHandler().removeCallbacks(this);
    }

    /**
     * The first three callbacks come from the animator while recording, and the last two from taps
     * in the playing and play states.
     */
    public interface IProgressView {

        void onProgressStart();

        void onProgressEnd();

        void onProgressCancel(boolean canceled);

        void onClickStop();

        void onClickPlay();

    }

    IProgressView listener;

    public void setListener(IProgressView listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clears the flag so that a cancel by tap reports false.
        canceled.set(false);
        // isReady blocks new idle taps until the recording ends, or 500 ms after it is cancelled.
        isReady = false;
        pressed = true;
        bitmapCenter = pressed ? centerPressedBitmap : centerBitmap;
        temp_space = pressed ? space : 0;
        centerDstRectF = getScaledRectF();
        showRecordStop();
        // Restores the full recording length, since showStop may have left a replay duration on
        // the shared animator.
        valueAnimator.setDuration(duration * 1000);
        valueAnimator.start();
    }

    public void cancelProgress() {
        // Makes the listener's onProgressCancel report true, though the animator listener reports
        // only while recording.
        canceled.set(true);
        // The handler can be null when the view is detached.
        if (getHandler() != null)
            getHandler().removeCallbacks(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

}

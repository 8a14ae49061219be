// Stand-in for the SVGA player's SVGAImageView: an ImageView that steps an SVGADrawable's frames on the main looper and reports them.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;
    private int startFrame, endFrame, frame, loopsDone;
    private boolean reverse;
    private int run;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) readAttrs(attrs);
    }

    /** app:source (asset), app:autoPlay (default true), app:loopCount, app:clearsAfterStop - see values/stubs.xml. */
    private void readAttrs(AttributeSet attrs) {
        String source = null;
        boolean autoPlay = true;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("source".equals(name)) source = attrs.getAttributeValue(i);
            else if ("autoPlay".equals(name)) autoPlay = attrs.getAttributeBooleanValue(i, true);
            else if ("loopCount".equals(name)) loops = attrs.getAttributeIntValue(i, 0);
            else if ("clearsAfterStop".equals(name)) clearsAfterStop = attrs.getAttributeBooleanValue(i, true);
        }
        if (source == null || source.isEmpty()) return;
        final boolean play = autoPlay;
        new SVGAParser(getContext()).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                if (play) startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Number of times to play; 0 plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isAnimating() {
        return animating;
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    /** Plays every frame; does nothing when no SVGADrawable is set. */
    public void startAnimation() {
        startAnimation(null, false);
    }

    public void startAnimation(SVGARange range, boolean reverse) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        handler.removeCallbacks(tick);
        run++;
        int frames = drawable.getVideoItem().getFrames();
        startFrame = range == null ? 0 : Math.max(0, Math.min(range.getLocation(), frames - 1));
        endFrame = range == null ? frames - 1 : Math.max(startFrame, Math.min(range.getLocation() + range.getLength(), frames) - 1);
        this.reverse = reverse;
        loopsDone = 0;
        animating = true;
        drawable.setCleared(false);
        int current = run;
        showFrame(reverse ? endFrame : startFrame);
        if (animating && run == current) handler.postDelayed(tick, frameDelay());
    }

    private long frameDelay() {
        SVGADrawable drawable = svgaDrawable();
        int fps = drawable == null ? 20 : drawable.getVideoItem().getFPS();
        return Math.max(1, 1000 / fps);
    }

    /**
     * Only records the frame and reports onStep; the drawable is never told the frame, so the
     * picture stays the same. The SVGA player's view redraws its drawable at every frame it steps
     * to.
     */
    private void showFrame(int f) {
        frame = f;
        if (callback != null) {
            int done = reverse ? endFrame - f + 1 : f - startFrame + 1;
            callback.onStep(f, (double) done / (endFrame - startFrame + 1));
        }
    }

    private void nextFrame() {
        if (!animating) return;
        if (svgaDrawable() == null) {
            animating = false;
            return;
        }
        int next = reverse ? frame - 1 : frame + 1;
        if (next < startFrame || next > endFrame) {
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                animating = false;
                if (clearsAfterStop) svgaDrawable().setCleared(true);
                if (callback != null) callback.onFinished();
                return;
            }
            int current = run;
            if (callback != null) callback.onRepeat();
            // The callback may have stopped or restarted playback.
            if (!animating || run != current) return;
            next = reverse ? endFrame : startFrame;
        }
        int current = run;
        showFrame(next);
        if (animating && run == current) handler.postDelayed(tick, frameDelay());
    }

    /** Stops on the current frame and reports onPause. */
    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        run++;
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) drawable.setCleared(clear);
    }

    /** Shows one frame; with andPlay, plays on from it to the last frame. */
    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        pauseAnimation();
        int frames = drawable.getVideoItem().getFrames();
        int f = Math.max(0, Math.min(frame, frames - 1));
        drawable.setCleared(false);
        if (andPlay) {
            startAnimation(new SVGARange(f, frames - f), false);
        } else {
            startFrame = 0;
            endFrame = frames - 1;
            reverse = false;
            showFrame(f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        animating = false;
    }
}

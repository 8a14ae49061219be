// Stand-in for the SVGA player's SVGADrawable: no vector renderer, it draws one plain frame (the file's first image or a filled shape).
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        paint.setColor(0xFFFFB74D);
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) return;
        RectF bounds = new RectF(getBounds());
        if (videoItem.getImage() != null) {
            canvas.drawBitmap(videoItem.getImage(), null, bounds, paint);
        } else {
            // With no image, this stub fills the bounds with a rounded square in the fixed colour
            // set in the constructor; the SVGA player draws nothing of the kind and instead
            // renders the file's sprites for the current frame.
            float r = Math.min(bounds.width(), bounds.height()) / 4;
            canvas.drawRoundRect(bounds, r, r, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem.getWidth() > 0 ? (int) videoItem.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem.getHeight() > 0 ? (int) videoItem.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

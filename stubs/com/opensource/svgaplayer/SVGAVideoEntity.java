// Stand-in for the SVGA player's SVGAVideoEntity: what the stand-in reads from an .svga file (size, fps, frames, first image).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {
    private final float width;
    private final float height;
    private final int fps;
    private final int frames;
    private final Bitmap image;

    SVGAVideoEntity(float width, float height, int fps, int frames, Bitmap image) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.image = image;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The first image found in the file, shown as the plain frame; may be null. */
    public Bitmap getImage() {
        return image;
    }
}

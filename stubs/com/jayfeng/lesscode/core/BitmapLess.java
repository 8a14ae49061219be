// Stands in for lesscode's BitmapLess (com.jayfeng.lesscode.core): bitmap decode and scale.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLess {
    private BitmapLess() {
    }

    /** Decodes the resource's raw bytes at their own size (no density scaling). */
    public static Bitmap $raw(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Scales src to width x height; when recycle is true the source is recycled afterwards. */
    public static Bitmap $scale(Bitmap src, int width, int height, boolean recycle) {
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        if (recycle && scaled != src) {
            src.recycle();
        }
        return scaled;
    }
}

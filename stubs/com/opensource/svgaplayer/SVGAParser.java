// Stand-in for the SVGA player's SVGAParser: reads size, fps, frames and the first image of an .svga file (the 1.x zip form, which the placeholders use).
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        WORKER.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    /** cacheKey is accepted for the caller's sake; every call decodes the stream itself. */
    public void decodeFromInputStream(final InputStream inputStream, String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream) {
        WORKER.execute(() -> {
            SVGAVideoEntity entity;
            try {
                entity = parse(readAll(inputStream));
            } catch (IOException | RuntimeException e) {
                entity = null;
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            deliver(entity, callback);
        });
    }

    private static void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Null (or IOException) when the data is not a playable SVGA file; fps and frames must be positive. */
    static SVGAVideoEntity parse(byte[] data) throws IOException {
        Movie movie = new Movie();
        // Only the zip form is read here, so any other data ends with null and the callback's
        // onError, including the 2.x format that the SVGA player also decodes.
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (name.endsWith("movie.spec")) {
                    readSpec(new String(readAll(zip), StandardCharsets.UTF_8), movie);
                } else if (name.endsWith(".png") && movie.image == null) {
                    byte[] png = readAll(zip);
                    movie.image = BitmapFactory.decodeByteArray(png, 0, png.length);
                }
            }
        }
        if (movie.fps <= 0 || movie.frames <= 0) return null;
        return new SVGAVideoEntity(movie.width, movie.height, movie.fps, movie.frames, movie.image);
    }

    private static final class Movie {
        float width, height;
        int fps, frames;
        Bitmap image;
    }

    private static void readSpec(String json, Movie movie) throws IOException {
        try {
            JSONObject m = new JSONObject(json).getJSONObject("movie");
            JSONObject box = m.optJSONObject("viewBox");
            if (box != null) {
                movie.width = (float) box.optDouble("width", 0);
                movie.height = (float) box.optDouble("height", 0);
            }
            movie.fps = m.optInt("fps", 0);
            movie.frames = m.optInt("frames", 0);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

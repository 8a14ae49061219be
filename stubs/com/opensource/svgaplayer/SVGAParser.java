// Stand-in for the SVGA player's SVGAParser: reads size, fps, frames and the first image of an .svga file (1.x zip or 2.x protobuf).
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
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
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (name.endsWith("movie.binary")) {
                    readMovieEntity(readAll(zip), movie);
                } else if (name.endsWith("movie.spec")) {
                    readSpec(new String(readAll(zip), StandardCharsets.UTF_8), movie);
                } else if (name.endsWith(".png") && movie.image == null) {
                    byte[] png = readAll(zip);
                    movie.image = BitmapFactory.decodeByteArray(png, 0, png.length);
                }
            }
        } else {
            readMovieEntity(inflate(data), movie);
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

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** MovieEntity: 2 = params {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames}, 3 = images map {1 key, 2 bytes}. */
    private static void readMovieEntity(byte[] bytes, Movie movie) throws IOException {
        ProtoReader r = new ProtoReader(bytes);
        while (r.more()) {
            int tag = (int) r.varint();
            int field = tag >>> 3;
            if (field == 2 && (tag & 7) == 2) {
                ProtoReader p = new ProtoReader(r.bytes());
                while (p.more()) {
                    int t = (int) p.varint();
                    switch (t >>> 3) {
                        case 1: movie.width = p.float32(t); break;
                        case 2: movie.height = p.float32(t); break;
                        case 3: movie.fps = (int) p.varint(); break;
                        case 4: movie.frames = (int) p.varint(); break;
                        default: p.skip(t);
                    }
                }
            } else if (field == 3 && (tag & 7) == 2 && movie.image == null) {
                ProtoReader entry = new ProtoReader(r.bytes());
                while (entry.more()) {
                    int t = (int) entry.varint();
                    if (t >>> 3 == 2 && (t & 7) == 2) {
                        byte[] png = entry.bytes();
                        movie.image = BitmapFactory.decodeByteArray(png, 0, png.length);
                    } else {
                        entry.skip(t);
                    }
                }
            } else {
                r.skip(tag);
            }
        }
    }

    private static final class ProtoReader {
        private final byte[] b;
        private int pos;

        ProtoReader(byte[] b) {
            this.b = b;
        }

        boolean more() {
            return pos < b.length;
        }

        long varint() throws IOException {
            long v = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= b.length) throw new IOException("truncated varint");
                int x = b[pos++];
                v |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) return v;
            }
            throw new IOException("bad varint");
        }

        byte[] bytes() throws IOException {
            int len = (int) varint();
            if (len < 0 || pos + len > b.length) throw new IOException("truncated field");
            byte[] out = new byte[len];
            System.arraycopy(b, pos, out, 0, len);
            pos += len;
            return out;
        }

        float float32(int tag) throws IOException {
            if ((tag & 7) != 5) {
                skip(tag);
                return 0;
            }
            if (pos + 4 > b.length) throw new IOException("truncated float");
            float f = ByteBuffer.wrap(b, pos, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
            pos += 4;
            return f;
        }

        void skip(int tag) throws IOException {
            switch (tag & 7) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: bytes(); break;
                case 5: pos += 4; break;
                default: throw new IOException("unknown wire type " + (tag & 7));
            }
            if (pos > b.length) throw new IOException("truncated field");
        }
    }
}

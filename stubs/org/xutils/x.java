// Stands in for xUtils3's x (org.xutils): x.http().get downloads a URL to a file with progress callbacks.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class x {
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static final class HttpManager {
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final Handler main = new Handler(Looper.getMainLooper());

        private HttpManager() {
        }

        /**
         * GETs params' URL into its save file on a worker thread. Callbacks run on the main thread:
         * onWaiting, onStarted, onLoading while bytes arrive, then onSuccess(file) or onError, then onFinished.
         */
        public void get(final RequestParams params, final Callback.ProgressCallback<File> callback) {
            // xUtils3's get returns a Callback.Cancelable, but nothing here can cancel a request,
            // so onCancelled is never called.
            main.post(callback::onWaiting);
            executor.execute(() -> {
                try {
                    File file = download(params, callback);
                    main.post(() -> callback.onSuccess(file));
                } catch (IOException | RuntimeException e) {
                    // This stub always passes isOnCallback as false and does not catch a throw
                    // from onSuccess; xUtils3 passes true to onError when the throw came from a
                    // callback.
                    main.post(() -> callback.onError(e, false));
                }
                main.post(callback::onFinished);
            });
        }

        private File download(RequestParams params, Callback.ProgressCallback<File> callback) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(params.getUri()).openConnection();
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    // A non-2xx status gives a plain IOException in this stub, whereas xUtils3
                    // gives an HttpException that holds the status code.
                    throw new IOException("HTTP " + code + " for " + params.getUri());
                }
                main.post(callback::onStarted);
                File file = params.getSaveFilePath() != null
                        ? new File(params.getSaveFilePath())
                        : File.createTempFile("xutils", ".download");
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                final long total = conn.getContentLengthLong();
                long current = 0;
                long reported = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        // report at most once per percent (or per 64 KB when the size is unknown)
                        long step = total > 0 ? current * 100 / total : current / 65536;
                        if (step != reported) {
                            reported = step;
                            final long now = current;
                            main.post(() -> callback.onLoading(total, now, true));
                        }
                    }
                }
                return file;
            } finally {
                conn.disconnect();
            }
        }
    }
}

// Stands in for AppUpdater (com.king.app.updater): downloads an update APK with progress callbacks, then asks to install it.
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppUpdater {
    /** APKs are saved in cacheDir/apk and shared through the FileProvider "<package>.fileProvider". */
    public static final String APK_DIR = "apk";
    private static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<>());

    private final Context context;
    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;

    public AppUpdater(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Downloads on a worker thread; callbacks run on the main thread; a finished APK is offered to the installer. */
    public void start() {
        if (!DOWNLOADING.add(url)) {
            if (callback != null) {
                callback.onDownloading(true);
            }
            return;
        }
        if (callback != null) {
            callback.onDownloading(false);
            callback.onStart(url);
        }
        // Downloads on a plain thread in this process with no notification, whereas the library
        // runs the download in a service that can show progress in a notification.
        new Thread(() -> {
            try {
                File file = download();
                main.post(() -> {
                    if (callback != null) {
                        callback.onFinish(file);
                    }
                    install(file);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            } finally {
                DOWNLOADING.remove(url);
            }
        }, "AppUpdater").start();
    }

    private File download() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File dir = new File(context.getCacheDir(), APK_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(dir, name != null && name.endsWith(".apk") ? name : context.getPackageName() + ".apk");
            final int total = conn.getContentLength();
            int current = 0;
            int percent = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    int now = total > 0 ? (int) (current * 100L / total) : percent;
                    // Only percent changes are reported here, so isChange is always true; the
                    // library reports every chunk and passes false when the percent has not moved.
                    if (now != percent && callback != null) {
                        percent = now;
                        final int progress = current;
                        main.post(() -> callback.onProgress(progress, total, true));
                    }
                }
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static class Builder {
        private String url;

        /** Spelled as the callers spell it. */
        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, url);
        }
    }
}

// Stands in for AppUpdater's UpdateCallback (com.king.app.updater.callback): download progress of the update APK.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    /** isDownloading: a download of this URL was already running, so no new one started. */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /** progress and total are in bytes; isChange tells the whole percent moved. */
    void onProgress(int progress, int total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}

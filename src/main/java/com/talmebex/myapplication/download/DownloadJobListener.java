/*
 * Receives a DownloadJob's state changes and progress on the main thread.
 */
package com.talmebex.myapplication.download;

public interface DownloadJobListener {

	/** state 4: done, 5: failed */
	void onDownloadStateChanged(DownloadJob job, int state);

	void onDownloading(DownloadJob job);
}

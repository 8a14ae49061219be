/*
 * Downloads one URL to a file and keeps its table row current. start() inserts the row, tells the
 * listener, and runs download() on a new thread; if that thread ends without cancel() having been
 * called, it stores DONE or FAILED and tells the listener again. Every listener call is posted
 * through mainHandler with the state captured when posted. cancelled is volatile because the UI
 * thread sets it while the worker reads it in the copy loop; a cancelled job's row keeps its last
 * stored state.
 */
package com.talmebex.myapplication.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talmebex.myapplication.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: a row of the download table (DownloadManager), fetched on its own thread into
 * "<file>.tmp" and renamed onto file when complete. The listener hears of it on the main thread.
 */
public class DownloadJob {
	public static final int STATE_DOWNLOADING = 1;
	public static final int STATE_DONE = 4;
	public static final int STATE_FAILED = 5;

	int id;
	String name;
	String url;
	File file;
	long totalSize;
	long downloadedSize;
	int state;
	int mode;
	int type;
	String attach2; // 安装包的包名
	private Context context;
	private DownloadJobListener listener;
	private volatile boolean cancelled;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public DownloadJob(Context context, String url, File file, int mode) {
		this.context = context;
		this.url = url;
		this.file = file;
		this.mode = mode;
	}

	/** type 1: the update of this app, reported by DownApkListenerImpl to handler */
	public void setType(int type, Handler handler) {
		this.type = type;
		if (type == 1) {
			listener = new DownApkListenerImpl(context, handler);
			attach2 = context.getPackageName();
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public void start() {
		// Reset so that a job started again after cancel() downloads instead of stopping at once.
		cancelled = false;
		state = STATE_DOWNLOADING;
		// Must run before the thread starts, because addDownload assigns the id that
		// updateDownload later uses to find the row.
		DownloadManager.getInstance(context).addDownload(this);
		notifyListener(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = download();
				if (cancelled) {
					return;
				}
				state = ok ? STATE_DONE : STATE_FAILED;
				DownloadManager.getInstance(context).updateDownload(DownloadJob.this);
				notifyListener(true);
			}
		}).start();
	}

	public void cancel() {
		cancelled = true;
	}

	private boolean download() {
		// Partial data goes to .tmp, so file is only written by the final rename; the finally
		// block deletes the .tmp on every path, and after a rename it is already gone.
		File tmp = new File(file.getPath() + ".tmp");
		HttpURLConnection conn = null;
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// getContentLength gives -1 when no length is sent, and getProgress then reports 0.
			totalSize = conn.getContentLength();
			downloadedSize = 0;
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(tmp);
			byte[] buffer = new byte[4096];
			int len;
			try {
				// Checking cancelled before each read stops the copy within one read of cancel().
				while (!cancelled && (len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					downloadedSize += len;
					// Posts one progress message per chunk of up to 4096 bytes; once cancelled,
					// the posted runnable skips them.
					notifyListener(false);
				}
			} finally {
				out.close();
				in.close();
			}
			// A cancelled copy returns false, but run() returns before storing it.
			return !cancelled && tmp.renameTo(file);
		} catch (Exception e) {
			Logger.d("download failed: " + e);
			return false;
		} finally {
			tmp.delete();
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** the listener hears each state (downloading first) and, in between, the progress */
	private void notifyListener(final boolean stateChanged) {
		if (listener == null) {
			return;
		}
		final int stateNow = state;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (stateChanged) {
					listener.onDownloadStateChanged(DownloadJob.this, stateNow);
				} else if (!cancelled) {
					listener.onDownloading(DownloadJob.this);
				}
			}
		});
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

	public Context getContext() {
		return context;
	}

	/** 0 to 100 */
	public int getProgress() {
		// Example: 1500 of 6000 bytes gives 1500*100/6000 = 25; multiplying first keeps integer
		// division from truncating to 0.
		return totalSize > 0 ? (int) (downloadedSize * 100 / totalSize) : 0;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public String getAttach2() {
		return attach2;
	}
}

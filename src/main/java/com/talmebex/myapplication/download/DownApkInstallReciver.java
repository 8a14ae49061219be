/*
 * Clears finished downloads once their app is installed. On a package added or replaced broadcast,
 * it compares the package against attach2 of each job from DownloadManager and, on a match,
 * cancels the notification with the job's id and deletes the download.
 */
package com.talmebex.myapplication.download;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talmebex.myapplication.util.Logger;

import java.util.List;

public class DownApkInstallReciver extends BroadcastReceiver {

	private DownloadManager instane;

	private List<DownloadJob> allJobs;

	private String packageName;

	private NotificationManager manager;

	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		Logger.d("接收到广播");
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
				|| intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
			manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Kept in a field so isInstall can compare each job against it.
			packageName = intent.getDataString();
			Logger.d("packageName" + packageName);
			instane = DownloadManager.getInstance(context);
			allJobs = instane.getAllDownloads();
			isInstall(allJobs);
		}

	}

	private synchronized void isInstall(List<DownloadJob> downs) {
		int size = downs.size();
		for (int i = 0; i < size; i++) {
			DownloadJob job = downs.get(i);
			Logger.d("packagejob:" + job.getAttach2());
			// getDataString gives the form "package:<name>", so attach2 "com.x.game" matches
			// "package:com.x.game".
			if (("package:" + job.getAttach2()).equals(packageName)) {
				manager.cancel(job.getId());
				instane.deleteDownload(job);
				Logger.d("is our package ");
			} else {
				Logger.d("not our package");
			}
		}
	}
}

/*
 * Turns a download job's state changes and progress into status-bar notifications and Handler
 * messages, all keyed by the job id. State 5 sends -9999 and a warning; state 4 sends -8888, posts
 * a notification whose tap opens the APK in the installer, and starts installation at once.
 * Progress messages carry the percentage as what. Every method but the constructor is synchronized
 * on the instance, since they share the manager and notification fields.
 */
package com.talmebex.myapplication.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.Utils;

public class DownApkListenerImpl implements DownloadJobListener {

	private Notification notification;
	private Context mContext;
	private int progress = 0;
	private NotificationManager manager;
	private PendingIntent contentIntent;
	/**
	 * Counts progress notifications posted, not percent; the throttle in onDownloading compares
	 * progress with it.
	 */
	private int downloadCount = 0;
	private Handler call;

	public DownApkListenerImpl(Context context, Handler handler) {
		mContext = context;
		call = handler;
	}

	@Override
	public synchronized void onDownloadStateChanged(DownloadJob job, int state) {
		manager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		switch (state) {
		case 5:// 下载失败
			if (call != null) {
				call.sendEmptyMessage(-9999);
			}
			// The progress notification uses the same id, so it is cleared before the final one
			// replaces it.
			manager.cancel(job.getId());
			showNotification(job, job.getName(), job.getName() + "下载失败",
					"请检查您的网络配置！", job.getId(),
					android.R.drawable.stat_sys_warning);
			break;
		case 4:// 下载完成
			if (call != null) {
				call.sendEmptyMessage(-8888);
			}
			manager.cancel(job.getId());
			Logger.d("路径------------->" + job.getFile().getAbsolutePath());
			showNotification(job, job.getName(), job.getName() + "下载完成",
					"点击安装,图标自动消失", job.getId(),
					android.R.drawable.stat_sys_upload_done);
			Utils.installPackage(job.getContext(), job.getFile());
			break;

		}
	}

	private synchronized void showNotification(DownloadJob job, String ticker,
			String title, String text, int id, int iconId) {
		if (iconId == android.R.drawable.stat_sys_upload_done) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.fromFile(job.getFile()),
					"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			contentIntent = PendingIntent.getActivity(mContext, 1, intent, 0);
		} else {
			contentIntent = PendingIntent.getActivity(mContext, 0, new Intent(),
					0);
		}

		notification = new Notification.Builder(mContext).setTicker(ticker)
				.setContentTitle(title).setContentText(text)
				.setSmallIcon(iconId).setWhen(System.currentTimeMillis())
				.setContentIntent(contentIntent).build();
		// Failure notices clear when tapped; progress and done notices get FLAG_NO_CLEAR, which
		// replaces any flags the builder set.
		if (iconId == android.R.drawable.stat_sys_warning) {
			notification.flags = Notification.FLAG_AUTO_CANCEL;
		} else {
			notification.flags = Notification.FLAG_NO_CLEAR;
		}
		manager.notify(id, notification);
	}

	@Override
	public synchronized void onDownloading(DownloadJob job) {
		progress = job.getProgress();
		// The first call always posts; later ones need progress under 100 and above downloadCount
		// + 1. With downloadCount 3, progress 50 posts (49 > 3), and each later call at 50 posts
		// again until downloadCount reaches 49.
		if ((progress < 100 || downloadCount == 0)
				&& (downloadCount == 0 || progress - 1 > downloadCount)) {

			downloadCount++;

			showNotification(job, job.getName(), job.getName() + "正在下载",
					progress + "%", job.getId(),
					android.R.drawable.stat_sys_download);
			if(call!=null){
				Message msg = new Message();
				msg.what = progress;
				msg.obj = new long[]{job.getDownloadedSize(), job.getTotalSize()};
				call.sendMessage(msg);
			}
		}

	}

}

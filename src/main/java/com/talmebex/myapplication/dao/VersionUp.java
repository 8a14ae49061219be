/*
 * Checks the server for a newer app version, shows its details and, on the user's click, downloads
 * and installs the APK. update runs the check on a new thread and reports to callbackHandler: -2
 * for no network or no answer, the caller's what when no update is needed. Otherwise message 999
 * takes the VersionUpdate to a handler that shows the details dialog, whose click runs
 * downloadAndUpdateVersion. That method installs a saved APK or starts a DownloadJob reporting to
 * mhander. The dialog, detialDialog and db fields carry state between these steps.
 */
package com.talmebex.myapplication.dao;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talmebex.myapplication.download.DownloadJob;
import com.talmebex.myapplication.entity.VersionUpdate;
import com.talmebex.myapplication.util.FileUtils;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.Utils;
import com.talmebex.myapplication.view.DialogHelper;
import com.talmebex.myapplication.view.UpdateDialog;
import com.talmebex.myapplication.view.UpdateProgressDialog;

import java.io.File;

public class VersionUp {

	Handler callbackHandler = null;
	Activity context = null;
	UpdateProgressDialog dialog;
	UpdateDialog detialDialog = null;
	DownloadJob db = null;
	// 中转下载线程返回的消息
	private Handler mhander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == -8888) {// 下载完成
				dialog.dismiss();
			} else if (msg.what == -9999) {// 下载不成功
				// The job is cancelled before the dialog closes, and the caller then gets -2, the
				// same code update uses for a network failure.
				if (db != null) {
					db.cancel();
				}
				dialog.dismiss();
				if (callbackHandler != null) {
					callbackHandler.sendEmptyMessage(-2);
				}
			} else {// 下载进度
				// Any other what is taken as a progress value, with obj expected to be a long[].
				int progress = msg.what;
				dialog.setProgress(progress);
				long[] msgs = (long[]) msg.obj;
				dialog.setStatusMessage(msgs);
			}
		}
	};
	public VersionUp(Handler callbackHandler, Activity context ){
		this.callbackHandler = callbackHandler;
		this.context = context;
	}
	public void update(final int what){
		if (!NetworkImpl.isNetworkConnected(context)) {
			Utils.toastInfo(context, "网络连接失败，请检查网络设置");
			callbackHandler.sendEmptyMessage(-2);
			return;
		}
		final Handler hander = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only 999, posted by the checking thread with a VersionUpdate in obj, is handled.
				if (msg.what == 999) {
					final VersionUpdate sup = (VersionUpdate) msg.obj;
					detialDialog = DialogHelper.showUpdateDialog(
							context, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									
									downloadAndUpdateVersion(sup, callbackHandler, context);
									detialDialog.dismiss();
								}
							});
					detialDialog.setDetailText(sup.introduction);
				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				VersionUpdate update = GetDataImpl.getInstance(context).checkUpdate();
				if (update == null) {
					// This runs on the worker thread, so the toast is moved to the UI thread; the
					// Handler message can be sent from here directly.
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Utils.toastInfo(context, "网络连接失败，请检查网络设置");
						}
					});
					callbackHandler.sendEmptyMessage(-2);
					return;
				}
				// 如果不需要更新
				if (update.flag == 0) {
					callbackHandler.sendEmptyMessage(what);
					return;
				}
				
				Message message = new Message();
				message.what = 999;
				message.obj = update;
				hander.sendMessage(message);
			}
		}).start();
	}
	
	// 下载并更新应用逻辑
		private void downloadAndUpdateVersion(final VersionUpdate up , final Handler mHandler, final Activity activity) {
			// The progress dialog is built once and reused; its button acts only when a job exists
			// and forceUpdate is 0, and then reports -1.
			if (dialog == null) {
				dialog = DialogHelper.showUpdateProgress(activity);
				dialog.setOnClickLinstener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (db != null && up.forceUpdate == 0) {
							db.cancel();
							dialog.dismiss();
							mHandler.sendEmptyMessage(-1);
						}
					}
				});
			} else {
				dialog.show();
			}
			StringBuffer tmpUrl = new StringBuffer(up.apkUrl);
			String filename = tmpUrl
					.delete(0, tmpUrl.lastIndexOf("/")).toString();
			// 得到保存下载文件的File
			File file = FileUtils.getSavedApkFile(activity.getPackageName(),
					Utils.getNumber(filename), up.apkUrl);
			if (file == null) {
				Utils.toastInfo(activity,
						"您手机没有挂载SDcard，没法保存下载内容！\n如果您手机正在连接着USB，可以试试断开USB连接，然后重新下载！");
				dialog.dismiss();
				mHandler.sendEmptyMessage(-1);
				return;
			}
			Logger.d(file.getAbsolutePath());
			// An APK already saved at this path is installed without downloading it again.
			if (file.exists()) {
				dialog.dismiss();
				Utils.installPackage(activity, file);
			} else {
				// 如果APK以前没有下载过
				db = new DownloadJob(activity, up.apkUrl, file,
						1);
				db.setType(1, mhander);
				db.setName(up.apkName);
				db.start();

			}
		}

}

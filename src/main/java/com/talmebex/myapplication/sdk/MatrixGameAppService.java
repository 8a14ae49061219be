/*
 * A foreground service with a placeholder notification, plus static state shared by the SDK: the
 * current session, parsed basic data, login flag, order type, channel list and customer-service
 * fields. parseBasicData replaces basicDate from a JSON response. autoLoginUser fills mSession
 * from the best available stored account. MatrixGameSDKManager reads mSession, isLogin and
 * basicDate to decide what it may do.
 */
package com.talmebex.myapplication.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.talmebex.myapplication.entity.BasicDate;
import com.talmebex.myapplication.entity.ChannelMessage;
import com.talmebex.myapplication.entity.Session;
import com.talmebex.myapplication.entity.TSession;
import com.talmebex.myapplication.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MatrixGameAppService extends Service {
	/** 当前登录的用户对象 */
	public static Session mSession;
	public static BasicDate basicDate;

	public static boolean isLogin;// SDK登录状态
	public static int orderType = 1;

	public static ChannelMessage[] mChannelMessages;
	public static String customerServiceHotline;
	public static String customerServiceQQ;

	public static String topicTitle;
	public static String topicDes;

	/**
	 * Null or empty input leaves the previous basicDate in place, and malformed JSON is logged
	 * without changing it.
	 */
	public static void parseBasicData(String responseJson) {
		if (responseJson != null && !"".equals(responseJson)) {
			try {
				JSONObject jsonObject = new JSONObject(responseJson);
				basicDate = new BasicDate();
				basicDate.parseJson(jsonObject);
			} catch (JSONException e) {
				Log.e("MatrixGameAppService", "parseBasicData failed", e);
			}
		}
	}

	/** 初始化之前session的对象数据 */
	protected static void autoLoginUser(Context cxt) {
		TSession tSession = TSession.getInstance(cxt);
		mSession = tSession.getSessionByAutoLogin();
		if (mSession == null) {
			Session[] arr = tSession.getAllSessions();
			if (arr != null && arr.length > 0) {
				mSession = arr[0];
			} else {
				Pair accountpair = Utils.getAccountFromSDcard();
				if (accountpair != null) {
					mSession = new Session();
					mSession.userName = (String) accountpair.first;
					mSession.password = (String) accountpair.second;
					tSession.update(mSession);
				}
			}
		}
	}

	public void onCreate() {
		super.onCreate();
	}

	/**
	 * START_STICKY asks the system to recreate the service after it is killed.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand();
		return Service.START_STICKY;
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		handleCommand();
	}

	/**
	 * stopForeground(false) leaves the notification in place as the service stops.
	 */
	public void onDestroy() {
		stopForeground(false);
		super.onDestroy();
	}

	// 以前台服务方式运行
	void handleCommand() {
		Intent nI = new Intent();
		PendingIntent pi = PendingIntent.getActivity(this, 0, nI,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		Notification.Builder nb = new Notification.Builder(this);
		nb.setTicker("");
		nb.setSmallIcon(android.R.drawable.sym_def_app_icon);
		nb.setWhen(System.currentTimeMillis());
		nb.setContentIntent(pi);
		startForeground(1000, nb.build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

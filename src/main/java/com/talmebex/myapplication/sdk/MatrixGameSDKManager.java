/*
 * Public SDK entry point, kept as a singleton. Construction starts the service and runs init on a
 * one-shot HandlerThread; init goes online and may download a background image on a worker thread.
 * Logout listeners are kept in a static list. login, payment, getValidatedUser and showFloatView
 * check the network and the static session and login state held by MatrixGameAppService. exit
 * stops the service, removes the float view, logs out in the background and clears the singleton.
 */
package com.talmebex.myapplication.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.View;

import com.talmebex.myapplication.dao.PayKind;
import com.talmebex.myapplication.dao.ThreadManager;
import com.talmebex.myapplication.dao.VersionUp;
import com.talmebex.myapplication.entity.OperateType;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.GetNewFileUtils;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 对外接口类
 */
public class MatrixGameSDKManager {
	/** 默认回调what */
	public static final int WHAT_LOGIN_CALLBACK_DEFAULT = 20;
	/**
	 * Default what value for payment callbacks, the counterpart of WHAT_LOGIN_CALLBACK_DEFAULT.
	 */
	public static final int WHAT_PAYMENT_CALLBACK_DEFAULT = 30;

	/** 当前样例对象 */
	private static MatrixGameSDKManager instance;
	/*登出监听器集合*/
	private static List<LogoutListener> listeners;
	/** 程序的上下文对象 */
	public static Context mContext;
	/** 背景图开关 */
	public boolean hasDownd = false;

	/**
	 * 注册退出回调监听事件
	 *
	 * @param listener 退出监听器对象
	 */
	public void RegisterLogoutListener(LogoutListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners == null) {
			listeners = new ArrayList<LogoutListener>();
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	};

	/**
	 * 反注册退出回调监听事件
	 *
	 * @param listener 退出监听器对象
	 */
	public void unRegisterLogoutListener(LogoutListener listener) {
		if (listener == null) {
			return;
		}
		if (listeners == null) {
			return;
		}
		if (!listeners.contains(listener)) {
			return;
		}
		listeners.remove(listener);

	};

	/**
	 * Iterates over a copy, so a listener may unregister itself inside onLogout without a
	 * ConcurrentModificationException; listeners run on the calling thread in registration order.
	 */
	public void sendLogoutMessage() {
		if (listeners == null) {
			return;
		}
		Iterator<LogoutListener> loIterator = new ArrayList<LogoutListener>(
				listeners).iterator();
		while (loIterator.hasNext()) {
			loIterator.next().onLogout();
		}
	};


	/**
	 * The HandlerThread only posts init and quits once it returns; init starts its own thread, so
	 * the real work continues after this thread has ended.
	 */
	private MatrixGameSDKManager(Context cxt) {
		mContext = cxt.getApplicationContext();
		// 开启母包的服务
		Intent intent = new Intent(mContext, MatrixGameAppService.class);
		mContext.startService(intent);
		final HandlerThread thread = new HandlerThread("sdk-worker",
				Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		Handler handler = new Handler(thread.getLooper());
		handler.post(new Runnable() {
			public void run() {
				init();
				thread.quit();
			}
		});
	}

	private void init() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				GetDataImpl.getInstance(mContext).online();
				// The download runs only if basicDate and its backgroundURL are set once online()
				// returns.
				if (MatrixGameAppService.basicDate == null
						|| MatrixGameAppService.basicDate.backgroundURL == null) {
					return;
				}
				// The saved file is named after the URL's last path segment: ".../img/bg.jpg"
				// becomes "leygame/collection/bg.jpg". A URL with no "/" keeps its whole text.
				StringBuffer buffer = new StringBuffer(
						MatrixGameAppService.basicDate.backgroundURL);
				GetNewFileUtils mGetNewFileUtils = new GetNewFileUtils(
						MatrixGameAppService.basicDate.backgroundURL,
						Environment.getExternalStorageDirectory()
								+ "/leygame/collection/"
								+ buffer.delete(0, buffer.lastIndexOf("/") + 1),
						mContext);
				// run() is called directly, so the download finishes on this thread before
				// hasDownd is read.
				mGetNewFileUtils.run();
				hasDownd = mGetNewFileUtils.ignoreClose;
			}
		}).start();
	}

	/**
	 * 获取单例对象
	 */
	public static MatrixGameSDKManager getInstance(Context cxt) {
		mContext = cxt;
		if (instance == null) {
			instance = new MatrixGameSDKManager(cxt);
		}
		return instance;
	}

	/**
	 * 打开登录界面
	 *
	 * @param handler 回调Handler
	 * @param what 回调what
	 * @param autologin T:自动登录
	 */
	public void login(Handler handler, int what, boolean autologin) {
		// A stored session is chosen before the login screen opens.
		MatrixGameAppService.autoLoginUser(mContext);
		LoginActivity.start(mContext, handler, what, autologin);
	}

	/**
	 * The service stops and the float view is removed right away. Logout then runs on a new
	 * thread, and clearing instance makes the next getInstance restart the service.
	 */
	public void exit(final Context cxt) {
		Intent intent = new Intent(cxt, MatrixGameAppService.class);
		cxt.stopService(intent);
		ControllerViewImpl.getInstance(cxt).removeControllerView();
		new Thread(new Runnable() {
			@Override
			public void run() {
				GetDataImpl.getInstance(cxt).logout();
				instance = null;
			}
		}).start();
	}

	public void payment(final Handler handler, final int what, final Context context,
			int ordertype, final String cpOrderId, final int gameId,
			final String propsName, final String cpInfo, double money,
			int itemBalance, int serverId, int chargeType) {
		// Without a network connection, a toast is shown and nothing is sent. A cpInfo longer than
		// 255 characters also returns silently.
		if (!NetworkImpl.isNetworkConnected(mContext)) {
			Utils.toastInfo(mContext, "网络连接失败，请检查网络设置");
			return;
		}
		if (!StrUtil.isNullOrEmpty(cpInfo)) {
			if (cpInfo.length() > 255) {
				return;
			}
		}
		double mAmount = money;
		if (mAmount > 9999) {
			mAmount = 50;
		}
		PayKind mPayKind = new PayKind(handler, what,context, ordertype, cpOrderId, gameId, propsName,
				cpInfo, mAmount, itemBalance, serverId);
		mPayKind.shouldPay(chargeType);
	}


	/**
	 * 获取用户信息
	 *
	 * @param crud
	 *            操作类型
	 */
	@Deprecated
	public void getValidatedUser(final int crud) {
		if (!NetworkImpl.isNetworkConnected(mContext)) {
			return;
		}
		if (MatrixGameAppService.mSession == null) {
			return;
		}
		if (!MatrixGameAppService.isLogin) {
			return;
		}
		final OperateType operateType = new OperateType();
		operateType.crud = crud;
		new Thread(new Runnable() {
			@Override
			public void run() {
				GetDataImpl.getInstance(mContext).getValidatedUser(operateType);
			}
		}).start();
	}

	@Deprecated
	private void sendUserAction() {
		ThreadManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				SharedPreferences sp = mContext.getSharedPreferences(
						"SaveSetting", 0);
				int actions = sp.getInt("actions", 0);
				if (actions == 0) {
					return;
				}
				OperateType mOperateType = new OperateType();
				mOperateType.crud = 1;
				mOperateType.attach0 = String.valueOf(actions);
				GetDataImpl.getInstance(mContext)
						.userAction(null, mOperateType);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("actions", 0);
				editor.commit();
			}
		});
	}

	/**
	 * 检查新版本功能
	 * 
	 * @param version
	 */
	public void updateVersion(final Handler handler, final Activity activity,
			final int version) {
		VersionUp mVersionUp = new VersionUp(handler, activity);
		mVersionUp.update(version);
	}

	/**
	 * 显示悬浮窗和菜单
	 * 
	 * @param x
	 *            距离左边的宽度
	 * @param y
	 *            距离上边的宽度
	 */
	public void showFloatView(Activity activity, int x, int y) {
		if (MatrixGameAppService.mSession == null) {
			return;
		}
		if (!MatrixGameAppService.isLogin) {
			return;
		}
		ControllerViewImpl.getInstance(activity).addToWindow(activity, x, y);
	}

	/**
	 * 移除悬浮窗和菜单
	 */
	public void removeFloatView() {
		Logger.d("removeFloatView");
		ControllerViewImpl.getInstance(mContext).setControllerView(View.GONE);
	}

}

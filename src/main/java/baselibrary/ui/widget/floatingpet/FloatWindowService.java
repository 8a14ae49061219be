/*
 * Bound service that shows a floating pet overlay when a client asks through its AIDL binder.
 * showPet queues a permission-check message on a main-looper handler, which keeps requeuing itself
 * until the overlay permission is granted and then builds the pet window from the type and layout
 * id carried in the message arguments. doAction posts alpha or zoom changes to that same thread,
 * and hidePet clears the queue, removes the window and stops the service. A static reference, set
 * in onCreate and cleared in onDestroy, lets isServiceRunning report whether an instance is alive.
 */
package baselibrary.ui.widget.floatingpet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import baselibrary.ui.widget.floatingpet.basefloat.FloatPermissionDetectView;
import baselibrary.ui.widget.floatingpet.basefloat.FloatWindowParamManager;
import baselibrary.ui.widget.floatingpet.basefloat.FullScreenTouchAbleFloatWindow;
import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.ui.widget.floatingpet.basefloat.RomUtils;

import com.blankj.utilcode.util.AppUtils;
import com.socks.library.KLog;

public class FloatWindowService extends Service {
    public static final String TAG = "FloatWindowService";
    public static final String ACTION_NOT_FULL_SCREEN_TOUCH_ABLE = "action_not_full_screen_touch_able";
    public static final String ACTION_NOT_FULL_SCREEN_TOUCH_DISABLE = "action_not_full_screen_touch_disable";
    public static final String ACTION_FULL_SCREEN_TOUCH_ABLE = "action_full_screen_touch_able";
    public static final String ACTION_FULL_SCREEN_TOUCH_DISABLE = "action_full_screen_touch_disable";
    public static final String ACTION_KILL = "action_kill";
    public static final String ACTION_INPUT = "action_input";
    public static final String ACTION_CHECK_PERMISSION_AND_TRY_ADD = "action_check_permission_and_try_add";
    /**
     * Message code for the permission check; arg1 holds the pet type and arg2 the layout id on the
     * first message and on every requeued one.
     */
    public static final int HANDLER_DETECT_PERMISSION = 8193;

    /**
     * The pet overlay; null until a permission check succeeds, and null again after hidePet or
     * onDestroy.
     */
    private FullScreenTouchAbleFloatWindow mFullScreenTouchAbleFloatWindow;
    /**
     * Detection overlay from showFloatPermissionWindow; onDestroy removes it.
     */
    private FloatPermissionDetectView mFloatPermissionDetectView;
    /**
     * Bound to the main looper, so window creation, changes and removal run on the UI thread
     * whatever thread a binder call arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_DETECT_PERMISSION:
                    Context context = getApplicationContext();
                    if (FloatWindowParamManager.checkPermission(context)) {
                        //针对Vivo X23定制，App在前台时继续等待检查
                        if (RomUtils.isVivoX23() && AppUtils.isAppForeground()) {
                            Log.e(TAG, "悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕");
                            // Requeues with the same arguments, so the later check still shows the
                            // requested pet type and layout.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(HANDLER_DETECT_PERMISSION, msg.arg1, msg.arg2), 500);
                            return;
                        }
                        showFullTouchWindow(msg.arg1,msg.arg2);
                        Log.e(TAG, "悬浮窗权限检查成功");
                    } else {
                        Log.e(TAG, "悬浮窗权限检查失败");
                        // Polls every 500 ms with no limit; hidePet or the service's destruction,
                        // by clearing the handler queue, stops a pending poll.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(HANDLER_DETECT_PERMISSION, msg.arg1, msg.arg2), 500);
                    }
                    break;

            }
        }
    };

    /**
     * Returned by onBind. Each method hands its work to mHandler, except isShowing, which reads
     * the fields directly.
     */
    private final IPetAidlInterface.Stub mBinder = new IPetAidlInterface.Stub() {

        @Override
        public boolean doAction(String param, int actionType) throws RemoteException {
            KLog.v("doAction" + (param + "--type=" + actionType));
            // Values mirror ActionType codes; unknown codes do nothing but still return true. The
            // change runs on the main thread, where the pet window is shown and removed.
            switch (actionType) {
                case 1:
                    mHandler.post(() -> setAlpha(param));
                    break;
                case 2:
                    mHandler.post(() -> setZoom(param));
                    break;
            }
            return true;
        }

        @Override
        public void showPet(int type, int layoutId) throws RemoteException {
            KLog.v("showPet");
            // Sent with no delay, so the first check runs on the next main-loop turn. Each call
            // starts its own chain of checks, and a later chain that succeeds replaces the window
            // shown by an earlier one.
            Message message = mHandler.obtainMessage();
            message.what = HANDLER_DETECT_PERMISSION;
            message.arg1 = type;
            message.arg2 = layoutId;
            mHandler.sendMessage(message);
        }

        @Override
        public void hidePet() throws RemoteException {
            KLog.v("hidePet");
            // Pending permission checks are dropped first, so a queued message cannot recreate the
            // window after it is removed; the removal itself runs on the main thread.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(() -> {
                if (mFullScreenTouchAbleFloatWindow != null) {
                    mFullScreenTouchAbleFloatWindow.remove();
                }
                mFullScreenTouchAbleFloatWindow = null;
                stopSelf();
            });
        }

        @Override
        public boolean isShowing() throws RemoteException {
            // True only between onCreate and onDestroy and while a pet window exists; the field is
            // read on the caller's thread, not through mHandler.
            return isServiceRunning() && mFullScreenTouchAbleFloatWindow != null;
        }
    };

    /**
     * Parses param as an integer and passes the value to the window's zoom unchanged.
     */
    private void setZoom(String param) {
        if (mFullScreenTouchAbleFloatWindow != null) {
            // Non-numeric text throws NumberFormatException on the main thread; with no window,
            // the call does nothing.
            int param_ = Integer.parseInt(param);
            mFullScreenTouchAbleFloatWindow.zoom(param_);
        }
    }

    /**
     * Reads param as a percentage: "50" gives 50 / 100f = 0.5f. The value is not clamped, so "150"
     * gives 1.5f. Non-numeric text throws, as in setZoom.
     */
    private void setAlpha(String param) {
        if (mFullScreenTouchAbleFloatWindow != null) {
            int param_ = Integer.parseInt(param);
            float alpha = param_ / 100f;
            mFullScreenTouchAbleFloatWindow.alpha(alpha);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same stub, so all clients drive one shared pet window.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;

        KLog.v("onCreate");
    }

    @Override
    public void onDestroy() {
        // Pending permission checks are dropped and both overlays are removed so that no window
        // outlives the service.
        mHandler.removeCallbacksAndMessages(null);
        if (mFloatPermissionDetectView != null) {
            mFloatPermissionDetectView.remove();
            mFloatPermissionDetectView = null;
        }
        if (mFullScreenTouchAbleFloatWindow != null) {
            mFullScreenTouchAbleFloatWindow.remove();
            mFullScreenTouchAbleFloatWindow = null;
        }
        // Cleared last, so isServiceRunning stays true until both overlays are gone.
        service = null;
        super.onDestroy();
    }

    //检测用的悬浮窗
    private synchronized void showFloatPermissionWindow() {
        if (mFloatPermissionDetectView != null) {
            mFloatPermissionDetectView.remove();
            mFloatPermissionDetectView = null;
        }
        mFloatPermissionDetectView = new FloatPermissionDetectView(getApplicationContext());
        mFloatPermissionDetectView.show();
    }

    //显示宠物
    private void showFullTouchWindow(int type,int layoutId) {
        KLog.v("showFullTouchWindow");
        if (mFullScreenTouchAbleFloatWindow != null) {
            mFullScreenTouchAbleFloatWindow.remove();
            mFullScreenTouchAbleFloatWindow = null;
        }
        mFullScreenTouchAbleFloatWindow = new FullScreenTouchAbleFloatWindow(getApplicationContext());
        mFullScreenTouchAbleFloatWindow.setPetInfo(type,layoutId);
        mFullScreenTouchAbleFloatWindow.show();
    }

    private void showNotFullTouchWindow() {
        showFloatPermissionWindow();
    }

    private static final String NOTIFICATION_CHANNEL_ID = "FloatWindowService";
    public static final int MANAGER_NOTIFICATION_ID = 4097;

    /**
     * Volatile, so isServiceRunning sees the value written on the main thread when it is called
     * from another thread.
     */
    private static volatile FloatWindowService service;


    /**
     * Creating a channel whose id already exists does not add a second one, so repeated calls
     * leave a single channel with badges turned off.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Name", importance);
            channel.setDescription("Description");
            channel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

    }

    /**
     * Returns the launch intent for this app's package, or null if it has none.
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
     */
    private Intent getStartAppIntent(Context context) {
        PackageManager pManager = context.getPackageManager();
        Intent resolveIntent = pManager.getLaunchIntentForPackage(AppUtils.getAppPackageName());
        if (resolveIntent != null) {
            resolveIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return resolveIntent;
    }

    /**
     * Static, so it can be checked without binding; it is true from onCreate until onDestroy.
     */
    public static boolean isServiceRunning() {
        return service != null;
    }


}

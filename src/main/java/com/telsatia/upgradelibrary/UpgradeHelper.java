/*
 * Wraps the upgrade check as an Observable of status strings. On subscription, on a new thread,
 * UpdateOberver gathers uid, app version and channel, starts AppUpdateUtil's check with an
 * AppUpdateImp listener, and subscribes to the RxEventBus. Each LoginEvent message is then emitted
 * downstream on the main thread. compositeDisposable and the static updateOberver let onDestroy
 * stop the bus subscription, release AppUpdateUtil and drop the activity.
 */
package com.telsatia.upgradelibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import com.blankj.utilcode.util.AppUtils;
import com.fennonia.sugarlibrary.rx.RxEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.TreeMap;

/**
 * Description 检查更新
 */
public class UpgradeHelper {
    /**
     * Shared by all calls. It is cleared rather than disposed, so it accepts new subscriptions
     * after each clear.
     */
    static CompositeDisposable compositeDisposable = new CompositeDisposable();


    public static Observable<String> checkForUpgrade(FragmentActivity context) {
        // The static updateOberver is overwritten on each call, so onDestroy reaches only the
        // latest one.
        return Observable.create(updateOberver = new UpdateOberver(context)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread());
    }

    private static UpdateOberver updateOberver;

    static class UpdateOberver implements ObservableOnSubscribe<String> {
        FragmentActivity activity;

        UpdateOberver(FragmentActivity context) {
            this.activity = context;
        }

        @Override
        public void subscribe(final ObservableEmitter<String> e) {
            String appVersionName = AppUtils.getAppVersionName();
            TreeMap<String, String> stringTreeMap = new TreeMap<>();
            // uid is the stored int uId_int turned into text; for example, 42 becomes "42".
            stringTreeMap.put("uid", "" + MMKVConfig.getInt("uId_int"));
            stringTreeMap.put("version", appVersionName);
            stringTreeMap.put("channel", ToolsUtil.getChannelInfo());
            AppUpdateUtil.getInstance().upgrade(stringTreeMap, Constants.UPGRADE_BASE_URL + "client/version/checkVersion", activity, new AppUpdateImp());

            // 清掉之前的订阅，容器仍可继续使用
            if (compositeDisposable != null){
                compositeDisposable.clear();
            }
            // The emitter never completes, so every bus event becomes one onNext until disposal.
            // setDisposable ends the bus subscription when the downstream subscriber disposes.
            Disposable subscribe = RxEventBus.getInstance().toObservable(LoginEvent.class)
                    .subscribe(loginEvent -> e.onNext(loginEvent.getMsg()));
            compositeDisposable.add(subscribe);
            e.setDisposable(subscribe);
        }

    }

    public static void onDestroy() {
        // Stops forwarding bus events, then cancels pending check results, then drops the activity
        // reference.
        compositeDisposable.clear();
        AppUpdateUtil.getInstance().release();
        if (updateOberver != null) {
            updateOberver.activity = null;
        }
    }


    /**
     * 安装
     *
     * @param context
     * @param file
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri data;
        // Same install path as AppUpdateUtil.installApk, but it can be called without the
        // singleton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


}

/*
 * Runs the app-upgrade check and, when an upgrade is offered, a dialog that downloads and installs
 * it. upgrade stores the request parameters, URL, a weak reference to the activity and the
 * listener, then POSTs the check. The HTTP callbacks record an outcome in flag, and OnFinish turns
 * it into a Message for a main-thread Handler, which reports to the listener and, on success,
 * shows the dialog. The dialog's upgrade button starts an AppUpdater download whose progress
 * drives the progress bar. onfinish then stores the file and relabels the button, so the next
 * press calls installApk. release drops pending messages and the singleton.
 */
package com.telsatia.upgradelibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import baselibrary.ui.widget.ScrollableEdittext;
import baselibrary.utils.HttpRequest;
import baselibrary.utils.IResponseCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.core.AppManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.MediaType;

import org.xutils.http.HttpMethod;

import timber.log.Timber;

/**
 * Description app更新
 */
public class AppUpdateUtil {
    /**
     * Lazily created singleton; release sets it back to null, so the next getInstance builds a
     * fresh object.
     */
    static AppUpdateUtil instance;
    /**
     * Codes sent from the HTTP callback to the main-thread Handler: 101 means an upgrade is
     * offered, 102 a failed check, and 103 no data and so no upgrade.
     */
    private static final int CODE_CHECK_SUCESS = 101;
    private static final int CODE_CHECK_FAILED = 102;
    private static final int CODE_CHECK_NO = 103;
    Handler mHanlder;
    public static final MediaType JSON_2
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * The downloaded package, set by onfinish and read when the upgrade button is pressed after
     * isDownload turns true.
     */
    File file1;
    /**
     * When true, the upgrade button installs file1 instead of starting a download.
     */
    private boolean isDownload = false;
    /**
     * Checks instance, then checks again inside a lock on the class, so two threads making the
     * first call at the same moment do not both construct it.
     */
    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Held weakly so a pending check does not keep the activity alive. get() is used directly, so
     * the activity must still exist when the dialog or the download starts.
     */
    WeakReference<FragmentActivity> activity;
    IInnerUpgradeListener listener;

    /**
     * Form fields POSTed by requestCheckUpgrade; UpgradeHelper fills in uid, version and channel.
     */
    TreeMap<String, String> params;
    private String URL = "http://192.168.1.66:8080";

    /**
     * 检查app更新
     *
     * @param params
     * @param localUrl
     * @param activity
     * @param listener
     */
    public void upgrade(TreeMap<String, String> params, String localUrl, FragmentActivity activity, IInnerUpgradeListener listener) {
        // Each call overwrites the stored state, so a second check replaces the params, URL,
        // activity and listener of the first.
        this.params = params;
        URL = localUrl;
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
        requestCheckUpgrade();
    }

    /**
     * Outcome shared between OnSuccess and OnFinish: 0 means none recorded, 1 data received, 2
     * code 200 but no data, 3 any other code.
     */
    int flag = 0;

    /**
     * 请求检查更新
     */
    private void requestCheckUpgrade() {
        // Filled in the success callback and handed to the Handler as the message object; it is
        // created anew for each request.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Reset so that an outcome left by an earlier request cannot carry into this one.
        flag = 0;
        HttpRequest.getInstance().doRequestnoDialog(HttpMethod.POST, params, URL, new IResponseCallback() {
            @Override
            public void OnSuccess(String result) {
                Timber.v("requestCheckUpgrade%s", result);
                JSONObject jsonObject = JSON.parseObject(result);
                // getIntValue yields 0 when code is absent, and that case falls into the failed
                // branch.
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject dataBean = jsonObject.getJSONObject("data");
                    if (dataBean != null) {
                        // status later decides what the dialog's cancel button does: 1 lets the
                        // user dismiss it, and any other value exits the app.
                        int status = dataBean.getIntValue("status");
                        String url = dataBean.getString("channelUrl");
                        String title = dataBean.getString("title");
                        String channel = dataBean.getString("channel");
                        objectHashMap.put("status", status);
                        objectHashMap.put("channelUrl", url);
                        objectHashMap.put("title", title);
                        objectHashMap.put("channel", channel);
                        objectHashMap.put("content", dataBean.getString("content"));
                        KLog.d("objectHashMap =" + objectHashMap);
                        flag = 1;
                    } else {
                        // A code of 200 with no data object is reported as no upgrade rather than
                        // as a failure.
                        flag = 2;
                        //dataBean data传过来是null
                    }

                } else {
                    flag = 3;
                    //检测更新失败
                }
            }

            @Override
            public void OnFinish() {
                // Message.obtain reuses a pooled message; obj stays null in every case except 1.
                Message message = Message.obtain();
                switch (flag) {
                    case 1:
                        message.obj = objectHashMap;
                        message.what = CODE_CHECK_SUCESS;
                        break;
                    case 2:
                        message.what = CODE_CHECK_NO;
                        break;
                    case 3:
                        message.what = CODE_CHECK_FAILED;
                        break;
                    // flag is still 0 when no success callback set an outcome before finishing, so
                    // this is reported as a failed check.
                    case 0:
                        message.what = CODE_CHECK_FAILED;
                        break;
                }
                // Hands the result to the main looper, so the listener and the dialog run on the
                // UI thread whatever thread HttpRequest calls back on.
                getSafeHandler().sendMessage(message);
            }

            @Override
            public void OnFail() {
            }
        });
    }


    /**
     * Creates the main-looper Handler on first use; release nulls it, so a later request builds a
     * new one.
     */
    Handler getSafeHandler() {
        if (mHanlder == null) {
            mHanlder = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Notifies the listener first, then opens the dialog using the map that
                        // OnFinish put in msg.obj.
                        case CODE_CHECK_SUCESS:
                            listener.haveUpgrade();
                            HashMap objectHashMap = (HashMap) msg.obj;
                            KLog.d(" msg = " + msg.obj.toString());
                            showUpgrade(objectHashMap);
                            break;
                        case CODE_CHECK_FAILED:
                            listener.fetchUpgradeFail();
                            break;
                        case CODE_CHECK_NO:
                            listener.haveNoUpgrade();
                            break;
                    }
                }
            };
        }
        return mHanlder;
    }


    /**
     * 弹出app更新框
     *
     * @param objectHashMap
     */
    private void showUpgrade(final HashMap<String, Object> objectHashMap) {
        KLog.d("objectHashMap = " + objectHashMap);
        // Example: a title of v2 and content of fixes give v2, a newline, then fixes. A missing
        // value appears as the word null.
        String content = objectHashMap.get("title") + "\n" + objectHashMap.get("content");
        // Unboxes the Integer that OnSuccess always stores when flag is 1.
        final int status = (int) objectHashMap.get("status");
        final String channelUrl = (String) objectHashMap.get("channelUrl");

        // download is true here, so pressing upgrade swaps the button for the progress bar.
        showDialog(true, content, status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //需要下载的url
                lisDownloader(channelUrl);
            }
        });
    }

    DialogPlus dialogPlus;
    AppDialogConfig config;

    /**
     * @param download 点击升级后是否显示下载进度
     * @param content
     * @param status
     * @param cb
     */
    private void showDialog(final boolean download, String content, final int status, final View.OnClickListener cb) {

        // Built as non-cancelable, so it is closed through its own buttons.
        Holder holder = new ViewHolder(R.layout.dialog_upgrade);
        dialogPlus = DialogPlus.newDialog(activity.get())
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(R.anim.scale_in)
                .setOutAnimation(R.anim.scale_out)
                .setContentBackgroundResource(R.color.bar_transparent)
                .setCancelable(false)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        listener.cancelUpgrade();
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .create();
        dialogPlus.show();

        // The button and the progress bar are kept in fields so the download callbacks and
        // onfinish can update them later.
        View up_cancel = holder.getInflatedView().findViewById(com.baselibrary.R.id.up_cancel);
        ScrollableEdittext up_content = holder.getInflatedView().findViewById(com.baselibrary.R.id.up_content);
        btnUpgrade = holder.getInflatedView().findViewById(com.baselibrary.R.id.up_now);
        progress_bar = holder.getInflatedView().findViewById(com.baselibrary.R.id.progress_bar);
        up_content.setText(content);

        up_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // status 1 makes the upgrade optional: cancel reports cancelUpgrade and closes the
                // dialog. Any other value, for example 2, exits the app instead.
                if (status == 1) {
                    listener.cancelUpgrade();
                    dialogPlus.dismiss();
                } else {
                    AppManager.getAppManager().appExit(false);
                }
            }
        });

        btnUpgrade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // After onfinish, the same button installs the stored file instead of downloading
                // again.
                if (isDownload) {
                    //如果已经下载完了
                    installApk(activity.get(), file1);
                } else {
                    // Starts the download through the callback passed in by showUpgrade, then
                    // changes the views.
                    cb.onClick(view);
                    if (download) {
                        btnUpgrade.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    TextView btnUpgrade;
    ProgressBar progress_bar;


    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Expects showDialog to have run first, because progress_bar is null until then.
        progress_bar.setProgress(progress);
    }

    /**
     * 远程回调
     */
    public interface IInnerUpgradeListener {
        void fetchUpgradeFail();

        void haveUpgrade();

        void haveNoUpgrade();
        void cancelUpgrade();
    }

    /**
     * 下载完成
     *
     * @param file1
     */
    public void onfinish(File file1) {
        // The download callback supplies the file only here, so it is kept for the later install
        // press.
        this.file1 = file1;
        isDownload = true;
        // The null checks cover a finish that arrives when no dialog was shown.
        if (btnUpgrade != null) {
            btnUpgrade.setVisibility(View.VISIBLE);
            btnUpgrade.setText("安装");
        }
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    /**
     * 安装
     *
     * @param context
     * @param file
     */
    public void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work even when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri data;
        // From API 24 a file Uri cannot be handed to another app. A content Uri from the
        // FileProvider with authority packageName + ".fileProvider" is used instead, with
        // temporary read permission, and that provider must be declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void config1(String url) {
        AppDialogConfig config = new AppDialogConfig();

        config.setTitle("提醒")
                .setOk("升级")//确定
                .setContent("当前APP版本需要升级")
                .setOnClickCancel(v -> {
                    listener.cancelUpgrade();
                })
                .setOnClickOk(v -> {

                    final AppUpdater appUpdater = new AppUpdater.Builder()
                            .serUrl(url)
                            .build(activity.get().getApplicationContext());
                    appUpdater.start();
                    AppDialog.INSTANCE.dismissDialog();
                });
        AppDialog.INSTANCE.showDialog(activity.get(), config);
    }


    private void lisDownloader(String url) {
        // Each press builds a new AppUpdater for the channelUrl taken from the server response.
        AppUpdater appUpdater = new AppUpdater(activity.get(), url);
        appUpdater.setUpdateCallback(new UpdateCallback() {

            @Override
            public void onStart(String url) {
            }

            @Override
            public void onProgress(int progress, int total, boolean isChange) {
                // Percent of bytes received: for example, 512 of 2048 gives 25. With total 0 the
                // double division gives infinity or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                int i = (int) (progress / (total * 1.0) * 100);
                if (progress_bar != null) {
                    progress_bar.setProgress(i);
                }
                KLog.v("onProgress--" + progress +"/" +total +"--"+ i);
            }

            @Override
            public void onFinish(File file) {
                // Switches the dialog to install mode through onfinish.
                onfinish(file);
            }

            @Override
            public void onError(Exception e) {
                KLog.e("onError--" + e);
                // Brings the upgrade button back so the user can retry the download; isDownload
                // stays false.
                if (btnUpgrade != null) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                }
                if (progress_bar != null) {
                    progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDownloading(boolean isDownloading) {

            }
        });
        appUpdater.start();


    }


    /**
     * Clears queued results so no listener or dialog call runs after teardown. It also drops the
     * singleton, so isDownload and file1 start fresh on the next check.
     */
    public void release() {
        if (mHanlder != null) {
            mHanlder.removeCallbacksAndMessages(null);
            mHanlder = null;
        }
        instance = null;
    }
}

package com.fennonia.sugarlibrary.base.config;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.fennonia.sugarlibrary.core.AppManager;
import com.fennonia.sugarlibrary.util.Constant;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The framework's settings for the whole process. The Application calls init once, before any
 * screen or request.
 */
public enum AppConfig {
    INSTANCE;

    private Application application;
    private SugarConfigure sugarConfigure;
    private AppSetting appSetting;
    private RxErrorHandler rxErrorHandler;

    public void init(SugarConfigure configure) {
        this.sugarConfigure = configure;
        this.application = configure.mApplication;
        // Building the setting lets the configure choose the server and OSS (Constant.SERVER_URL etc.);
        // the icon prefix follows the chosen OSS address.
        this.appSetting = configure.getAppSetting();
        Constant.ICON_PREFIXX = Constant.OSS_PRE_URL;
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(appSetting.getResponseErrorListener())
                .build();
        application.registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    public Application getApplication() {
        return application;
    }

    public SugarConfigure getSugarConfigure() {
        return sugarConfigure;
    }

    public AppSetting getAppSetting() {
        return appSetting;
    }

    public RxErrorHandler getRxErrorHandler() {
        return rxErrorHandler;
    }

    /**
     * A new loading dialog showing text, made by the setting's BaseLoadingDialog.
     */
    public Dialog getLoadingDialog(Context context, String text) {
        return appSetting.getLoadingDialog().create(context, text);
    }
}

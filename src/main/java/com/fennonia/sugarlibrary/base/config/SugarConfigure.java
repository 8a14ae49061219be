/*
 * Abstract configuration that an app subclasses and passes to AppConfig.init. AppConfig keeps it
 * and takes mApplication and getAppSetting from it. The other getters give the app's choices for
 * error handling, status-bar colour, page states, HTTP and toast style.
 */
package com.fennonia.sugarlibrary.base.config;

import android.app.Application;

import com.billy.android.loading.Gloading;
import com.fennonia.sugarlibrary.widget.BaseLoadingDialog;
import com.hjq.toast.IToastStyle;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The app's settings for the framework, handed to {@link AppConfig#init(SugarConfigure)}.
 */
public abstract class SugarConfigure {
    protected Application mApplication;

    public SugarConfigure(Application application) {
        this.mApplication = application;
    }

    public abstract ResponseErrorListener getErrorResponse();

    /**
     * Colour resource of the status bar.
     */
    public abstract int getStatusColor();

    public abstract AppSetting getAppSetting();

    public abstract Gloading.Adapter getGloadingAdapter();

    public BaseLoadingDialog getLoadingDialog() {
        // Returns a new factory on each call; AppSetting.Builder.build also supplies one when none
        // is set.
        return new BaseLoadingDialog();
    }

    public abstract AppHttpSetting getHttpSetting();

    public abstract IToastStyle getToastStyle();
}

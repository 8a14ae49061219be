/*
 * Bundle of runtime collaborators that AppConfig reads: the HTTP setting, the error listener for
 * RxErrorHandler, the page-state adapter and the factory for loading dialogs. It is filled through
 * its Builder, which writes into a single instance and hands that same instance back from build.
 */
package com.fennonia.sugarlibrary.base.config;

import android.app.Application;

import com.billy.android.loading.Gloading;
import com.fennonia.sugarlibrary.widget.BaseLoadingDialog;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * What the framework uses at run time: HTTP setting, error listener, page-loading adapter and the
 * loading dialog.
 */
public class AppSetting {
    private Application application;
    private AppHttpSetting httpSetting;
    private ResponseErrorListener responseErrorListener;
    private Gloading.Adapter adapter;
    private BaseLoadingDialog loadingDialog;

    public static <T> Builder builder() {
        return new Builder();
    }

    public Application getApplication() {
        return application;
    }

    public AppHttpSetting getHttpSetting() {
        return httpSetting;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return responseErrorListener;
    }

    public Gloading.Adapter getAdapter() {
        return adapter;
    }

    public BaseLoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public static class Builder {
        /**
         * build returns this same object each time, so setters called after build still change the
         * returned setting.
         */
        private final AppSetting setting = new AppSetting();

        public Builder with(Application application) {
            setting.application = application;
            return this;
        }

        public Builder setHttpSetting(AppHttpSetting httpSetting) {
            setting.httpSetting = httpSetting;
            return this;
        }

        public Builder setResponseErrorListener(ResponseErrorListener listener) {
            setting.responseErrorListener = listener;
            return this;
        }

        public Builder setGloadingAdapter(Gloading.Adapter adapter) {
            setting.adapter = adapter;
            return this;
        }

        public Builder setLoadingDialog(BaseLoadingDialog loadingDialog) {
            setting.loadingDialog = loadingDialog;
            return this;
        }

        public AppSetting build() {
            // Only the dialog factory gets a default; an unset error listener, adapter or HTTP
            // setting stays null. AppConfig.getLoadingDialog relies on this default, so
            // showDialogLoading still works when no factory was given.
            if (setting.loadingDialog == null) {
                setting.loadingDialog = new BaseLoadingDialog();
            }
            return setting;
        }
    }
}

/*
 * Builds a single shared Retrofit client from the HTTP settings in AppConfig and creates service
 * proxies from it. The holder class builds the instance on the first getInstance call, so
 * AppConfig's app setting must be ready by then. Responses are parsed with Gson and service
 * methods may return RxJava 2 types.
 */
package com.fennonia.sugarlibrary.http;

import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.base.config.AppHttpSetting;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppHttpClient {
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    public static final  AppHttpClient getInstance(){
        return AppHttpClientHolder.INSTANCE;
    }

    public <T> T initService(Class<T> tClass){
        // Each call creates a new proxy for the given interface.
        return mRetrofit.create(tClass);
    }

    private static class AppHttpClientHolder {
        private static final AppHttpClient INSTANCE = new AppHttpClient();
    }

    /**
     * The constructor is public, so calling it directly builds a second client outside the shared
     * instance.
     */
    public AppHttpClient() {
        AppHttpSetting appSetting = AppConfig.INSTANCE.getAppSetting().getHttpSetting();
        mOkHttpClient = appSetting.getOkHttpBuilder().build();
        mRetrofit = new Retrofit.Builder().baseUrl(appSetting.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
    }

}

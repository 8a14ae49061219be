/*
 * Holds the options for the app's OkHttp client and turns them into a configured builder. The
 * nested Builder fills one instance in place, and build returns that same instance, so setters
 * called later still change it. Connect, read and write timeouts default to 10 seconds each.
 * Logging adds an interceptor, and the builder is finally wrapped by RetrofitUrlManager.
 */
package com.fennonia.sugarlibrary.base.config;

import android.app.Application;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP setting of the app's Retrofit client: base URL, timeouts (seconds) and request logging.
 */
public class AppHttpSetting {
    private Application application;
    private String baseUrl;
    private boolean httpLog;
    private boolean httpMoniter;
    private int cacheMaxTime;
    private int connectTimeout = 10;
    private int readTimeout = 10;
    private int writeTimeout = 10;

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A new builder each call. It goes through RetrofitUrlManager so that requests carrying a
     * "Domain-Name" header are sent to the domain registered under that name.
     */
    public OkHttpClient.Builder getOkHttpBuilder() {
        // All three timeouts are in seconds; with the defaults a request may wait 10 s to connect,
        // 10 s between reads and 10 s between writes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        if (httpLog) {
            // Application interceptor that logs "--> GET <url>" before the call and "<-- 200
            // <url>" after it. The second line uses the response's request, which after redirects
            // is the last request sent.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                Log.d("SugarHttp", "--> " + request.method() + " " + request.url());
                // An IOException from proceed passes straight out, so a failed call logs only its
                // "-->" line.
                Response response = chain.proceed(request);
                Log.d("SugarHttp", "<-- " + response.code() + " " + response.request().url());
                return response;
            });
        }
        // RetrofitUrlManager's interceptor is added after the logging one. The "-->" line
        // therefore shows the URL before the domain swap, and the "<--" line shows the URL
        // actually sent.
        return RetrofitUrlManager.getInstance().with(builder);
    }

    public static class Builder {
        /**
         * One instance per Builder, changed by every setter and returned as-is by build.
         */
        private final AppHttpSetting setting = new AppHttpSetting();

        public Builder with(Application application) {
            setting.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            setting.baseUrl = baseUrl;
            return this;
        }

        public Builder setHttpLog(boolean httpLog) {
            setting.httpLog = httpLog;
            return this;
        }

        public Builder setHttpMoniter(boolean httpMoniter) {
            setting.httpMoniter = httpMoniter;
            return this;
        }

        public Builder setCacheMaxTime(int cacheMaxTime) {
            setting.cacheMaxTime = cacheMaxTime;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            setting.connectTimeout = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            setting.readTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            setting.writeTimeout = seconds;
            return this;
        }

        public AppHttpSetting build() {
            return setting;
        }
    }
}

/*
 * Supplies the app-wide pieces that SugarConfigure asks for: a logging error listener, a status
 * color, a Gloading adapter, the base loading dialog, a toast style and the HTTP setup.
 * getAppSetting builds its result by calling the other getters, so building it also runs
 * getHttpSetting. That call writes the server URL, CDN prefix and debug flag into static Constant
 * fields that other code reads.
 */
package baselibrary.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import baselibrary.ui.widget.gloading.ModaGlobalAdapter;

import com.baselibrary.BuildConfig;
import com.baselibrary.R;
import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.toast.IToastStyle;
import com.fennonia.sugarlibrary.base.config.AppHttpSetting;
import com.fennonia.sugarlibrary.base.config.AppSetting;
import com.fennonia.sugarlibrary.base.config.SugarConfigure;
import com.fennonia.sugarlibrary.util.Constant;
import com.fennonia.sugarlibrary.widget.BaseLoadingDialog;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ModaConfigure extends SugarConfigure {

    public ModaConfigure(Application application) {
        super(application);
    }


    @Override
    public ResponseErrorListener getErrorResponse() {
        // Errors are only logged with their message. No retry or user-facing notice happens here.
        return new ResponseErrorListener(){

            @Override
            public void handleResponseError(Context context, Throwable t) {
                LogUtils.i("getErrorResponse---"+t.getMessage() );
            }
        };
    }

    @Override
    public int getStatusColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.colorPrimary;
    }

    @Override
    public AppSetting getAppSetting() {
        return AppSetting
                .<AppSetting>builder()
                .with(mApplication)
                .setHttpSetting(getHttpSetting())
                .setResponseErrorListener(getErrorResponse())
                .setGloadingAdapter(getGloadingAdapter())
                .setLoadingDialog(getLoadingDialog())
                .build();
    }

    @Override
    public Gloading.Adapter getGloadingAdapter() {

        return new ModaGlobalAdapter();
    }

    @Override
    public BaseLoadingDialog getLoadingDialog() {
        return super.getLoadingDialog();
    }

    /**
     * Chooses between the release and test endpoints from BuildConfig.ENVIROMENT_MODE, writing
     * Constant.SERVER_URL, OSS_PRE_URL and DEBUG before building. If the fixed host string were
     * empty, the release branch would fall back to SERVER_FORMAL_URL and the test branch would
     * keep the current SERVER_URL.
     */
    @Override
    public AppHttpSetting getHttpSetting() {
        // 1: release environment, otherwise test environment
        boolean isRelease = BuildConfig.ENVIROMENT_MODE == 1;
        if (isRelease){
            Constant.SERVER_URL=TextUtils.isEmpty("http://203.0.113.1")?Constant.SERVER_FORMAL_URL:"http://203.0.113.1";
            Constant.OSS_PRE_URL = "http://cdn.app.example/";
            Constant.DEBUG=false;
        }else {
            Constant.OSS_PRE_URL = "http://test-cdn.app.example/";
            Constant.SERVER_URL=TextUtils.isEmpty("http://203.0.113.2")?Constant.SERVER_URL:"http://203.0.113.2";
            Constant.DEBUG=true;
        }
        // The base URL is the chosen host with port 8864 and a trailing slash appended. The DEBUG
        // value set above turns both HTTP logging and network monitoring on or off.
        return AppHttpSetting.builder()
                .with(mApplication)
                .setBaseUrl(Constant.SERVER_URL + ":8864/") // 设置服务器地址
                .setHttpLog(Constant.DEBUG)  // 设置是否打印日志
                .setHttpMoniter(Constant.DEBUG)// 设置是否监听网络变化
                .setCacheMaxTime(65)
                .connectTimeout(20)
                .readTimeout(20)
                .writeTimeout(20)
                .build();
    }

    @Override
    public IToastStyle getToastStyle() {
        return new ToastStyle();
    }

}

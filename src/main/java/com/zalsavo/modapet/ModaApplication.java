package com.zalsavo.modapet;

import android.app.Application;

import baselibrary.config.ModaConfigure;
import baselibrary.utils.CrashCollectHandler;
import baselibrary.utils.mmkv.MMKVConfig;
import baselibrary.utils.mmkv.MMKVSystemConfig;

import com.fennonia.sugarlibrary.base.config.AppConfig;

/**
 * Runs in every process (the pet window's too): configuration first, since it sets the server
 * constants, then the preference stores and the crash handler.
 */
public class ModaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.INSTANCE.init(new ModaConfigure(this));
        MMKVConfig.init(this);
        MMKVSystemConfig.init(this);
        CrashCollectHandler.Companion.getInstance().init(this);
    }
}

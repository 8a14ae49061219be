/*
 * Full-screen page that, for ADS_TYPE 12, loads a splash ad from AdsTT through AddProxy into the
 * ads_lay view. It finishes as soon as LIVE_SPLASH_ADS_COMPLETE posts any value. The listener is
 * registered for every type, so a page opened with another type stays until that event arrives.
 */
package com.zalsavo.modapet.modulehome;

import android.os.Bundle;
import android.view.KeyEvent;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;

import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.fennonia.sugarlibrary.base.BaseActivity;

/**
 * 广告展示页面
 */
public class AdsSplashActivity extends BaseActivity {
    AddProxy addProxy;

    @Override
    protected int getContentView() {
        return R.layout.activity_ads_lay;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addProxy=new AddProxy();
        int type=getIntent().getIntExtra("ADS_TYPE",0);
        // playSplashAds runs after super.onCreate, because findViewById needs the layout from
        // getContentView already in place.
        if(type== 12){
            playSplashAds();
        }
        setListener();
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    private void setListener() {
        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").observe(this, obj -> {
            finish();
        });
    }

    private void playSplashAds() {
        addProxy.init(AdsTT.getInstance());
        addProxy.loadSplashAd(this, findViewById(R.id.ads_lay));
    }

    /**
     * Returning false without calling super skips Activity's default key handling, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(addProxy!=null){
            addProxy.destroy();
        }
    }
}

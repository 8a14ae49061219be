/*
 * Shows an ad chosen by the ADS_TYPE extra and returns RESULT_OK once the flow ends. Type 10 plays
 * a video ad through an AddProxy backed by AdsTT and finishes when LIVE_WORLD_ADS_COMPLETE posts
 * the integer 10. Type 11 opens the coin dialog first. Each completed-ad event then opens the
 * coin-opened dialog with code 5 and the GAME_ID extra, and a LIVE_REFRESH_COIN array whose key 0
 * holds 5 finishes the page. Other types only show the layout and wait.
 */
package com.zalsavo.modapet.modulehome;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;

/**
 * 广告展示页面
 */
public class AdsActivity extends AppCompatActivity {
    AddProxy addProxy;
    public static final int REQUEST_ADS_ACTIVITY = 1012; //看广告
    private int gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addProxy=new AddProxy();
        setContentView(R.layout.activity_ads_lay);
        int type=getIntent().getIntExtra("ADS_TYPE",0);
        gameId= getIntent().getIntExtra("GAME_ID",0);
        if(type== 10){
            playVideoAds();
        }
        if(type==11){
            setListener();
            showRewardOpen();
        }
    }

    private void setListener() {
        LiveDataBus.get().with("LIVE_GAME_ADS_COMPLETE").observe(this, obj -> {
            KLog.v("插屏广告播完");
            if(obj instanceof Integer){
                DialogPannel.getInstance().showAdsCoinOpenedDialog(getSupportFragmentManager(),5,gameId);
            }
        });
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, obj -> {
            KLog.v("领取完奖励游戏继续");
            if (obj instanceof SparseIntArray) {
                SparseIntArray array=(SparseIntArray) obj;
                // SparseIntArray.get returns 0 when key 0 is absent, so only an array with key 0
                // set to 5 ends the page, 5 being the code passed to showAdsCoinOpenedDialog
                // above. An array mapping 0 to 3, or an empty array, is ignored.
                if(array.get(0)==5){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
        LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").observe(this, obj -> {
            KLog.v("看完插屏视频广告"+obj);
            if(obj instanceof Integer) {
                int c = (int) obj;
                DialogPannel.getInstance().showAdsCoinOpenedDialog(getSupportFragmentManager(),5,gameId);
            }
        });
    }

    private void showRewardOpen() {
        DialogPannel.getInstance().showAdsCoinOpenDialog(getSupportFragmentManager(),1);
    }

    private void playVideoAds() {
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(this, 10);
        // The observer is registered after showAds starts. Any other integer, or a non-integer
        // value, leaves the page open.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, obj -> {
            if(obj instanceof Integer){
                int c = (int) obj;
                if(c== 10) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    private void playSplashAds() {
        addProxy.init(AdsTT.getInstance());
        addProxy.loadSplashAd(this, findViewById(R.id.ads_lay));
    }

    /**
     * Returns false without calling super, so Activity's default key handling, back included,
     * never runs here.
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

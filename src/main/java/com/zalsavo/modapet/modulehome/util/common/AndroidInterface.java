package com.zalsavo.modapet.modulehome.util.common;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import baselibrary.utils.LiveDataBus;

import com.just.agentweb.AgentWeb;
import com.zalsavo.modapet.modulehome.AdsActivity;
import com.zalsavo.modapet.modulehome.WebViewActivity;

/**
 * The page's "adInterface" object. Ads open AdsActivity for AdsActivity.REQUEST_ADS_ACTIVITY, so
 * the hosting WebViewActivity resumes the game (window.rewardVideo.onSuccess) on RESULT_OK.
 */
public class AndroidInterface {
    private final Activity activity;

    public AndroidInterface(AgentWeb agent, Activity activity) {
        this.activity = activity;
    }

    /**
     * Rewarded video for the game (ADS_TYPE 10).
     */
    @JavascriptInterface
    public void showRewardVideo() {
        openAds(10);
    }

    /**
     * Coin reward dialog and full-screen video for the game (ADS_TYPE 11).
     */
    @JavascriptInterface
    public void showCoinReward() {
        openAds(11);
    }

    /**
     * Closes the game page.
     */
    @JavascriptInterface
    public void exitGame() {
        LiveDataBus.get().with("LIVE_GAME_ACTION_EXIT").postValue(1);
    }

    // Script calls arrive off the main thread.
    private void openAds(int type) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, AdsActivity.class);
            intent.putExtra("ADS_TYPE", type);
            intent.putExtra(WebViewActivity.GAME_ID, activity.getIntent().getIntExtra(WebViewActivity.GAME_ID, 0));
            activity.startActivityForResult(intent, AdsActivity.REQUEST_ADS_ACTIVITY);
        });
    }
}

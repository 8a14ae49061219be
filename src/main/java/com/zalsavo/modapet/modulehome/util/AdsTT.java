/*
 * Implements the IAdv ad interface on top of the TTAdSdk native loader, requesting rewarded video,
 * feed, banner, splash, interstitial and full-screen video ads. One shared TTAdNative serves every
 * request, and it is created from the application context when the singleton is first used. Each
 * method builds an AdSlot and loads asynchronously. The load callback then either puts the ad view
 * into a caller's FrameLayout or shows the ad on the given activity. Results reach callers through
 * LiveDataBus, not return values: on LIVE_WORLD_ADS_COMPLETE and LIVE_GAME_ADS_FULLSCREEN a 0
 * means no reward, and LIVE_SPLASH_ADS_COMPLETE only ever receives 0, as a signal that the splash
 * is over. The interstitial in mTTAd is the only ad this class destroys, when it is replaced and
 * in destroy().
 */
package com.zalsavo.modapet.modulehome.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import baselibrary.api.IAdv;
import baselibrary.utils.LiveDataBus;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.lang.ref.WeakReference;
import java.util.List;

//头条广告
public class AdsTT implements IAdv {
    /**
     * Passed as the timeout argument of loadSplashAd. The splash listener's onTimeout then posts
     * the same 0 as an error.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Each code id selects the ad placement for one kind of request. The banner picks between
     * AD_CODE_BANNER and AD_CODE_BANNER_90 based on the requested height.
     */
    private String AD_CODE_VIDEO_REWARD = "YOUR_REWARD_VIDEO_CODE_ID";
    private String AD_CODE_SPLASH = "YOUR_SPLASH_CODE_ID";
    private String AD_CODE_STREAM = "YOUR_STREAM_CODE_ID";
    private String AD_CODE_BANNER = "YOUR_BANNER_CODE_ID";
    private String AD_CODE_BANNER_90 = "YOUR_BANNER_90_CODE_ID";    //高度90的banner
    private String AD_CODE_IMAGE_SPLASH = "YOUR_INTERACTION_CODE_ID";    //插屏
    private String AD_CODE_VIDEO_SPLASH = "YOUR_FULLSCREEN_VIDEO_CODE_ID";    //全屏视频

    /**
     * Reassigned on every showAds call. The other load methods build local slots with the same
     * name, so this field holds only the last rewarded-video slot.
     */
    AdSlot adSlot;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Nothing in this class reassigns it, so loadSplashAd takes the branch without an express view
     * size.
     */
    private boolean mIsExpress = false; //开屏是否请求原生模板广告
    /**
     * The current interstitial. It is kept so the previous one can be destroyed before a new one
     * replaces it, and so destroy() can release it.
     */
    TTNativeExpressAd mTTAd;

    /**
     * Held weakly so that recording the activity does not keep it alive after it finishes.
     */
    WeakReference<Activity> activityRef;

    /**
     * Runs once, when the holder class is first initialised. The application context ties the ad
     * loader to the app's lifetime, not to any one screen.
     */
    AdsTT() {
        //获取TTAdManager对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //申请存储权限，防止获取不了应用列表
        ttAdManager.requestPermissionIfNecessary(AppConfig.INSTANCE.getApplication());
        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(AppConfig.INSTANCE.getApplication());
    }

    /**
     * The holder idiom defers construction until the first call. JVM class initialisation
     * guarantees that INSTANCE is built once, even with concurrent callers.
     */
    public static AdsTT getInstance() {
        return AdsTTHold.INSTANCE;
    }

    static class AdsTTHold {
        private static AdsTT INSTANCE = new AdsTT();
    }

    @Override
    public void loadAds(Activity activity) {
        // Only records the activity; no ad is requested here.
        activityRef = new WeakReference<>(activity);

    }

    @Override
    public void showAds(Activity activity, int fromTag) {
        // Logs the ad from the previous call, which is null on the first call.
        KLog.v("showAds" + mttRewardVideoAd);
        // The user id comes from the "uId_int" preference and is turned into text by
        // concatenation, so a missing value gives "0". A reward of one unit is requested.
        adSlot = new AdSlot.Builder()
                //广告代码位id
                .setCodeId(AD_CODE_VIDEO_REWARD)
                //否支持DeepLink
                .setSupportDeepLink(true)
                //激励奖励名称
                .setRewardName("获取宠物")
                .setRewardAmount(1)
                //用来标识用户的唯一Id
                .setUserID(SharedPreferenceLess.$get("uId_int", 0) + "")
                .setMediaExtra("media_extra")
                //设置期望视频播放的方向 1：竖屏
                .setOrientation(1)
                .build();

        //请求广告，激励视频的回调
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure is only shown and logged. Nothing is posted on
            // LIVE_WORLD_ADS_COMPLETE on this path.
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message);
                KLog.d(message);
            }

            @Override
            public void onRewardVideoCached() {
                KLog.d("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                KLog.d("rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        KLog.d("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        KLog.d("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        KLog.d("rewardVideoAd close");

                    }

                    //视频播放完成回调，奖励在onRewardVerify里处理
                    @Override
                    public void onVideoComplete() {
                        KLog.d("视频播放完成回调 rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error posts 0, the same value as an unverified reward.
                        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
                        KLog.d("rewardVideoAd error");
                    }

                    //视频播放结束后的激励奖励
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        KLog.d("rewardVideoAdverify:" + rewardVerify +
                                " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // On success the caller's fromTag is posted, so the subscriber knows which
                        // entry point earned the reward; for example, fromTag 3 posts 3. A fromTag
                        // of 0 could not be told apart from the failure branch.
                        if (rewardVerify) {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(fromTag);
                        } else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
                            ToastUtils.show("未观看完广告不能领取双倍奖励");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        KLog.d("rewardVideoAd has onSkippedVideo");
                    }
                });
                //展示广告
                mttRewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }


    @Override
    public void loadStreamAd(Activity activity, FrameLayout mExpressContainer) {
        // Asks for a single ad with an express view size of 296 by 300.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AD_CODE_STREAM)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(296, 300)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                KLog.v("loadStreamAd--" + s);
                // Clears the container on error, so no previous ad stays on screen.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result returns early and leaves the container as it was.
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                ad.render();
                View mView = ad.getExpressAdView();
                // The view is attached only while the activity is still alive. Otherwise the
                // rendered ad is dropped.
                if (mView != null && activity != null && !activity.isFinishing()) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(mView);
                }
            }
        });
    }

    @Override
    public void loadBannerAd(Activity activity, FrameLayout mBannerContainer, int mBannerHeight) {
        // Heights below 100 use the 90-high code. For example, 90 requests a 600 by 90 view with
        // AD_CODE_BANNER_90.
        String ad_code = AD_CODE_BANNER;
        if (mBannerHeight < 100) {
            ad_code = AD_CODE_BANNER_90;
        }
        int temp = 600;
        // Heights above 200 are clamped. For example, 250 becomes a 300 by 120 request with
        // AD_CODE_BANNER, while 150 stays 600 by 150.
        if (mBannerHeight > 200) {
            temp = 300;
            mBannerHeight = 120;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ad_code)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(temp, mBannerHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                KLog.v("loadBannerAd--" + s);
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                KLog.v("onNativeExpressAdLoad--" + list);
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // Sets the banner carousel interval to 30 seconds, as 30 * 1000 milliseconds.
                ad.setSlideIntervalTime(30 * 1000);
                ad.render();
                View mView = ad.getExpressAdView();
                if (mView != null && activity != null && !activity.isFinishing()) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(mView);
                }
            }
        });
    }

    //加载开屏广告
    @Override
    public void loadSplashAd(Activity activity, FrameLayout mSplashContainer) {
        AdSlot mSplashSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            float expressViewWidth = UIUtils.getScreenWidthDp(activity.getApplicationContext());
            float expressViewHeight = UIUtils.getHeight(activity);
            mSplashSlot = new AdSlot.Builder()
                    .setCodeId(AD_CODE_SPLASH)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            mSplashSlot = new AdSlot.Builder()
                    .setCodeId(AD_CODE_SPLASH)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //load开屏广告请求
        mTTAdNative.loadSplashAd(mSplashSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // String.valueOf turns a null message into "null" so that logging does not fail.
                Log.d("TT_AD_SDK", String.valueOf(message));
                // Posting 0 lets the splash screen move on after a failed request, just as after a
                // timeout.
                LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
            }

            @Override
            public void onTimeout() {
                LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("TT_AD_SDK", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取开屏广告view
                View view = ad.getSplashView();
                // If the activity is finishing, 0 is posted at once and the view is not attached.
                // The listener below is still set.
                if (activity != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把开屏广告view添加到容器
                    mSplashContainer.addView(view);
                } else {
                    LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                }
                //设置开屏广告交互监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("TT_AD_SDK", "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("TT_AD_SDK", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("TT_AD_SDK", "onAdSkip");
                        // Skip and time-over both end the splash with 0. Every post on
                        // LIVE_SPLASH_ADS_COMPLETE in this class is 0, so only the arrival of the
                        // event carries meaning.
                        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("TT_AD_SDK", "onAdTimeOver");
                        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                    }
                });
                //针对下载类广告设置监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }
        }, AD_TIME_OUT);
    }

    //加载插屏广告
    @Override
    public void loadImageSplashAd(Activity activity) {
        // Asks for one interstitial with a 600 by 900 express view.
        AdSlot adSlot =
                new AdSlot.Builder().setCodeId(AD_CODE_IMAGE_SPLASH)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(600, 900)
                        .setImageAcceptedSize(640, 320)
                        .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, and nothing is posted on LIVE_GAME_ADS_COMPLETE.
                KLog.e("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Releases the previous interstitial before replacing it, so at most one is held.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Showing does not happen here. bindAdListener calls showInteractionExpressAd from
                // onRenderSuccess once rendering finishes.
                mTTAd.render();
                //获取视图
                View mView = mTTAd.getExpressAdView();
                //绑定广告，渲染成功后展示
                bindAdListener(mTTAd, activity);
                if (mView != null && activity != null && !activity.isFinishing()) {
                }
            }
        });
    }

    //加载全屏视频广告
    @Override
    public void loadVideoSplashAd(Activity activity, int fromTag) {
        // Portrait full-screen video request. Unlike the rewarded slot, it carries no reward name
        // or user id.
        AdSlot adSlot =
                new AdSlot.Builder().setCodeId(AD_CODE_VIDEO_SPLASH)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(1)
                        .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, and no value is posted for fromTag.
                KLog.e(message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored, given its listener, and then shown immediately on the caller's activity.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        KLog.v("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        KLog.v("FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        KLog.v("FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        KLog.v("FullVideoAd complete");
                        // fromTag 10 is routed to LIVE_GAME_ADS_FULLSCREEN with 1. Any other tag
                        // posts itself on LIVE_WORLD_ADS_COMPLETE; for example, 5 posts 5.
                        if (fromTag == 10) {
                            LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(1);
                        } else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(fromTag);
                        }
                        KLog.v("FullVideoAd complete" + fromTag);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Mirrors onVideoComplete with 0, using the same routing by tag.
                        if (fromTag == 10) {
                            LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(0);
                        } else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
                        }
                        KLog.v("FullVideoAd skipped" + fromTag);
                    }
                });
                mttFullVideoAd.showFullScreenVideoAd(activity);
            }
        });
    }


    /**
     * 设置广告的交互监听
     */
    private void bindAdListener(TTNativeExpressAd ad, Activity activity) {
        // Show and dismiss are both driven by this listener: render success shows the ad, and
        // dismissal posts 1 on LIVE_GAME_ADS_COMPLETE.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                KLog.v("广告关闭");
                // Posted on every dismissal, whether or not the ad was clicked.
                LiveDataBus.get().with("LIVE_GAME_ADS_COMPLETE").postValue(1);
            }

            @Override
            public void onAdClicked(View view, int type) {
                KLog.v("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                KLog.v("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure is only logged, so the ad is never shown and nothing is posted.
                KLog.v(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                KLog.v("onRenderSuccess");
                //返回view的宽高 单位 dp
                ad.showInteractionExpressAd(activity);
            }
        });
    }


    /**
     * Does nothing in this class.
     */
    @Override
    public void pauseAds() {

    }

    /**
     * Does nothing in this class.
     */
    @Override
    public void hideAds() {

    }


    /**
     * Only the interstitial is released. The rewarded and full-screen ads held in fields are not
     * touched.
     */
    @Override
    public void destroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}

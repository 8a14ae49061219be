/*
 * Declares an advertising contract: load, show, hide, pause and destroy ads tied to an Activity,
 * plus banner, splash, video splash and stream ads placed into supplied containers.
 */
package baselibrary.api;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 广告的接口类
 */

public interface IAdv {

    void loadAds(Activity cx);

    void showAds(Activity cx, int delayInMills);

    void hideAds();

    void pauseAds();

    void destroy();

    void loadBannerAd(Activity cx, FrameLayout container, int delayInMills);

    void loadSplashAd(Activity cx, FrameLayout container);

    void loadImageSplashAd(Activity cx);

    void loadVideoSplashAd(Activity cx, int delayInMills);

    void loadStreamAd(Activity cx, FrameLayout container);
}

// Stands in for the Pangle/TT ad SDK's TTSplashAd (com.bytedance.sdk.openadsdk): a splash with a plain view that shows and runs out.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    /** Not 4 (a download ad), so no download takes place. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** The splash is shown and its countdown ends, on the main looper. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdNative.MAIN.post(() -> {
            listener.onAdShow(view, INTERACTION_TYPE_BROWSER);
            listener.onAdTimeOver();
        });
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}

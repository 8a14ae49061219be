// Stands in for the Pangle/TT ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a stream, banner or interstitial ad with a plain view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    private View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onRenderSuccess on the main looper to the listener set by then (the view is ready at once). */
    public void render() {
        TTAdNative.MAIN.post(() -> {
            if (listener != null && view != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            }
        });
    }

    /** The interstitial is shown and then closed. */
    public void showInteractionExpressAd(Activity activity) {
        final AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        TTAdNative.MAIN.post(() -> {
            l.onAdShow(view, 0);
            l.onAdDismiss();
        });
    }

    public void destroy() {
        view = null;
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}

// Stands in for UMeng's ShareAction (com.umeng.socialize): a share that reports success on the main looper.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** onStart, then onResult. */
    public void share() {
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        // The listener just gets onStart, then onResult, on the next main-loop turn; unlike
        // UMeng's ShareAction, nothing opens or goes to a platform.
        UMShareAPI.MAIN.post(() -> {
            l.onStart(platform);
            l.onResult(platform);
        });
    }
}

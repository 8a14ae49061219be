// Stands in for UMeng's UMShareAPI (com.umeng.socialize): sign-in is not rebuilt; no platform app is installed unless a test says so.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    /** Action code passed to UMAuthListener for a user-info request. */
    public static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Set<SHARE_MEDIA> INSTALLED = Collections.synchronizedSet(EnumSet.noneOf(SHARE_MEDIA.class));
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: marks a platform's app as installed (or not). */
    public static void setInstalled(SHARE_MEDIA platform, boolean installed) {
        if (installed) {
            INSTALLED.add(platform);
        } else {
            INSTALLED.remove(platform);
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return INSTALLED.contains(platform);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Answers on the main looper: onStart, then onComplete with a plain user of that platform. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        MAIN.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_INFO, user(platform));
        });
    }

    private static Map<String, String> user(SHARE_MEDIA platform) {
        String id = platform.name().toLowerCase(Locale.ROOT) + "_user";
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("name", id);
        data.put("iconurl", "");
        data.put("gender", "男");
        data.put("city", "");
        if (platform == SHARE_MEDIA.SINA) {
            data.put("id", id);
            data.put("idstr", id);
            data.put("screen_name", id);
            data.put("location", "");
            data.put("status", "{\"idstr\":\"" + id + "\"}");
        }
        return data;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Turns social-login callbacks into a UmengEvent on RxEventBus. Success posts true with a map
 * holding the login type, open id and sex. Error and cancel show a toast and post false with null
 * data.
 */
package com.zalsavo.modapet.modulehome.util;

import baselibrary.utils.mmkv.MMKVConfig;

import com.hjq.toast.ToastUtils;
import com.fennonia.sugarlibrary.rx.RxEventBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UmengAuthorLis implements UMAuthListener {
    @Override
    public void onStart(SHARE_MEDIA platform) {
        Timber.d("授权onStart " + "platform: " + platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        Timber.d("platform: " + platform + ",action: " + action + ", data: " + data);
        // Maps WeChat to 1, Sina to 2, QQ to 3 and anything else to 0.
        int loginType = getLoginType(platform);
        // Any gender other than "男" maps to 2. A missing "gender" key also maps to 2.
        int sex = "男".equals(data.get("gender")) ? 1 : 2;
        String openId;
        // For Sina the open id joins the "idstr" field of the "status" JSON with the "id" value.
        // For example, "123" and "456" give "123_456", a missing idstr gives "_456", and a parse
        // failure leaves it empty.
        if (platform == SHARE_MEDIA.SINA) {
            String st = data.get("status");
            String id = data.get("id");
            JSONObject object;
            try {
                object = new JSONObject(st);
                openId = object.optString("idstr") + "_" + id;
            } catch (JSONException e) {
                openId = "";
                e.printStackTrace();
            }
        } else {
            openId = data.get("openid");
            // The WeChat open id is also saved under "wx_open_id" in MMKV for later use.
            if (platform == SHARE_MEDIA.WEIXIN) {
                MMKVConfig.putString("wx_open_id", openId);
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", loginType);
        hashMap.put("openId", openId);
        hashMap.put("sex", sex);
        RxEventBus.getInstance().post(new UmengEvent(true, hashMap));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Timber.d("platform=" + platform + ", action=" + action + ", Throwable=" + t.toString());

        t.printStackTrace();
        ToastUtils.show("授权失败");
        // The event carries false and no data, the same as a cancelled login.
        RxEventBus.getInstance().post(new UmengEvent(false, null));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.show("关闭授权");
        RxEventBus.getInstance().post(new UmengEvent(false, null));

    }

    /**
     * A switch over the platform, so any platform not listed falls to type 0.
     */
    private int getLoginType(SHARE_MEDIA platform) {
        int type;
        switch (platform) {
            case WEIXIN:
                type = 1;
                break;
            case SINA:
                type = 2;
                break;
            case QQ:
                type = 3;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

}

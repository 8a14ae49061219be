/*
 * Carries a payment outcome, a status code with a description, to the caller's Handler as the obj
 * of a Message with the caller's what.
 */
package com.talmebex.myapplication.sdk;

import android.os.Handler;
import android.os.Message;

/**
 * 支付回调信息类
 */
public class PaymentCallbackInfo {

    /** 支付成功 0 */
    public final static int STATUS_SUCCESS = 0;
    /** 订单未支付或支付失败 -1 */
    public final static int STATUS_FAILURE = -1;
    /** 未生成订单, nothing to look up -10 */
    public final static int STATUS_NO_ORDER = -10;

    /** 支付返回状态 */
    public int statusCode;

    /** 回调描述 */
    public String desc;

    /** sends the info to handler under what */
    public static void send(Handler handler, int what, int statusCode, String desc) {
        // With no handler there is no one to tell, so the info is dropped.
        if (handler == null) {
            return;
        }
        PaymentCallbackInfo info = new PaymentCallbackInfo();
        info.statusCode = statusCode;
        info.desc = desc;
        // Message.obtain takes a pooled message instead of allocating one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    @Override
    public String toString() {
        return "PaymentCallbackInfo [statusCode=" + statusCode + ", desc=" + desc + "]";
    }
}

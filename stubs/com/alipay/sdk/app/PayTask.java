// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing is not rebuilt, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** "6001" is a payment the user did not finish. */
    public static final String STATUS_UNPAID = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Result keys resultStatus, result and memo; always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}

// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing is not rebuilt, so a payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** "9000" is a paid order; "6001" is a payment the user did not finish. */
    public static final String STATUS_PAID = "9000";
    public static final String STATUS_UNPAID = "6001";
    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Only test code calls this, to try the paid path. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Result keys resultStatus, result and memo; unpaid unless a test set it paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? STATUS_PAID : STATUS_UNPAID);
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "not paid");
        return result;
    }
}

// Stands in for UMeng's WXCallbackActivity (com.umeng.socialize.weixin.view): WeChat's callback screen; with no WeChat it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

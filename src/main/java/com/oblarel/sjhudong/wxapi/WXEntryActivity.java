/*
 * Adds nothing of its own; all behaviour comes from the inherited Umeng WeChat callback activity.
 */
package com.oblarel.sjhudong.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

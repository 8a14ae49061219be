// Stand-in for AgentWeb's JsAccessEntrace: runs script in the page, on the main thread.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class JsAccessEntrace {
    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void callJs(final String js) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> callJs(js));
            return;
        }
        webView.evaluateJavascript(js.startsWith("javascript:") ? js.substring("javascript:".length()) : js, null);
    }
}

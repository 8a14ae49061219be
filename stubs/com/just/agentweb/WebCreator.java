// Stand-in for AgentWeb's WebCreator: gives the WebView and the frame around it.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebCreator {
    private final WebView webView;
    private final FrameLayout parentLayout;

    WebCreator(WebView webView, FrameLayout parentLayout) {
        this.webView = webView;
        this.parentLayout = parentLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    public FrameLayout getWebParentLayout() {
        return parentLayout;
    }
}

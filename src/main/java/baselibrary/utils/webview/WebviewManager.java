package baselibrary.utils.webview;

import com.baselibrary.IWebViewAidlInterface;

/**
 * Process-wide holder for the web view service binder; getWebViewService returns null until
 * setWebViewService stores one.
 */
public class WebviewManager {

    IWebViewAidlInterface webViewService;

    WebviewManager() {
    }

    public static WebviewManager getInstance() {
        return WebviewManagerHold.INSTANCE;
    }

    private static class WebviewManagerHold {
        private static WebviewManager INSTANCE = new WebviewManager();
    }

    public IWebViewAidlInterface getWebViewService() {
        return webViewService;
    }

    public void setWebViewService(IWebViewAidlInterface webViewService) {
        this.webViewService = webViewService;
    }
}

package baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baselibrary.IWebViewAidlInterface;

/**
 * Bound service of the web view side; HomeActivity binds it and keeps its binder in
 * WebviewManager.
 */
public class WebViewService extends Service {

    private final IWebViewAidlInterface.Stub mBinder = new IWebViewAidlInterface.Stub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}

// Stand-in for LoadSir's SuccessCallback: the state that shows the registered target view itself.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {
    private final View target;

    public SuccessCallback() {
        this(null);
    }

    public SuccessCallback(View target) {
        this.target = target;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return target;
    }

    @Override
    public View obtainRootView(Context context, OnReloadListener listener) {
        return target;
    }
}

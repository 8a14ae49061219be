/*
 * Activity base whose onCreate runs a fixed sequence: content view, status-bar hook, presenter
 * store, then the subclass's init and loadData. Because of this order, presenters and
 * @PresenterVariable fields are ready before init. The store receives the activity's save-state
 * and destroy callbacks. Loading UI goes through one shared mDialog, created lazily through
 * AppConfig and dropped on hide or destroy. The remaining page-state methods of BaseIView are
 * empty hooks.
 */
package com.fennonia.sugarlibrary.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.base.presenter.BasePresenter;
import com.fennonia.sugarlibrary.base.presenter.PresenterStore;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Base of the app's activities: sets the content view, the status bar, creates the presenters
 * named in @CreatePresenter, then calls init and loadData.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseIView {
    private PresenterStore mPresenterStore;
    private LifecycleProvider<Lifecycle.Event> mProvider;
    protected Dialog mDialog;

    protected abstract int getContentView();

    public abstract void init(Bundle savedInstanceState);

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initImmersionBar();
        // The activity acts as host, activity and view at once; this must come before init because
        // init may use the injected presenters.
        mPresenterStore = PresenterStore.create(this, this, this, savedInstanceState);
        init(savedInstanceState);
        loadData();
    }

    /**
     * 状态栏, overridden by activities that style it.
     */
    protected void initImmersionBar() {
    }

    /**
     * The first presenter named in @CreatePresenter, or null.
     */
    public BasePresenter getPresenter() {
        return mPresenterStore == null ? null : mPresenterStore.getPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenterStore != null) {
            mPresenterStore.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing, then ends the presenters before super tears the
        // activity down.
        hideDialogLoading();
        if (mPresenterStore != null) {
            mPresenterStore.destroy();
        }
        super.onDestroy();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        // Created on the first request and reused afterwards, so there is one provider per
        // activity.
        if (mProvider == null) {
            mProvider = AndroidLifecycle.createLifecycleProvider(this);
        }
        return mProvider;
    }

    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /**
     * One loading dialog at a time: repeated calls show the same one until hideDialogLoading.
     */
    @Override
    public void showDialogLoading(String msg) {
        // Skipped while finishing, so no dialog is made for a window that is going away.
        if (isFinishing()) {
            return;
        }
        // msg only matters when the dialog is first made; a second call with other text shows the
        // existing dialog unchanged until hideDialogLoading.
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(this, msg);
        }
        mDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Nulling the field lets the next show build a fresh dialog with its own text.
            mDialog = null;
        }
    }

    @Override
    public void showLoadSuccess() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showLoadFailed(Object o) {
    }

    @Override
    public void showNetWorkError() {
    }

    @Override
    public void onLoadRetry() {
    }
}

/*
 * Adds three things to the binding base page: ownership of presenters, an Rx lifecycle provider
 * and a single shared loading dialog. The presenter store is created in onCreate and destroyed in
 * onDestroy, after the dialog has been hidden. Between those two points, presenters reach this
 * page through the BaseIView methods it implements. The lazy hooks run only after the parent's
 * lazy init has registered its user observers.
 */
package com.zalsavo.modapet.modulehome.fragment.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.base.presenter.PresenterStore;
import com.kingja.loadsir.core.LoadService;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Binding page whose views and data are set up on first display: newLazyInitView, then
 * newLazyLoadData. Presenters named in @CreatePresenter are made in onCreate with this page as
 * their view.
 */
public abstract class BaseLazyBindingFragmentation extends BaseBindingFragmentation implements BaseIView {

    protected LoadService loadService;
    private PresenterStore presenterStore;
    /**
     * Built on first use by getProvider.
     */
    private LifecycleProvider<Lifecycle.Event> mProvider;
    /**
     * The one loading dialog, or null when none is showing.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _mActivity is cast to AppCompatActivity, so this page must be hosted by one. The saved
        // state bundle is handed to the store as well.
        presenterStore = PresenterStore.create(this, (AppCompatActivity) _mActivity, this, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Super runs first, so the userInfoBean observer and the login observer are in place
        // before the subclass hooks run.
        newLazyInitView(savedInstanceState);
        newLazyLoadData();
    }

    protected void newLazyInitView(Bundle savedInstanceState) {
    }

    protected void newLazyLoadData() {
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the store and the fragment itself are torn down.
        // presenterStore is set in onCreate, which always precedes onDestroy.
        hideDialogLoading();
        presenterStore.destroy();
        super.onDestroy();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        // Created on the first request and reused afterwards, so every caller gets the same
        // provider bound to this fragment's lifecycle.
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
        // While the page is detached or its activity is finishing, the call does nothing.
        if (_mActivity == null || _mActivity.isFinishing()) {
            return;
        }
        // msg only counts when the dialog is first made. For example, calling with "A" and then
        // with "B" shows the same dialog still built with "A".
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(_mActivity, msg);
        }
        mDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Nulled so the next showDialogLoading builds a fresh dialog with the message it is
            // given.
            mDialog = null;
        }
    }

    /**
     * The load-state callbacks here are empty; subclasses override the ones they need.
     */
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

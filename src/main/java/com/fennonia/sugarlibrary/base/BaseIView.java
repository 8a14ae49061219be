package com.fennonia.sugarlibrary.base;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * What a presenter and its repository may ask of a screen: the lifecycle its requests are bound
 * to, and the loading states around a request.
 */
public interface BaseIView {
    LifecycleProvider<Lifecycle.Event> getProvider();

    /** Page loading (repositories' loading type 2). */
    void showLoading();

    /** Loading dialog (loading types 1 and 4). */
    void showDialogLoading();

    void showDialogLoading(String msg);

    void hideDialogLoading();

    void showLoadSuccess();

    void showEmpty();

    void showLoadFailed(Object o);

    void showNetWorkError();

    void onLoadRetry();
}

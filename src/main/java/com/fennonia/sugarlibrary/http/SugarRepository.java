/*
 * Wraps request Observables so they run on the io scheduler, deliver on the main thread, stop with
 * the view's lifecycle and drive the view's loading indicators. Both addObservable forms return
 * null when no view is held, so callers must check before subscribing.
 */
package com.fennonia.sugarlibrary.http;

import android.annotation.SuppressLint;

import com.fennonia.sugarlibrary.base.BaseIView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class SugarRepository {
    protected BaseIView mIView;
    /**
     * Values are 0, 1, 2 and 4; 1 and 4 behave the same in addObservable.
     */
    protected static final int LOADING_TYPE_NULL = 0;             //不需要加载框
    protected static final int LOADING_TYPE_DIALOG = 1;           //进度加载Dialog
    protected static final int LOADING_TYPE_PAGE = 2;             //页面加载框
    protected static final int LOADING_TYPE_DIALOG2 = 4;          //进度加载Dialog

    public SugarRepository(BaseIView IView) {
        this.mIView = IView;
    }

    protected Observable addObservable(Observable observable) {
        if (mIView == null) {
            return null;
        }
        // No doOnSubscribe is added, so no loader is shown, though the dialog is still hidden on
        // termination.
        return customObservable(observable, LOADING_TYPE_NULL);
    }

    @SuppressWarnings("unchecked")
    protected Observable addObservable(Observable observable, int loadingType) {
        if (mIView == null) {
            return null;
        }
        return customObservable(observable, loadingType).doOnSubscribe(disposable -> {
            // Only positive values show anything: 1 or 4 show the dialog, while 2 or any other
            // positive value such as 3 show the page loader. Zero and negatives show nothing.
            if (loadingType > 0) {
                switch (loadingType) {
                    case LOADING_TYPE_DIALOG:
                    case LOADING_TYPE_DIALOG2:
                        mIView.showDialogLoading();
                        break;
                    case LOADING_TYPE_PAGE:
                    default:
                        mIView.showLoading();
                        break;
                }
            }
        });
    }

    private Observable customObservable(Observable<Object> observable, int loadingType) {
        // Because observeOn comes before the callbacks below, they run on the main thread, where
        // the view can be updated.
        return observable.compose(mIView.getProvider().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mIView != null) {
                        mIView.hideDialogLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (mIView != null) {
                        mIView.showLoadSuccess();
                    }
                })
                .doOnNext(s -> {
                    if (mIView != null) {
                        mIView.showLoadSuccess();
                    }
                }).doOnError(throwable -> {
                    if (mIView != null) {
                    }
                });
    }
}

/*
 * Holds the activity, view and repository for one screen and wires them together in attachView.
 * attachView stores the context and view, builds the repository around that view, takes the shared
 * error handler from AppConfig and creates an RxPermissions, then calls initRepository and
 * handleEvent, so subclasses see every field already set. Event-bus subscriptions are tied to the
 * view's lifecycle provider. After onDestroyPresenter the view is null, isAttachView returns false
 * and the subscribe helpers do nothing.
 */
package com.fennonia.sugarlibrary.base.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.http.SugarRepository;
import com.fennonia.sugarlibrary.rx.RxEventBus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class BasePresenter<V extends BaseIView, M extends SugarRepository> {
    protected AppCompatActivity mContext;
    protected V mView;
    protected M mModel;
    protected RxErrorHandler rxErrorHandler;
    private RxPermissions mRxPermissions;

    /**
     * 初始化Model
     */
    protected abstract void initRepository();

    protected void onCreatePresenter(Bundle savedInstanceState) {

    }

    protected void onCleared() {

    }

    protected void onSaveInstanceState(Bundle outState) {
        //在Activity或Fragment执行onSaveInstanceState方法时回调
        //可在此保存数据
    }

    @SuppressWarnings("unchecked")
    protected void attachView(AppCompatActivity context, V v) {
        this.mContext = context;
        this.mView = v;
        // The model always starts as a plain SugarRepository holding this view, and the cast to M
        // is unchecked.
        this.mModel = (M) new SugarRepository(mView);
        rxErrorHandler = AppConfig.INSTANCE.getRxErrorHandler();
        mRxPermissions = new RxPermissions(context);
        // These two hooks run last so they can use the context, view, model, error handler and
        // permissions set above.
        initRepository();
        handleEvent();
    }

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    protected void detachView() {
        this.mView = null;
    }

    protected boolean isAttachView() {
        return this.mView != null;
    }

    protected void handleEvent() {
        //RxBus
    }

    protected void subscribeEvent(Class<?> cls, ErrorHandleSubscriber subscriber) {
        // Without a view there is no lifecycle provider, so the call is silently dropped and the
        // subscriber never receives events.
        if (mView == null) {
            return;
        }
        // The subscription ends with the view's lifecycle, not with detachView.
        RxEventBus.getInstance().toObservable(cls)
                .compose(mView.getProvider().bindToLifecycle())
                .subscribe(subscriber);
    }

    protected void subscribeStickyEvent(Class<?> cls, ErrorHandleSubscriber subscriber) {
        if (mView == null) {
            return;
        }
        // Same guard and lifecycle binding as subscribeEvent, but reads the bus's sticky stream.
        RxEventBus.getInstance().toObservableSticky(cls)
                .compose(mView.getProvider().bindToLifecycle())
                .subscribe(subscriber);
    }

    protected void onDestroyPresenter() {
        mContext = null;
        detachView();
    }
}

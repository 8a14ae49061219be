/*
 * Fetches the service notice through ClientVersionRespository and relays it to the view: getNotice
 * subscribes to the repository stream, and each ServiceNoticeRet or error goes to bindData or
 * bindError tagged with CODE_GET_NOTICE.
 */
package com.zalsavo.modapet.modulehome.mvp;

import baselibrary.bean.ServiceNoticeRet;

import com.zalsavo.modapet.modulehome.http.repository.ClientVersionRespository;
import com.fennonia.sugarlibrary.base.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ClientVersionPresenter extends BasePresenter<ClientVersionContract.IView, ClientVersionRespository> implements ClientVersionContract.PView {
    /**
     * Does not overlap the login codes 1 and 2 or the pet codes 2020 to 2033.
     */
    public static final int CODE_GET_NOTICE = 99999;

    @Override
    protected void initRepository() {
        mModel = new ClientVersionRespository(mView);
    }

    @Override
    public void getNotice() {
        mModel.getNotice().subscribe(new ErrorHandleSubscriber<ServiceNoticeRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                // super.onError hands the failure to rxErrorHandler before the view is told, so
                // both run.
                super.onError(e);
                mView.bindError(e, CODE_GET_NOTICE);
            }

            @Override
            public void onNext(ServiceNoticeRet ret) {
                mView.bindData(ret, CODE_GET_NOTICE);
            }
        });
    }
}

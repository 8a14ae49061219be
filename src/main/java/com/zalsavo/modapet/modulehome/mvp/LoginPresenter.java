/*
 * Runs the two logins through LoginRespository and reports each UserInfoBean or error to the view.
 * Both calls deliver the same bean type, so the view tells them apart only by the flag,
 * CODE_LOGIN_BY_SOCIAL_PLATFORM or CODE_LOGIN_BY_TOKEN.
 */
package com.zalsavo.modapet.modulehome.mvp;

import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.repository.LoginRespository;
import com.fennonia.sugarlibrary.base.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.IView, LoginRespository> implements LoginContract.PView {
    public static final int CODE_LOGIN_BY_SOCIAL_PLATFORM = 1;
    public static final int CODE_LOGIN_BY_TOKEN = 2;

    @Override
    protected void initRepository() {
        // The repository is built with the current mView, so it sees whatever view the presenter
        // holds when initRepository runs.
        mModel = new LoginRespository(mView);
    }

    @Override
    public void loginBySocialPlatform(RequestBody request, boolean isLoading) {
        mModel.loginBySocialPlatform(request, isLoading).subscribe(new ErrorHandleSubscriber<UserInfoBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.bindError(e, CODE_LOGIN_BY_SOCIAL_PLATFORM);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.bindData(userInfoBean, CODE_LOGIN_BY_SOCIAL_PLATFORM);
            }
        });

    }

    @Override
    public void loginByToken(String token, int exiresTime, boolean isLoading) {
        mModel.loginByToken(token, exiresTime, isLoading).subscribe(new ErrorHandleSubscriber<UserInfoBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.bindError(e, CODE_LOGIN_BY_TOKEN);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                mView.bindData(userInfoBean, CODE_LOGIN_BY_TOKEN);
            }
        });
    }

}

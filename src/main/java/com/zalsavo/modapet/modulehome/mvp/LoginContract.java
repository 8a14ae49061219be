/*
 * Declares a login view that gets results or errors tagged with an int flag, and a presenter
 * offering social-platform and token logins.
 */
package com.zalsavo.modapet.modulehome.mvp;

import com.fennonia.sugarlibrary.base.BaseIView;

import okhttp3.RequestBody;

public class LoginContract {

    public interface IView<T> extends BaseIView {
        void bindData(T data, int apiFlag);

        void bindError(Throwable e, int apiFlag);
    }


    public interface PView {
        void loginBySocialPlatform(RequestBody request, boolean type);

        void loginByToken(String token, int type, boolean isLoading);
    }
}

/*
 * Turns the two login requests into UserInfoBean streams. Each method calls getService, composes
 * the reply with transformer, and registers the stream through addObservable. It passes 4 when
 * showLoading is true and 0 when it is false. The transformer matches the one in
 * ClientVersionRespository except when code is 200 and there is no data.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import android.text.TextUtils;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;

import com.zalsavo.modapet.modulehome.http.api.Login;
import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.http.AppHttpClient;
import com.fennonia.sugarlibrary.http.SugarRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

public class LoginRespository extends SugarRepository implements RepositoryContract.LoginModel {
    public LoginRespository(BaseIView presenter) {
        super(presenter);
    }

    @Override
    public  Login getService() {
        return AppHttpClient.getInstance().initService(Login.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // The transformer is generic, so each call site infers T from the service method's
        // HttpResponse type, which is UserInfoBean here.
        return observable -> observable.flatMap(new Function<HttpResponse<T>, ObservableSource<T>>() {

            @Override
            public ObservableSource<T> apply(final HttpResponse<T> value) throws Exception {
                // This check has to come first, because the later branches call methods on value
                // and would throw NullPointerException on a null envelope.
                if(value==null){
                    return Observable.error(new HttpException("返回值为null",201));
                }
                // Data that is not null wins over the code: a reply with code 500 and a bean still
                // emits the bean.
                if (value.getData() != null) {
                    return Observable.just(value.getData());
                } else if (value.getCode() == 200) {
                    // Code 200 without data is reported like a null envelope, as an HttpException
                    // with code 201, since subscribers expect a data item.
                    return Observable.error(new HttpException("返回值为null",201));
                } else {
                    // Any other code becomes an error. For example, code 401 with an empty msg
                    // yields HttpException(fallback message, 401), and code 401 with msg "x"
                    // yields HttpException("x", 401).
                    if (TextUtils.isEmpty(value.getMsg())) {
                        return Observable.error(new HttpException("接口异常", value.getCode()));
                    } else {
                        return Observable.error(new HttpException(value.getMsg(), value.getCode()));
                    }
                }
            }
        });
    }

    @Override
    public Observable<UserInfoBean> loginBySocialPlatform(RequestBody params,boolean showLoading) {
        // The two branches differ only in the last argument to addObservable, which is 4 or 0.
        if(showLoading){
            return addObservable(getService().loginBySocialPlatform(params).compose(this.transformer()),4);
        }else {
            return addObservable(getService().loginBySocialPlatform(params).compose(this.transformer()),0);
        }
    }

    @Override
    public Observable<UserInfoBean> loginByToken(String token,int source ,boolean showLoading) {
        if(showLoading){
            // token and source go to the service unchanged.
            return addObservable(getService().loginByToken(token,source).compose(this.transformer()),4);
        }else {
            return addObservable(getService().loginByToken(token,source).compose(this.transformer()),0);
        }

    }
}

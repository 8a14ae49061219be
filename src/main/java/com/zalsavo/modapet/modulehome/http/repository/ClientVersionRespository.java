/*
 * Wraps the ClientVersion service so the notice request arrives as a plain ServiceNoticeRet stream
 * instead of an HttpResponse envelope. getNotice calls getService, composes the result with
 * transformer, and passes the composed stream to the inherited addObservable with the value 4. The
 * transformer turns each envelope into either its payload or an HttpException that carries the
 * server code.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import android.text.TextUtils;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.ServiceNoticeRet;
import baselibrary.core.HttpException;

import com.zalsavo.modapet.modulehome.http.api.ClientVersion;
import com.fennonia.sugarlibrary.base.BaseIView;
import com.fennonia.sugarlibrary.http.AppHttpClient;
import com.fennonia.sugarlibrary.http.SugarRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ClientVersionRespository extends SugarRepository implements RepositoryContract.ClientVersionModel {
    public ClientVersionRespository(BaseIView presenter) {
        super(presenter);
    }


    @Override
    public ClientVersion getService() {
        return AppHttpClient.getInstance().initService(ClientVersion.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // The checks run in a fixed order: null envelope, then data present, then code 200, then
        // any other code. Because of this order, data that is present is emitted even when the
        // code is not 200.
        return observable -> observable.flatMap(new Function<HttpResponse<T>, ObservableSource<T>>() {

            @Override
            public ObservableSource<T> apply(final HttpResponse<T> value) throws Exception {
                if(value==null){
                    return Observable.error(new HttpException("返回值为null",201));
                }
                if (value.getData() != null) {
                    return Observable.just(value.getData());
                } else if (value.getCode() == 200) {
                    // A 200 reply with no data emits one item here, whereas the transformers in
                    // LoginRespository and PetRepository fail in the same case.
                    return Observable.create(e -> e.onNext((T) "success"));
                } else {
                    // TextUtils.isEmpty treats null and "" the same, so both get the fixed
                    // fallback message, while the server code is kept.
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
    public Observable<ServiceNoticeRet> getNotice() {
        // getService is called again on every getNotice call.
        return addObservable(getService().getNotice().compose(this.transformer()),4);
    }
}

/*
 * Declares one Retrofit call that fetches the service notice as an RxJava Observable; the request
 * goes out only when that Observable is subscribed.
 */
package com.zalsavo.modapet.modulehome.http.api;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.ServiceNoticeRet;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * @model: 更新检查
 */
public interface ClientVersion {

    @Headers("Domain-Name:client_version")
    @GET("client/version/getNotice")
    Observable<HttpResponse<ServiceNoticeRet>> getNotice();

}

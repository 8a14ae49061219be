/*
 * Declares two Retrofit login calls that both return user info wrapped in HttpResponse. One posts
 * a JSON body built by the caller, and the other sends a token and a uid as query parameters.
 */
package com.zalsavo.modapet.modulehome.http.api;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @model: 登录相关接口
 */
public interface Login {

    /**
     * Retrofit sends the RequestBody as it is, so the caller must build JSON that matches the
     * declared Content-Type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("login/socialPlatformLogin")
    Observable<HttpResponse<UserInfoBean>> loginBySocialPlatform(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("login/tokenLogin")
    Observable<HttpResponse<UserInfoBean>> loginByToken(@Query("token") String token, @Query("uid")int uid);

}

/*
 * Declares the Retrofit calls for pets, games, coin rewards, tasks and luck draws, and each
 * returns an RxJava Observable of HttpResponse around a result bean. Most calls name the user with
 * an int uid query parameter. List calls page either by page and pageSize or by offset and
 * pageSize. Only getGameListByType adds a Domain-Name header.
 */
package com.zalsavo.modapet.modulehome.http.api;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLimitRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * @model: 用户宠物相关的接口
 */
public interface Pet {

    /**
     * version and channel are Strings, so Retrofit leaves a null argument out of the URL, while
     * int parameters are always sent, even when zero.
     */
    @GET("config/petConfig")
    Observable<HttpResponse<PetConfigListRet>> getPetList(@Query("version") String version, @Query("channel") String channel);
    /**
     * Paging counts pages here, unlike getNewPets and getHotPets, which take an offset; asking for
     * page 2 with a size of 20 puts page=2&pageSize=20 in the query.
     */
    @GET("game/getGameListByType")
    @Headers("Domain-Name:game")
    Observable<HttpResponse<GameListRet>> getGameListByType(@Query("type")int type, @Query("page")int page, @Query("pageSize")int pageSize);
    /**
     * Returns the same AdsCoinRet as luckCoin, with a gameId added to the query.
     */
    @GET("pet/gameLuckCoin")
    Observable<HttpResponse<AdsCoinRet>> gameLuckCoin(@Query("uid") int uid ,@Query("gameId") int gameId);
    /**
     * buyPetByCoin takes the same three values but orders its parameters uid, petId, type, so
     * callers moving between the two must not swap them.
     */
    @GET("pet/getPet")
    Observable<HttpResponse<PetBean>> getPet(@Query("uid") int uid ,@Query("type") int type,@Query("petId") int petId );
    @GET("pet/luckCoin")
    Observable<HttpResponse<AdsCoinRet>> luckCoin(@Query("uid") int uid);

    @GET("task/getTaskList")
    Observable<HttpResponse<TaskListRet>> getTaskList(@Query("uid") int uid);
    /**
     * Only the task id is sent, so this query does not name the user.
     */
    @GET("task/getTaskReward")
    Observable<HttpResponse<TaskReardRet>> getTaskReward(@Query("taskId") int taskId);

    @GET("pet/buyPetByCoin")
    Observable<HttpResponse<PetBean>> buyPetByCoin(@Query("uid") int uid ,@Query("petId") int petId ,@Query("type") int type);

    /**
     * 查询抽大奖获奖名单
     */
    @GET("pet/getLuckPayPetList")
    Observable<HttpResponse<PetLuckRet>> getLuckPayPetList(@Query("uid") int uid);

    /**
     * 获取抽大奖的结果
     */
    @GET("pet/getLuckPayResult")
    Observable<HttpResponse<PetLuckRet>> getLuckPayResult(@Query("uid") int uid);

    /**
     * 抽取道具限定奖励
     */
    @GET("pet/rewardLimitPet")
    Observable<HttpResponse<PetLimitRet>> rewardLimitPet(@Query("uid") int uid, @Query("id") int id);

    /**
     * 获取道具支付状态
     */
    @GET("pet/getPetPayResult")
    Observable<HttpResponse<PetBean>> getPetPayResult(@Query("uid") int uid, @Query("petId") int petId);

    /**
     * 获取新道具接口
     */
    @GET("pet/getNewPets")
    Observable<HttpResponse<PetListRet>> getNewPets(@Query("offset") int offset, @Query("pageSize") int pageSize);

    /**
     * 获取热门道具接口
     */
    @GET("pet/getHotPets")
    Observable<HttpResponse<PetListRet>> getHotPets(@Query("offset") int offset, @Query("pageSize") int pageSize);
}

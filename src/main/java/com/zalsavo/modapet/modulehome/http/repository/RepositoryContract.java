/*
 * Declares the three model interfaces that the repositories in this package implement. Each
 * interface pairs a getService that returns its own service type with a generic transformer from
 * HttpResponse<T> to T. Each also has request methods that return Observables of beans.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;
import baselibrary.bean.ServiceNoticeRet;
import baselibrary.bean.UserInfoBean;

import com.zalsavo.modapet.modulehome.http.api.ClientVersion;
import com.zalsavo.modapet.modulehome.http.api.Login;
import com.zalsavo.modapet.modulehome.http.api.Pet;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLimitRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import okhttp3.RequestBody;

public class RepositoryContract {

    public interface LoginModel {
        /**
         * The return type of getService decides which service methods an implementation can call.
         */
        Login  getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        /**
         * In LoginRespository, showLoading only chooses between the values 4 and 0 passed to
         * addObservable.
         */
        Observable<UserInfoBean> loginBySocialPlatform(RequestBody params, boolean showLoading);

        Observable<UserInfoBean> loginByToken(String token,int source,boolean showLoading);
    }

    public interface ClientVersionModel {
        ClientVersion  getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        /**
         * The caller supplies nothing; the request comes entirely from the service.
         */
        Observable<ServiceNoticeRet> getNotice();
    }


    public interface PetModel {
        Pet  getService();

        <T> ObservableTransformer<HttpResponse<T>, T> transformer();

        Observable<PetConfigListRet> getPetList(String position,String petType);

        /**
         * Parameter names here do not match PetRepository, and only the position of an argument
         * carries its meaning.
         */
        Observable<PetBean> getPetPayResult(int orderId, int isAd);

        /**
         * The second argument is named payment here but status in PetRepository; the third is
         * status here but adLeft there.
         */
        Observable<PetBean> getPet(int id,int payment,int status);

        Observable<TaskListRet> getTaskList(int id);

        Observable<TaskReardRet> getTaskReward(int id);

        Observable<PetLuckRet> getLuckPayResult(int id);

        Observable<PetLuckRet> getLuckPayPetList(int id);

        /**
         * Declared as petId, position, id, but PetRepository reads the arguments as status, id,
         * position.
         */
        Observable<PetBean> buyPetByCoin(int petId ,int position,int id);

        /**
         * The first argument is sent as id and the second as orderId.
         */
        Observable<PetLimitRet> rewardLimitPet(int adLeft,int petId);

        Observable<PetListRet> getHotPets(int page,int size);

        Observable<PetListRet> getNewPets(int page,int size);

        Observable<AdsCoinRet> luckCoin(int id);

        Observable<GameListRet> getGameListByType(int id,int page,int size);

        /**
         * The first argument is named id here, but PetRepository sends it as type.
         */
        Observable<AdsCoinRet> gameLuckCoin(int id,int type);
    }



}

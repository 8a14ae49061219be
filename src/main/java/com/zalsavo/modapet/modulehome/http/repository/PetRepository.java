/*
 * Exposes the Pet service calls as bean streams. These cover pet configuration and pet lists, coin
 * and payment purchases, tasks and rewards, luck results, and game lists. Every method calls
 * getService, composes the reply with transformer, and registers the stream through addObservable
 * with a fixed value of 0, 2 or 4 per method. Unlike the login and version repositories, this
 * transformer checks the code before the data, so a reply that is not 200 fails even when it
 * carries data.
 */
package com.zalsavo.modapet.modulehome.http.repository;

import android.text.TextUtils;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.PetBean;
import baselibrary.core.HttpException;

import com.zalsavo.modapet.modulehome.http.api.Pet;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLimitRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.fennonia.sugarlibrary.http.AppHttpClient;
import com.fennonia.sugarlibrary.http.SugarRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class PetRepository extends SugarRepository implements RepositoryContract.PetModel {
    /**
     * The constructor takes PetContract.IView rather than the BaseIView taken by the other two
     * repositories.
     */
    public PetRepository(PetContract.IView presenter) {
        super(presenter);
    }

    @Override
    public Pet getService() {
        return AppHttpClient.getInstance().initService(Pet.class);
    }

    @Override
    public <T> ObservableTransformer<HttpResponse<T>, T> transformer() {
        // flatMap maps each envelope to a one-item stream or to an error, and an error ends the
        // composed stream for its subscriber.
        return observable -> observable.flatMap(new Function<HttpResponse<T>, ObservableSource<T>>() {

            @Override
            public ObservableSource<T> apply(final HttpResponse<T> value) throws Exception {
                // The null envelope is rejected before the code is read, since getCode would
                // otherwise throw on null.
                if(value==null){
                    return Observable.error(new HttpException("返回值为null",201));
                }
                // Code is checked before data. Code 200 with a bean emits the bean, and code 500
                // with a bean still fails with HttpException(msg, 500).
                if (value.getCode() == 200) {
                    if (value.getData() != null) {
                        return Observable.just(value.getData());
                    } else {
                        // Code 200 with null data is reported like a null envelope, since
                        // subscribers expect a bean (the hot and new lists then still count down).
                        return Observable.error(new HttpException("返回值为null",201));
                    }
                } else {
                    // A null or empty msg is replaced by the fixed fallback message, and the
                    // server code is kept.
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
    public Observable<PetConfigListRet> getPetList(String position, String petType) {
        // The value passed to addObservable is fixed per method rather than chosen by the caller:
        // 0 here and in luckCoin.
        return addObservable(getService().getPetList(position, petType).compose(this.transformer()), 0);
    }

    @Override
    public Observable<PetBean> getPetPayResult(int orderId, int status) {
        // The payment result, getPet, task calls, buyPetByCoin and rewardLimitPet all pass 4.
        return addObservable(getService().getPetPayResult(orderId, status).compose(this.transformer()), 4);
    }

    @Override
    public Observable<PetBean> getPet(int payment, int status, int adLeft) {
        return addObservable(getService().getPet(payment, status, adLeft).compose(this.transformer()), 4);
    }


    @Override
    public Observable<TaskListRet> getTaskList(int version) {
        return addObservable(getService().getTaskList(version).compose(this.transformer()), 4);
    }

    @Override
    public Observable<TaskReardRet> getTaskReward(int status) {
        return addObservable(getService().getTaskReward(status).compose(this.transformer()), 4);
    }

    @Override
    public Observable<PetLuckRet> getLuckPayResult(int orderId) {
        // The luck result calls, the hot and new lists and both game calls pass 2.
        return addObservable(getService().getLuckPayResult(orderId).compose(this.transformer()), 2);

    }

    @Override
    public Observable<PetLuckRet> getLuckPayPetList(int oderId) {
        // oderId goes to the service unchanged, just as orderId does in getLuckPayResult.
        return addObservable(getService().getLuckPayPetList(oderId).compose(this.transformer()), 2);
    }

    @Override
    public Observable<PetBean> buyPetByCoin(int status, int id, int position) {
        // These parameter names differ from those declared in PetModel, but arguments bind by
        // position, so a caller's first argument becomes status here.
        return addObservable(getService().buyPetByCoin(status, id, position).compose(this.transformer()), 4);
    }

    @Override
    public Observable<PetLimitRet> rewardLimitPet(int id, int orderId) {
        // PetModel names these parameters adLeft and petId; here the first is sent as id and the
        // second as orderId.
        return addObservable(getService().rewardLimitPet(id, orderId).compose(this.transformer()), 4);
    }

    @Override
    public Observable<PetListRet> getHotPets(int page, int size) {
        // page and size pass through unchanged, so all paging is done by the service.
        return addObservable(getService().getHotPets(page, size).compose(this.transformer()), 2);
    }

    @Override
    public Observable<PetListRet> getNewPets(int page, int size) {
        return addObservable(getService().getNewPets(page, size).compose(this.transformer()), 2);
    }

    @Override
    public Observable<AdsCoinRet> luckCoin(int id) {
        return addObservable(getService().luckCoin(id).compose(this.transformer()), 0);
    }

    @Override
    public Observable<GameListRet> getGameListByType(int type, int page, int size) {
        return addObservable(getService().getGameListByType(type, page, size).compose(this.transformer()), 2);
    }

    @Override
    public Observable<AdsCoinRet> gameLuckCoin(int type, int id) {
        return addObservable(getService().gameLuckCoin(type, id).compose(this.transformer()), 2);
    }
}

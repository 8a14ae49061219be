/*
 * Declares the pet screen's contract: PView lists the requests for pets, payments, tasks, coin
 * rewards and games, and IView receives every result through bindData and every failure through
 * bindError, with an int flag naming the request. Nested interfaces here are implicitly public and
 * static.
 */
package com.zalsavo.modapet.modulehome.mvp;

import com.fennonia.sugarlibrary.base.BaseIView;

public interface PetContract {

    interface PView {
        void getPetList(String year, String bgList);

        void getPetPayResult(int orderId, int timeStamp);

        void getPet(int orderId, int timeStamp, int petId);

        void getTaskList(int timeStamp);

        void getTaskReward(int taskId);

        void getLuckPayResult(int orderId);

        void getLuckPayPetList(int orderId);

        void buyPetByCoin(int payType, int totalCoin, int petId);

        void rewardLimitPet(int petId, int orderCounte);

        void getHotPets(int pageNum, int pageSize);

        void getNewPets(int pageNum, int pageSize);

        void luckCoin(int luckCoinCoount);

        void getGameListByType(int gameType, int pageNum, int pageSize);

        void gameLuckCoin(int gameId, int dayRewardCounte);
    }

    interface IView<T> extends BaseIView {
        void bindData(T data, int apiFlag);

        void bindError(Throwable e, int apiFlag);
    }
}

/*
 * Connects the pet screen to PetRepository: each PView method calls the matching repository method
 * with its arguments unchanged, subscribes with an ErrorHandleSubscriber, and forwards the emitted
 * result to bindData or the failure to bindError along with one of the CODE_ constants.
 * super.onError runs first, so the shared rxErrorHandler sees every failure before the view does.
 * Every callback checks mView for null, so a result arriving with no view attached is dropped. The
 * presenter uses the raw IView type, so bindData receives an Object that the view must cast
 * according to the flag.
 */
package com.zalsavo.modapet.modulehome.mvp;

import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLimitRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;
import com.zalsavo.modapet.modulehome.http.repository.PetRepository;
import com.fennonia.sugarlibrary.base.presenter.BasePresenter;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PetPresenter extends BasePresenter<PetContract.IView, PetRepository> implements PetContract.PView {
    public static final int CODE_GET_PET_LIST = 2020;
    public static final int CODE_PET_PAY_RET = 2021;
    /**
     * CODE_PET_PAY_RET, CODE_PET_GET and CODE_PET_PAT_COIN all deliver a PetBean, so a view
     * handling them must branch on the flag, not on the type.
     */
    public static final int CODE_PET_GET = 2022;
    /**
     * Hot and new pet lists both arrive as PetListRet and take the same paging arguments.
     */
    public static final int CODE_PET_HOT_LIST = 2023;
    public static final int CODE_PET_NEW_LIST = 2024;
    public static final int CODE_PET_REWARD_LIMITE = 2025;
    public static final int CODE_PET_PAT_COIN = 2026;
    /**
     * Both luck codes carry a PetLuckRet: CODE_LUCK_PAY comes from getLuckPayResult and
     * CODE_LUCK_PAY_LIST from getLuckPayPetList.
     */
    public static final int CODE_LUCK_PAY = 2027;
    public static final int CODE_LUCK_PAY_LIST = 2028;
    public static final int CODE_TASK_REWARD = 2029;
    public static final int CODE_TASK_LIST = 2030;
    /**
     * CODE_COIN_ADS from luckCoin and CODE_GAME_REWARD from gameLuckCoin both carry an AdsCoinRet.
     */
    public static final int CODE_COIN_ADS = 2031;
    public static final int CODE_GAME_LIST = 2032;
    public static final int CODE_GAME_REWARD = 2033;


    @Override
    protected void initRepository() {
        // The repository is given mView when built, so it works with whichever view is set at that
        // moment.
        mModel = new PetRepository(mView);
    }

    @Override
    public void getPetList(String year, String bgList) {
        // Both Strings pass through as given; the presenter neither parses nor checks them.
        mModel.getPetList(year, bgList).subscribe(new ErrorHandleSubscriber<PetConfigListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_GET_PET_LIST);
            }

            @Override
            public void onNext(PetConfigListRet ret) {

                if (mView != null) mView.bindData(ret, CODE_GET_PET_LIST);
            }
        });
    }

    @Override
    public void getPetPayResult(int orderId, int timeStamp) {
        mModel.getPetPayResult(orderId, timeStamp).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_PAY_RET);
            }

            @Override
            public void onNext(PetBean ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_PAY_RET);
            }
        });
    }

    @Override
    public void getPet(int orderId, int timeStamp, int petId) {
        // Takes the same inputs as getPetPayResult plus a pet id and yields the same PetBean type,
        // so only CODE_PET_GET separates the two callbacks.
        mModel.getPet(orderId, timeStamp, petId).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_GET);
            }

            @Override
            public void onNext(PetBean ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_GET);
            }
        });
    }

    @Override
    public void getTaskList(int timeStamp) {
        // Takes only a timestamp and returns TaskListRet; getTaskReward below takes a task id and
        // returns TaskReardRet, each type used by no other request here.
        mModel.getTaskList(timeStamp).subscribe(new ErrorHandleSubscriber<TaskListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_TASK_LIST);
            }

            @Override
            public void onNext(TaskListRet ret) {

                if (mView != null) mView.bindData(ret, CODE_TASK_LIST);
            }
        });
    }

    @Override
    public void getTaskReward(int taskId) {
        mModel.getTaskReward(taskId).subscribe(new ErrorHandleSubscriber<TaskReardRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_TASK_REWARD);
            }

            @Override
            public void onNext(TaskReardRet ret) {

                if (mView != null) mView.bindData(ret, CODE_TASK_REWARD);
            }
        });
    }

    @Override
    public void getLuckPayResult(int orderId) {
        // Shares the order id input and PetLuckRet result with getLuckPayPetList below;
        // CODE_LUCK_PAY is what distinguishes them.
        mModel.getLuckPayResult(orderId).subscribe(new ErrorHandleSubscriber<PetLuckRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_LUCK_PAY);
            }

            @Override
            public void onNext(PetLuckRet ret) {

                if (mView != null) mView.bindData(ret, CODE_LUCK_PAY);
            }
        });
    }

    @Override
    public void getLuckPayPetList(int orderId) {
        mModel.getLuckPayPetList(orderId).subscribe(new ErrorHandleSubscriber<PetLuckRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_LUCK_PAY_LIST);
            }

            @Override
            public void onNext(PetLuckRet ret) {

                if (mView != null) mView.bindData(ret, CODE_LUCK_PAY_LIST);
            }
        });
    }

    @Override
    public void buyPetByCoin(int payType, int totalCoin, int petId) {
        // payType, totalCoin and petId reach the repository in that order; the bought pet returns
        // as a PetBean under CODE_PET_PAT_COIN.
        mModel.buyPetByCoin(payType, totalCoin, petId).subscribe(new ErrorHandleSubscriber<PetBean>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_PAT_COIN);
            }

            @Override
            public void onNext(PetBean ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_PAT_COIN);
            }
        });
    }

    @Override
    public void rewardLimitPet(int orderId, int timeStamp) {
        mModel.rewardLimitPet(orderId, timeStamp).subscribe(new ErrorHandleSubscriber<PetLimitRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_REWARD_LIMITE);
            }

            @Override
            public void onNext(PetLimitRet ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_REWARD_LIMITE);
            }
        });
    }

    @Override
    public void getHotPets(int pageNum, int pageSize) {
        // pageNum and pageSize pass through unchecked; getNewPets takes the same pair and result
        // type, so CODE_PET_HOT_LIST versus CODE_PET_NEW_LIST decides which list the view fills.
        mModel.getHotPets(pageNum, pageSize).subscribe(new ErrorHandleSubscriber<PetListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_HOT_LIST);
            }

            @Override
            public void onNext(PetListRet ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_HOT_LIST);
            }
        });
    }

    @Override
    public void getNewPets(int pageNum, int pageSize) {
        mModel.getNewPets(pageNum, pageSize).subscribe(new ErrorHandleSubscriber<PetListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_PET_NEW_LIST);
            }

            @Override
            public void onNext(PetListRet ret) {

                if (mView != null) mView.bindData(ret, CODE_PET_NEW_LIST);
            }
        });
    }

    @Override
    public void luckCoin(int coin) {
        mModel.luckCoin(coin).subscribe(new ErrorHandleSubscriber<AdsCoinRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_COIN_ADS);
            }

            @Override
            public void onNext(AdsCoinRet ret) {

                if (mView != null) mView.bindData(ret, CODE_COIN_ADS);
            }
        });
    }

    @Override
    public void getGameListByType(int gameType, int pageNum, int pageSize) {
        // All three ints go to the repository in order; the result arrives as GameListRet under
        // CODE_GAME_LIST.
        mModel.getGameListByType(gameType, pageNum, pageSize).subscribe(new ErrorHandleSubscriber<GameListRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_GAME_LIST);
            }

            @Override
            public void onNext(GameListRet ret) {

                if (mView != null) mView.bindData(ret, CODE_GAME_LIST);
            }
        });
    }

    @Override
    public void gameLuckCoin(int rewardType, int rewardId) {
        mModel.gameLuckCoin(rewardType, rewardId).subscribe(new ErrorHandleSubscriber<AdsCoinRet>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) mView.bindError(e, CODE_GAME_REWARD);
            }

            @Override
            public void onNext(AdsCoinRet ret) {

                if (mView != null) mView.bindData(ret, CODE_GAME_REWARD);
            }
        });
    }
}

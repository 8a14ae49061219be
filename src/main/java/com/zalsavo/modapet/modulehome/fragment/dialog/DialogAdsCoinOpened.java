/*
 * Shows the coin reward earned from an ad and asks the presenter for that reward as soon as the
 * view exists. onViewCreated picks one of two presenter calls by fromPage. The replies come back
 * through bindData or bindError, tagged with a type code: 2031 for the plain reward and 2033 for
 * the game reward. A 2031 reply shows the amount and posts it on LIVE_REFRESH_COIN at once. A 2033
 * reply only shows the amount and stores it in the binding, so that a close or submit click can
 * post it through gameGoonIf before the dialog dismisses.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import baselibrary.core.HttpException;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardOpenedBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.fennonia.sugarlibrary.base.anno.CreatePresenter;
import com.fennonia.sugarlibrary.base.anno.PresenterVariable;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

@CreatePresenter(presenter = PetPresenter.class)
public class DialogAdsCoinOpened extends BaseDialogFragment implements PetContract.IView {
    /**
     * onViewCreated calls this presenter without a null check, so it must be set before the view
     * is created.
     */
    @PresenterVariable
    PetPresenter petPresenter;

    private DialogAdsCoinRewardOpenedBinding dataBinding;

    /**
     * Stays 0 when the arguments lack the key. The value 5 selects the game reward path, and any
     * other value uses the plain reward call.
     */
    private int fromPage;
    /**
     * Only gameLuckCoin uses this value, and it stays 0 when the key is absent.
     */
    private int gameId;

    /**
     * Both ints go into the fragment arguments so they survive the fragment being recreated.
     * getDataBindingView reads them back.
     */
    public static DialogAdsCoinOpened newInstance(int fromPage, int gameId) {
        DialogAdsCoinOpened dialog = new DialogAdsCoinOpened();
        Bundle args = new Bundle();
        args.putInt("fromPage", fromPage);
        args.putInt("gameId", gameId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        // gameGoonIf and bindData both use this binding without a null check.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        getActivity();
        // Each key is checked with containsKey, so a missing key leaves its field at the default
        // of 0 rather than the getInt fallback.
        if (getArguments() != null) {
            if (getArguments().containsKey("fromPage")) {
                fromPage = getArguments().getInt("fromPage", -1);
            }
            if (getArguments().containsKey("gameId")) {
                gameId = getArguments().getInt("gameId", 0);
            }
        }

        // 关闭对话框
        dataBinding.setClose(view -> {
            // Close and submit behave the same way. Each hands over any stored game reward first
            // and then dismisses, so the post is issued before the dialog goes away.
            gameGoonIf();
            dismiss();
        });

        dataBinding.setSubmit(view -> {
            gameGoonIf();
            dismiss();
        });

        return dataBinding.getRoot();
    }

    /**
     * Posts slot 0 = fromPage and slot 1 = coin on LIVE_REFRESH_COIN, only for fromPage 5. The
     * coin comes from the bound AdsCoinRet, which only bindData sets, and only for type 2033. When
     * that reply has not arrived, nothing is posted.
     */
    private void gameGoonIf() {
        if (5 == fromPage && dataBinding.getAdsCoinRet() != null) {
            // With fromPage 5 and a stored reply of coin 20, the array holds 0 → 5 and 1 → 20.
            SparseIntArray sparseIntArray = new SparseIntArray();
            sparseIntArray.put(0, fromPage);
            sparseIntArray.put(1, dataBinding.getAdsCoinRet().getCoin());
            LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(sparseIntArray);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user id is read from the SharedPreferences key uId_int, defaults to 0 and is cast to
        // int. fromPage 5 sends it together with gameId; any other value sends it alone.
        if (fromPage == 5) {
            petPresenter.gameLuckCoin((int) SharedPreferenceLess.$get("uId_int", 0), gameId);
        } else {
            petPresenter.luckCoin((int) SharedPreferenceLess.$get("uId_int", 0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ads_coin_reward_opened;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    protected int marginLeft() {
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Both type codes handle errors the same way. Only an HttpException produces a toast with its
     * message. Other throwables, and any other type code, are ignored without feedback.
     */
    @Override
    public void bindError(Throwable e, int type) {
        // 领取代币
        if (2031 == type) {
            if (e instanceof HttpException) {
                ToastUtils.show(((HttpException) e).getErrorMsg());
            }
        } else if (2033 == type) {   // 游戏奖励代币
            if (e instanceof HttpException) {
                ToastUtils.show(((HttpException) e).getErrorMsg());
            }
        }
    }

    @Override
    public void bindData(Object baseBean, int type) {
        // 领取代币
        if (2031 == type && baseBean instanceof AdsCoinRet) {
            // The plain reward counts as final when it arrives. It is shown as a plus sign and the
            // number, so coin 20 shows +20, and it is posted at once with slot 0 = fromPage and
            // slot 1 = coin.
            AdsCoinRet adsCoinRet = (AdsCoinRet) baseBean;
            this.dataBinding.coinTv.setText("+"+ adsCoinRet.getCoin());
            SparseIntArray sparseIntArray = new SparseIntArray();
            sparseIntArray.put(0, fromPage);
            sparseIntArray.put(1, adsCoinRet.getCoin());
            LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(sparseIntArray);
        }

        // 游戏奖励代币
        if (2033 == type && baseBean instanceof AdsCoinRet) {
            // The game reward is shown but not posted here. Storing it in the binding is what lets
            // gameGoonIf post it when the user leaves the dialog.
            AdsCoinRet adsCoinRet = (AdsCoinRet) baseBean;
            this.dataBinding.coinTv.setText("+"+ adsCoinRet.getCoin());
            this.dataBinding.setAdsCoinRet(adsCoinRet);
        }


    }

    @Override
    public void showLoading() {
        // Delegates to the loading path with the default text.
        showDialogLoading();
    }

    /**
     * 展示加载动画
     */
    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /**
     * 展示加载动画
     */
    @Override
    public void showDialogLoading(String text) {
        if (isDetached())
            return;
        // An existing mDialog is reused. A text passed on a later call is therefore ignored until
        // hideDialogLoading clears the reference.
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(getActivity(), text);
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * 取消加载动画
     */
    @Override
    public void hideDialogLoading() {
        if (isDetached())
            return;
        if (mDialog != null) {
            mDialog.dismiss();//取消加载框
            // Clearing the reference makes the next showDialogLoading build a fresh dialog with
            // its own text.
            mDialog = null;
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        // Each call builds a new provider from this fragment's lifecycle.
        return AndroidLifecycle.createLifecycleProvider(this);
    }


    @Override
    public boolean isCancelable() {
        return false;   //是否可以点击屏幕取消
    }

    /**************************************** 下面是用不到的方法 ***************************************/
    @Override
    public void onLoadRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoadFailed(Object o) {

    }

    @Override
    public void showNetWorkError() {

    }

    @Override
    public void showLoadSuccess() {

    }
}

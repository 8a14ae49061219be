/*
 * Tells the user the coin balance is too low and offers two ways out. Choice1 opens the recharge
 * page inside HomeFragment, choice2 posts 1 on LIVE_TAB_SWITCH, and close does nothing else; every
 * path ends by dismissing the dialog. The balance passed to newInstance is shown in the title.
 * Unless Constant.hideAds is set, a banner ad is loaded into adsLay while the view is built.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogLackOfCoinBinding;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;

public class DialogLackOfCoin extends BaseDialogFragment{
    /**
     * Stays 0 when there is no coin argument or no attached activity, and the title then shows 0.
     */
    private int coin = 0;

    private DialogLackOfCoinBinding dataBinding;

    public static DialogLackOfCoin newInstance(Parcelable parcelable,
                                               int coin) {
        DialogLackOfCoin dialog = new DialogLackOfCoin();
        Bundle args = new Bundle();
        if (parcelable != null) {
            args.putParcelable("parcelable", parcelable);
        }
        args.putInt("coin", coin);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // The balance is read only while an activity is attached. Otherwise the default of 0 is
        // shown.
        if (getActivity() != null && getArguments().containsKey("coin")) {
            coin = getArguments().getInt("coin", 0);
        }
        // %s formats the int in decimal, so a coin of 12 puts 12 at the end of the title.
        dataBinding.titleTv.setText(String.format("您的萌币余额仅有%s", coin));

        dataBinding.setChoice1(view -> {
            gotoRecharge();
            dismiss();
        });
        dataBinding.setChoice2(view -> {
            // Posts 1 on LIVE_TAB_SWITCH. Whichever subscriber listens there decides what that
            // value selects.
            LiveDataBus.get().with("LIVE_TAB_SWITCH").postValue(1);

            dismiss();
        });
        dataBinding.setClose(view -> {
            dismiss();
        });


        // The banner is skipped entirely when Constant.hideAds is true, which leaves adsLay empty.
        // Otherwise a fresh proxy initialised with AdsTT loads it.
        if (!Constant.hideAds) {
            final AddProxy addProxy = new AddProxy();
            addProxy.init(AdsTT.getInstance());
            addProxy.loadBannerAd(getActivity(), dataBinding.adsLay, 300);
        }


        return dataBinding.getRoot();
    }

    private void gotoRecharge() {
        Bundle bundle = new Bundle();
        if (getActivity() != null) {
            // HomeFragment is looked up using its class name as the tag. If no fragment was added
            // under that tag, the lookup returns null and no page opens, though the dialog still
            // dismisses.
            HomeFragment homeFragment = (HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            if (homeFragment != null) {
                // RechargeFragment receives an empty bundle and is started through HomeFragment.
                homeFragment.start(RechargeFragment.newInstance(bundle));
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lack_of_coin;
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

    @Override
    public boolean isCancelable() {
        return false;   //是否可以点击屏幕取消
    }
}

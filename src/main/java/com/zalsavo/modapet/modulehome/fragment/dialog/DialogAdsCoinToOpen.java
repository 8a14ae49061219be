/*
 * Offers the user an ad before a coin reward and, on submit, starts the ad that adsType selects,
 * through an AddProxy initialised with AdsTT. adsType 1 loads a splash-style video ad, 2 shows a
 * regular ad, and any other value starts nothing. Either way the dialog then dismisses. Closing
 * instead of submitting posts 0 on LIVE_GAME_ADS_FULLSCREEN, and only for type 1.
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

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardBinding;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;

public class DialogAdsCoinToOpen extends BaseDialogFragment {
    /**
     * Stays 0 when the arguments lack the key. Since 0 matches neither type constant, submit then
     * starts no ad and close posts nothing.
     */
    private int adsType;

    private DialogAdsCoinRewardBinding dataBinding;

    public static final int TYPE_SPLASH_VIDEO = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * A null parcelable is left out of the arguments. adsType is always stored.
     */
    public static DialogAdsCoinToOpen newInstance(Parcelable parcelable,
                                                  int adsType) {
        DialogAdsCoinToOpen dialog = new DialogAdsCoinToOpen();
        Bundle args = new Bundle();
        if (parcelable != null) {
            args.putParcelable("parcelable", parcelable);
        }

        args.putInt("adsType", adsType);


        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        getActivity();
        if (getArguments() != null) {
            if (getArguments().containsKey("adsType")) {
                // The TYPE_VIDEO fallback applies only if the stored value is not an int, because
                // containsKey has already confirmed the key exists.
                adsType = getArguments().getInt("adsType", TYPE_VIDEO);
            }
        }

        // 关闭对话框
        dataBinding.setClose(view -> {
            // Only the splash type tells LIVE_GAME_ADS_FULLSCREEN, with value 0, that the user
            // closed the dialog without taking the ad.
            if (adsType == TYPE_SPLASH_VIDEO) {
                LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(0);
            }
            dismiss();
        });

        dataBinding.setSubmit(view -> {
            KLog.v("adsType-"+adsType);

            if (adsType == TYPE_SPLASH_VIDEO) {
                // Each click builds its own proxy and initialises it with the AdsTT instance
                // before the ad call.
                final AddProxy addProxy = new AddProxy();
                addProxy.init(AdsTT.getInstance());
                addProxy.loadVideoSplashAd(getActivity(), 10);
            } else if (adsType == TYPE_VIDEO) {
                final AddProxy addProxy = new AddProxy();
                addProxy.init(AdsTT.getInstance());
                addProxy.showAds(getActivity(), 9);
            }

            // The dialog dismisses right after the ad call is made, without waiting for the ad to
            // load or finish.
            dismiss();
        });

        return dataBinding.getRoot();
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
        return R.layout.dialog_ads_coin_reward;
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

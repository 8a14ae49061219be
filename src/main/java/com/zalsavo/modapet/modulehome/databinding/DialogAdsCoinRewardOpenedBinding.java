/*
 * Abstract data binding for dialog_ads_coin_reward_opened. It holds typed references to four views
 * and three bindable values: the reward reply, the submit listener and the close listener. A
 * subclass passes the views to the constructor and implements the three setters. The getters here
 * return the protected fields as they stand, which are null until assigned. The static inflate and
 * bind methods create the binding, or attach it to an existing view, through ViewDataBinding with
 * the default binding component.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalsavo.modapet.modulehome.R;

/**
 * Typed access to the views of dialog_ads_coin_reward_opened, plus the reward reply it shows and
 * its close and submit listeners.
 */
public abstract class DialogAdsCoinRewardOpenedBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView bgV;
    @NonNull
    public final android.widget.ImageView coinIv;
    @NonNull
    public final android.widget.TextView coinTv;
    @NonNull
    public final com.noober.background.view.BLView shutV;
    /**
     * The reply object the dialog shows. It is null until assigned, and it is protected, so only a
     * subclass setter can write it.
     */
    @Bindable
    protected com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet mAdsCoinRet;
    @Bindable
    protected android.view.View.OnClickListener mSubmit;
    @Bindable
    protected android.view.View.OnClickListener mClose;

    /**
     * The views are assigned by position, so callers must pass them in the declared order.
     * _localFieldCount goes to the base class unchanged.
     */
    protected DialogAdsCoinRewardOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView bgV, android.widget.ImageView coinIv, android.widget.TextView coinTv, com.noober.background.view.BLView shutV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.coinIv = coinIv;
        this.coinTv = coinTv;
        this.shutV = shutV;
    }
    //getters and abstract setters
    public abstract void setAdsCoinRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet AdsCoinRet);
    @Nullable
    public com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet getAdsCoinRet() {
        return mAdsCoinRet;
    }
    public abstract void setSubmit(@Nullable android.view.View.OnClickListener Submit);
    @Nullable
    public android.view.View.OnClickListener getSubmit() {
        return mSubmit;
    }
    public abstract void setClose(@Nullable android.view.View.OnClickListener Close);
    @Nullable
    public android.view.View.OnClickListener getClose() {
        return mClose;
    }
    @NonNull
    public static DialogAdsCoinRewardOpenedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Always uses the default component. When attachToRoot is true, the inflated view is added
        // to root; when false, root only supplies layout params.
        return androidx.databinding.ViewDataBinding.<DialogAdsCoinRewardOpenedBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward_opened, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAdsCoinRewardOpenedBinding bind(@NonNull android.view.View view) {
        // The view should be the root of a dialog_ads_coin_reward_opened layout. The base binding
        // that bind returns is cast to this type.
        return (DialogAdsCoinRewardOpenedBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ads_coin_reward_opened);
    }
}

package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalsavo.modapet.modulehome.R;

/**
 * Typed access to the views of dialog_ads_coin_reward, plus its close and submit listeners.
 */
public abstract class DialogAdsCoinRewardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.noober.background.view.BLView bgV;
    @NonNull
    public final com.noober.background.view.BLView shutV;
    @NonNull
    public final android.widget.TextView titleTv;
    /**
     * Written through setClose and read by the subclass's executeBindings. Null means no listener.
     */
    @Bindable
    protected android.view.View.OnClickListener mClose;
    @Bindable
    protected android.view.View.OnClickListener mSubmit;
    /**
     * The views arrive in the order the subclass reads them from its bindings array.
     */
    protected DialogAdsCoinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.noober.background.view.BLView bgV, com.noober.background.view.BLView shutV, android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.shutV = shutV;
        this.titleTv = titleTv;
    }
    //getters and abstract setters
    public abstract void setClose(@Nullable android.view.View.OnClickListener Close);
    /**
     * Returns the last value passed to setClose, or null if it was never set.
     */
    @Nullable
    public android.view.View.OnClickListener getClose() {
        return mClose;
    }
    public abstract void setSubmit(@Nullable android.view.View.OnClickListener Submit);
    /**
     * Returns the last value passed to setSubmit, or null if it was never set.
     */
    @Nullable
    public android.view.View.OnClickListener getSubmit() {
        return mSubmit;
    }
    /**
     * When attachToRoot is false, root only supplies layout params for the inflated root.
     */
    @NonNull
    public static DialogAdsCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAdsCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAdsCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward, root, attachToRoot, component);
    }
    /**
     * With no parent, the layout_ attributes on the root element are not applied.
     */
    @NonNull
    public static DialogAdsCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAdsCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogAdsCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward, null, false, component);
    }
    /**
     * Binds a view already inflated from dialog_ads_coin_reward, using the default component.
     */
    public static DialogAdsCoinRewardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAdsCoinRewardBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (DialogAdsCoinRewardBinding)bind(component, view, R.layout.dialog_ads_coin_reward);
    }
}

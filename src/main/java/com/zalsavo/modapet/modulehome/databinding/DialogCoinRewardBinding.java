/*
 * Declares the six views of the dialog_coin_reward layout, its two click-listener variables, and
 * the static ways to get a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in the base bind method on a
 * view that already exists. The overloads that take no component pass DataBindingUtil's default
 * component. The view fields are fixed at construction, while the listener fields are written by a
 * subclass's setters and read back by the getters here.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalsavo.modapet.modulehome.R;

public abstract class DialogCoinRewardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.noober.background.view.BLView bgV;
    @NonNull
    public final android.widget.ImageView coinIv;
    @NonNull
    public final android.widget.TextView coinTv;
    @NonNull
    public final com.noober.background.view.BLView coinV;
    @NonNull
    public final com.noober.background.view.BLView shutV;
    @NonNull
    public final android.widget.TextView titleTv;
    @Bindable
    protected android.view.View.OnClickListener mClose;
    @Bindable
    protected android.view.View.OnClickListener mSubmit;
    /**
     * The subclass looks up every view first and passes it in. _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected DialogCoinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.noober.background.view.BLView bgV, android.widget.ImageView coinIv, android.widget.TextView coinTv, com.noober.background.view.BLView coinV, com.noober.background.view.BLView shutV, android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgV = bgV;
        this.coinIv = coinIv;
        this.coinTv = coinTv;
        this.coinV = coinV;
        this.shutV = shutV;
        this.titleTv = titleTv;
    }
    //getters and abstract setters
    public abstract void setClose(@Nullable android.view.View.OnClickListener Close);
    /**
     * Returns the last listener stored by setClose, or null if none has been stored.
     */
    @Nullable
    public android.view.View.OnClickListener getClose() {
        return mClose;
    }
    public abstract void setSubmit(@Nullable android.view.View.OnClickListener Submit);
    @Nullable
    public android.view.View.OnClickListener getSubmit() {
        return mSubmit;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static DialogCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_coin_reward, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as passing a null parent and false, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCoinRewardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the inflated root gets no layout parameters from one and is attached to
        // nothing.
        return androidx.databinding.ViewDataBinding.<DialogCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_coin_reward, null, false, component);
    }
    /**
     * For a view already inflated from dialog_coin_reward; the result is bound to that view and
     * its children.
     */
    public static DialogCoinRewardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCoinRewardBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from dialog_coin_reward.
        return (DialogCoinRewardBinding)bind(component, view, R.layout.dialog_coin_reward);
    }
}

/*
 * Declares the eight views of the dialog_egg_pet layout, its one bindable value (a click listener
 * named choice1), and static factories for the binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches the base bind method on a
 * view that already exists. The overloads that take no component use DataBindingUtil's default
 * component. petCoinGp is a ConstraintLayout Group, and under that library's rules its visibility
 * applies to every view it references.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zalsavo.modapet.modulehome.R;

public abstract class DialogEggPetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zalsavo.librarywidget.MqButton choice1Btn;
    @NonNull
    public final android.widget.TextView contentTv;
    /**
     * Setting this group's visibility shows or hides all of its referenced views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group petCoinGp;
    @NonNull
    public final android.widget.ImageView petCoinIv;
    @NonNull
    public final android.widget.TextView petCoinTv;
    @NonNull
    public final android.widget.ImageView petImgIv;
    @NonNull
    public final android.widget.TextView petNameTv;
    @NonNull
    public final android.widget.TextView titleTv;
    @Bindable
    protected android.view.View.OnClickListener mChoice1;
    /**
     * The subclass looks up all eight views before calling this; _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected DialogEggPetBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zalsavo.librarywidget.MqButton choice1Btn, android.widget.TextView contentTv, androidx.constraintlayout.widget.Group petCoinGp, android.widget.ImageView petCoinIv, android.widget.TextView petCoinTv, android.widget.ImageView petImgIv, android.widget.TextView petNameTv, android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choice1Btn = choice1Btn;
        this.contentTv = contentTv;
        this.petCoinGp = petCoinGp;
        this.petCoinIv = petCoinIv;
        this.petCoinTv = petCoinTv;
        this.petImgIv = petImgIv;
        this.petNameTv = petNameTv;
        this.titleTv = titleTv;
    }
    //getters and abstract setters
    public abstract void setChoice1(@Nullable android.view.View.OnClickListener Choice1);
    /**
     * Returns the last listener stored by setChoice1, or null until one is stored.
     */
    @Nullable
    public android.view.View.OnClickListener getChoice1() {
        return mChoice1;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static DialogEggPetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEggPetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<DialogEggPetBinding>inflateInternal(inflater, R.layout.dialog_egg_pet, root, attachToRoot, component);
    }
    @NonNull
    public static DialogEggPetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogEggPetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent, the inflated root gets no layout parameters from one and is attached to
        // nothing.
        return androidx.databinding.ViewDataBinding.<DialogEggPetBinding>inflateInternal(inflater, R.layout.dialog_egg_pet, null, false, component);
    }
    /**
     * For a view already inflated from dialog_egg_pet.
     */
    public static DialogEggPetBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogEggPetBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast relies on the view having been inflated from dialog_egg_pet.
        return (DialogEggPetBinding)bind(component, view, R.layout.dialog_egg_pet);
    }
}

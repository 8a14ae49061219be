/*
 * Declares the typed view fields, included bindings and bindable variables for the
 * fragment_pet_list layout, plus the static inflate and bind entry points that create a binding
 * from that layout. A subclass supplies every view through the protected constructor and
 * implements the four abstract setters, while the getters return whatever those setters last
 * stored. The constructor links each of the five included bindings to this one.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.UserInfoBean;

public abstract class FragmentPetListBinding extends ViewDataBinding {
    /**
     * The five fields typed as bindings (adsLay, loginLay, payLay, shareAdvLay, shareLay) are
     * included layouts rather than views. Each is linked to this binding in the constructor.
     */
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay;
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheetLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList2;
    @NonNull
    public final android.widget.FrameLayout loaderView;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay;
    @NonNull
    public final baselibrary.ui.widget.MaskView sheetRoot;
    @NonNull
    public final com.liaoinstan.springview.widget.SpringView swipeRefresh;
    /**
     * The bindable variables are protected so the implementing subclass can write them in its
     * setters. Each is null until its setter runs.
     */
    @Bindable
    protected UserInfoBean mUserInfo;
    @Bindable
    protected com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet mPetListRet;
    @Bindable
    protected com.zalsavo.modapet.modulehome.http.api.bean.PetListRet mHotListRet;
    @Bindable
    protected com.zalsavo.modapet.modulehome.http.api.bean.PetListRet mNewListRet;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks; the
     * implementation passes 5. The arguments must arrive in exactly this order, because each is
     * assigned to the field of the same name.
     */
    protected FragmentPetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay
        , androidx.core.widget.NestedScrollView bottomSheetLayout
        , androidx.recyclerview.widget.RecyclerView dataList
        , androidx.recyclerview.widget.RecyclerView dataList2
        , android.widget.FrameLayout loaderView
        , com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay
        , com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay
        , com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay
        , com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay
        , baselibrary.ui.widget.MaskView sheetRoot
        , com.liaoinstan.springview.widget.SpringView swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLay = adsLay;
        // Makes this binding the container of the include, so rebind requests from the include go
        // through this binding.
        setContainedBinding(this.adsLay);
        this.bottomSheetLayout = bottomSheetLayout;
        this.dataList = dataList;
        this.dataList2 = dataList2;
        this.loaderView = loaderView;
        this.loginLay = loginLay;
        setContainedBinding(this.loginLay);
        this.payLay = payLay;
        setContainedBinding(this.payLay);
        this.shareAdvLay = shareAdvLay;
        setContainedBinding(this.shareAdvLay);
        this.shareLay = shareLay;
        setContainedBinding(this.shareLay);
        this.sheetRoot = sheetRoot;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);
    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }
    public abstract void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet);
    @Nullable
    public com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet getPetListRet() {
        return mPetListRet;
    }
    public abstract void setHotListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet HotListRet);
    @Nullable
    public com.zalsavo.modapet.modulehome.http.api.bean.PetListRet getHotListRet() {
        return mHotListRet;
    }
    public abstract void setNewListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet NewListRet);
    @Nullable
    public com.zalsavo.modapet.modulehome.http.api.bean.PetListRet getNewListRet() {
        return mNewListRet;
    }
    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * tree is added to root.
     */
    @NonNull
    public static FragmentPetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates R.layout.fragment_pet_list and returns the binding created for that
     * layout. The cast relies on that binding being a FragmentPetListBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentPetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPetListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the tree is not attached and the root element's layout params
     * are not resolved against a parent.
     */
    @NonNull
    public static FragmentPetListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPetListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_pet_list, using the default component.
     */
    public static FragmentPetListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id selects which binding to create for the view, and the result is cast to this
     * type.
     */
    @Deprecated
    public static FragmentPetListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPetListBinding)bind(bindingComponent, view, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list);
    }
}

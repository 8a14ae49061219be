/*
 * Abstract binding for the fragment_detail layout. It exposes the layout's views, four nested
 * dialog bindings and two bindable values: the user info and the pet config list result. The
 * constructor stores each reference and registers every nested binding as contained by this one,
 * so a nested binding's rebind request is forwarded to this parent. Callers obtain the concrete
 * subclass through inflate or bind with R.layout.fragment_detail. They supply data through
 * setUserInfo and setPetListRet and reach the dialog views through loginLay, payLay, shareAdvLay
 * and shareLay.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Use
 * <layout xmlns:android="http://schemas.android.com/apk/res/android"
 * xmlns:app="http://schemas.android.com/apk/res-auto">
 * <data>
 * <variable
 * name="userInfo"
 * type="baselibrary.bean.UserInfoBean" />
 * <variable
 * name="petListRet"
 * type="com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet" />
 * </data>
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and marked non-null, so the layout must
   * contain each of them.
   */
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final SpringView detailSwipe;

  /**
   * Included layouts appear as their own binding objects rather than as views; call getRoot on one
   * to reach that dialog's root view.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final ImageView petCoinIv;

  @NonNull
  public final TextView petDesc;

  @NonNull
  public final ImageView petImgBgIv;

  @NonNull
  public final TextView petLikeTitleTv;

  @NonNull
  public final TextView petName;

  @NonNull
  public final TextView petPriceTv;

  @NonNull
  public final SVGAImageView petSvga;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the use-pet dialog binding, so its getCode and submit listeners are set through this
   * object's setGetCode and setSubmit.
   */
  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final MqButton submitBtn;

  @NonNull
  public final MqToolBar toolbar;

  /**
   * Both bindable fields stay null until their setters run, and the getters return the last stored
   * value.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  @Bindable
  protected PetConfigListRet mPetListRet;

  /**
   * Subclasses must pass the arguments in declared order. Several share a type, so a swap would
   * compile but wire the wrong view.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, RecyclerView dataList, SpringView detailSwipe,
      DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay, ImageView petCoinIv,
      TextView petDesc, ImageView petImgBgIv, TextView petLikeTitleTv, TextView petName,
      TextView petPriceTv, SVGAImageView petSvga, ProgressBar progressBar,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      MqButton submitBtn, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.detailSwipe = detailSwipe;
    this.loginLay = loginLay;
    // Each nested binding is registered right after its field is set. Without this call, a rebind
    // request from that child would not be forwarded to this binding.
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.petCoinIv = petCoinIv;
    this.petDesc = petDesc;
    this.petImgBgIv = petImgBgIv;
    this.petLikeTitleTv = petLikeTitleTv;
    this.petName = petName;
    this.petPriceTv = petPriceTv;
    this.petSvga = petSvga;
    this.progressBar = progressBar;
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }
  /**
   * The abstract class only declares these setters; implementations decide how a new value reaches
   * the views.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);
  public abstract void setPetListRet(@Nullable PetConfigListRet petListRet);
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }
  public PetConfigListRet getPetListRet() {
    return mPetListRet;
  }

  /**
   * Delegates with the default component; root gives layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, leaving the caller to place getRoot.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_detail inflation, because the two-argument form casts
   * the result to this type.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}

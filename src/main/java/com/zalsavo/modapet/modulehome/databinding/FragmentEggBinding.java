/*
 * Declares the typed handle for the egg fragment layout. Public final fields expose each view with
 * an id plus one included register dialog binding. Three bindable variables are kept in protected
 * fields whose setters a subclass supplies. Static inflate and bind methods create or attach an
 * instance for the fragment_egg layout. The constructor stores what it is given and registers the
 * included binding as contained by this one.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.noober.background.view.BLView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentEggBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final BLView dataBg;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final SVGAImageView eggAniSvga;

  /**
   * This is the included register dialog's binding, not a plain view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final ImageView petImgBgIv;

  @NonNull
  public final TextView petLikeTitleTv;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final MqButton submitBtn;

  @NonNull
  public final MqToolBar toolbar;

  @Bindable
  protected UserInfoBean mUserInfo;

  @Bindable
  protected PetLuckRet mPetLuckRet;

  /**
   * Same type as mPetLuckRet but a separate variable, so the two values can differ.
   */
  @Bindable
  protected PetLuckRet mPetLuckPayRet;

  protected FragmentEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, BLView dataBg, RecyclerView dataList,
      SVGAImageView eggAniSvga, DialogRegisterLayBinding loginLay, ImageView petImgBgIv,
      TextView petLikeTitleTv, MaskView sheetRoot, MqButton submitBtn, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataBg = dataBg;
    this.dataList = dataList;
    this.eggAniSvga = eggAniSvga;
    this.loginLay = loginLay;
    // Registers this as the containing binding, so a rebind requested by the included layout is
    // scheduled through this one.
    setContainedBinding(this.loginLay);
    this.petImgBgIv = petImgBgIv;
    this.petLikeTitleTv = petLikeTitleTv;
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding; the getter below only returns the stored field.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  public abstract void setPetLuckRet(@Nullable PetLuckRet petLuckRet);

  @Nullable
  public PetLuckRet getPetLuckRet() {
    return mPetLuckRet;
  }

  public abstract void setPetLuckPayRet(@Nullable PetLuckRet petLuckPayRet);

  @Nullable
  public PetLuckRet getPetLuckPayRet() {
    return mPetLuckPayRet;
  }

  @NonNull
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root is still used for layout parameters when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEggBinding>inflateInternal(inflater, R.layout.fragment_egg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentEggBinding>inflateInternal(inflater, R.layout.fragment_egg, null, false, component);
  }

  public static FragmentEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEggBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from fragment_egg instead of inflating a new tree.
    return (FragmentEggBinding)bind(component, view, R.layout.fragment_egg);
  }
}

/*
 * Declares the typed view holder for the fragment_recharge layout: nine view references plus one
 * UserInfoBean variable. The static inflate and bind overloads resolve that layout id and delegate
 * to ViewDataBinding, which creates the concrete subclass and passes the views it found into the
 * constructor. Callers either inflate a fresh tree or bind an existing root view. Overloads
 * without a component argument fall back to DataBindingUtil's default component. The user info is
 * read here through getUserInfo but written through the abstract setter the subclass supplies.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;

public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final ImageView rechargeCoinIcon;

  @NonNull
  public final TextView rechargeCoinTipTv;

  @NonNull
  public final TextView rechargeCoinTv;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final SpringView swipeRefresh;

  @NonNull
  public final MqToolBar toolbar;

  /**
   * Backing field for getUserInfo; Bindable gives it the BR.userInfo id that setVariable in the
   * subclass matches on.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Views arrive in field-name order, while the subclass pulls them from its bindings array by
   * slot, so the two orders must agree type for type; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataList, View line, FrameLayout loaderView, ImageView rechargeCoinIcon,
      TextView rechargeCoinTipTv, TextView rechargeCoinTv, MaskView sheetRoot,
      SpringView swipeRefresh, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    this.line = line;
    this.loaderView = loaderView;
    this.rechargeCoinIcon = rechargeCoinIcon;
    this.rechargeCoinTipTv = rechargeCoinTipTv;
    this.rechargeCoinTv = rechargeCoinTv;
    this.sheetRoot = sheetRoot;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; a null value is accepted.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, so any component set there applies to
    // this layout too.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the inflated root is returned unattached and the caller must add
    // it to a parent itself.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the root during inflation.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_recharge tree for this cast to hold.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}

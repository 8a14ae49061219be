/*
 * Declares the typed handle for the game list fragment layout. Final fields expose the list,
 * refresh container, loader frame, sheet, toolbar and five included dialog bindings. One bindable
 * user variable sits in a protected field with an abstract setter. Static inflate and bind methods
 * tie instances to fragment_game_list. The constructor stores each argument and registers every
 * included binding as contained by this one.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;

public abstract class FragmentGameListBinding extends ViewDataBinding {
  /**
   * An included layout binding rather than a view, as are loginLay, payLay, shareAdvLay and
   * shareLay below.
   */
  @NonNull
  public final AdsLayDialogBinding adsLay;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final SpringView swipeRefresh;

  @NonNull
  public final MqToolBar toolbar;

  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * The implementing class passes _localFieldCount, which sizes the base class's table of watched
   * fields.
   */
  protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsLayDialogBinding adsLay, NestedScrollView bottomSheetLayout, RecyclerView dataList,
      FrameLayout loaderView, DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      SpringView swipeRefresh, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    // Each include is registered right after it is stored, so a rebind it requests runs through
    // this binding. All five includes get this call.
    setContainedBinding(this.adsLay);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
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
    this.toolbar = toolbar;
  }

  /**
   * The only variable setter here; the implementing class decides whether a new value triggers a
   * pass.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_game_list and returns the binding for the new tree; when attachToRoot is
    // true, the tree is added to root.
    return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
  }

  public static FragmentGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_game_list instead of inflating a new one.
    return (FragmentGameListBinding)bind(component, view, R.layout.fragment_game_list);
  }
}

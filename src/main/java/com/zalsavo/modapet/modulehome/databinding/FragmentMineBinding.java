/*
 * Declares the typed handles for the fragment_mine layout: dozens of text, image, button and
 * background views, a list with a refresh container and loader, a bottom sheet, and four included
 * dialog bindings. Six bindable variables hold one user, two pet lists and three tasks. Their
 * setters are abstract, so a subclass decides how each value reaches the views, while each getter
 * just returns the stored field. The static inflate and bind overloads all resolve to
 * R.layout.fragment_mine, and the constructor stores every handle once and links each included
 * binding to this one as its container.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.CircleImageView;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskBean;
import com.noober.background.view.BLView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final NestedScrollView bottomSheetLayout;

  public final RecyclerView dataList;

  public final View line2V;

  public final View line3V;

  public final View lineV;

  public final FrameLayout loaderView;

  /**
   * An included dialog binding, which the constructor registers with setContainedBinding rather
   * than storing as a plain view.
   */
  public final DialogRegisterLayBinding loginLay;

  public final CircleImageView mineAvatarIv;

  public final BLView mineCenterBg;

  public final BLView mineCoinEarnBg;

  public final BLView mineCoinMoreBg;

  public final BLView mineCoinTomBg;

  public final ImageView mineEarnCoinIv;

  public final TextView mineEarnCoinTv;

  public final ImageView mineEarnCompleteIv;

  public final TextView mineEarnTodayCoinTv;

  public final TextView mineEarnTomCoinTv;

  public final View mineInviteLay;

  public final ImageView mineMyCoinIv;

  public final TextView mineMyCoinTv;

  public final TextView mineMySignTv;

  public final ImageView mineMyTaskIv;

  public final TextView mineMyTaskTv;

  public final TextView mineNameTv;

  public final MqButton mineNewBtn;

  public final ImageView mineNewCoinIv;

  public final TextView mineNewCoinTv;

  public final TextView mineNewTitleCoinTv;

  public final TextView mineProtocol1Tv;

  public final TextView mineProtocol2Tv;

  public final View mineProtocolSep;

  public final MqButton mineRechargeBtn;

  public final TextView mineShareQqTv;

  public final View mineShareQqV;

  public final MqButton mineSignBtn;

  public final ImageView mineTomCoinIv;

  public final TextView mineTomCoinTv;

  public final BLView mineTopBg;

  public final TextView mineUidTv;

  public final MqButton mineVideoBtn;

  public final ImageView mineVideoCoinIv;

  public final TextView mineVideoCoinTv;

  public final Group mineVideoGp;

  public final TextView mineVideoTitleCoinTv;

  public final DialogPayPetLayBinding payLay;

  public final DialogUsePetLayBinding shareAdvLay;

  public final DialogSharePetLayBinding shareLay;

  public final MaskView sheetRoot;

  public final SpringView swipeRefresh;

  /**
   * Bindable variables: each is read through its getter and written through the matching abstract
   * setter below.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  @Bindable
  protected PetListRet mHotListRet;

  @Bindable
  protected PetListRet mNewListRet;

  @Bindable
  protected TaskBean mSignTask;

  @Bindable
  protected TaskBean mVideoTask;

  @Bindable
  protected TaskBean mInviteTask;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass each
   * resolved view in that position; swapping two of the same type would still compile but bind the
   * wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, RecyclerView dataList, View line2V, View line3V,
      View lineV, FrameLayout loaderView, DialogRegisterLayBinding loginLay,
      CircleImageView mineAvatarIv, BLView mineCenterBg, BLView mineCoinEarnBg,
      BLView mineCoinMoreBg, BLView mineCoinTomBg, ImageView mineEarnCoinIv,
      TextView mineEarnCoinTv, ImageView mineEarnCompleteIv, TextView mineEarnTodayCoinTv,
      TextView mineEarnTomCoinTv, View mineInviteLay, ImageView mineMyCoinIv,
      TextView mineMyCoinTv, TextView mineMySignTv, ImageView mineMyTaskIv, TextView mineMyTaskTv,
      TextView mineNameTv, MqButton mineNewBtn, ImageView mineNewCoinIv, TextView mineNewCoinTv,
      TextView mineNewTitleCoinTv, TextView mineProtocol1Tv, TextView mineProtocol2Tv,
      View mineProtocolSep, MqButton mineRechargeBtn, TextView mineShareQqTv, View mineShareQqV,
      MqButton mineSignBtn, ImageView mineTomCoinIv, TextView mineTomCoinTv, BLView mineTopBg,
      TextView mineUidTv, MqButton mineVideoBtn, ImageView mineVideoCoinIv, TextView mineVideoCoinTv,
      Group mineVideoGp, TextView mineVideoTitleCoinTv, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      SpringView swipeRefresh) {
    // _localFieldCount tells the base class how many observed fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.line2V = line2V;
    this.line3V = line3V;
    this.lineV = lineV;
    this.loaderView = loaderView;
    this.loginLay = loginLay;
    // Makes this binding the container of the included one, so the child's rebind requests go
    // through this binding; the same call follows each of the four dialog fields.
    setContainedBinding(this.loginLay);
    this.mineAvatarIv = mineAvatarIv;
    this.mineCenterBg = mineCenterBg;
    this.mineCoinEarnBg = mineCoinEarnBg;
    this.mineCoinMoreBg = mineCoinMoreBg;
    this.mineCoinTomBg = mineCoinTomBg;
    this.mineEarnCoinIv = mineEarnCoinIv;
    this.mineEarnCoinTv = mineEarnCoinTv;
    this.mineEarnCompleteIv = mineEarnCompleteIv;
    this.mineEarnTodayCoinTv = mineEarnTodayCoinTv;
    this.mineEarnTomCoinTv = mineEarnTomCoinTv;
    this.mineInviteLay = mineInviteLay;
    this.mineMyCoinIv = mineMyCoinIv;
    this.mineMyCoinTv = mineMyCoinTv;
    this.mineMySignTv = mineMySignTv;
    this.mineMyTaskIv = mineMyTaskIv;
    this.mineMyTaskTv = mineMyTaskTv;
    this.mineNameTv = mineNameTv;
    this.mineNewBtn = mineNewBtn;
    this.mineNewCoinIv = mineNewCoinIv;
    this.mineNewCoinTv = mineNewCoinTv;
    this.mineNewTitleCoinTv = mineNewTitleCoinTv;
    this.mineProtocol1Tv = mineProtocol1Tv;
    this.mineProtocol2Tv = mineProtocol2Tv;
    this.mineProtocolSep = mineProtocolSep;
    this.mineRechargeBtn = mineRechargeBtn;
    this.mineShareQqTv = mineShareQqTv;
    this.mineShareQqV = mineShareQqV;
    this.mineSignBtn = mineSignBtn;
    this.mineTomCoinIv = mineTomCoinIv;
    this.mineTomCoinTv = mineTomCoinTv;
    this.mineTopBg = mineTopBg;
    this.mineUidTv = mineUidTv;
    this.mineVideoBtn = mineVideoBtn;
    this.mineVideoCoinIv = mineVideoCoinIv;
    this.mineVideoCoinTv = mineVideoCoinTv;
    this.mineVideoGp = mineVideoGp;
    this.mineVideoTitleCoinTv = mineVideoTitleCoinTv;
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract, so a subclass stores the value and decides whether views refresh; the getter only
   * reads the field.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * The hot and new lists share the PetListRet type but are separate variables, so setting one
   * doesn't touch the other.
   */
  public abstract void setHotListRet(@Nullable PetListRet hotListRet);

  @Nullable
  public PetListRet getHotListRet() {
    return mHotListRet;
  }

  public abstract void setNewListRet(@Nullable PetListRet newListRet);

  @Nullable
  public PetListRet getNewListRet() {
    return mNewListRet;
  }

  /**
   * Three TaskBean variables each have their own setter and field, and the annotation allows null
   * for each.
   */
  public abstract void setSignTask(@Nullable TaskBean signTask);

  @Nullable
  public TaskBean getSignTask() {
    return mSignTask;
  }

  public abstract void setVideoTask(@Nullable TaskBean videoTask);

  @Nullable
  public TaskBean getVideoTask() {
    return mVideoTask;
  }

  public abstract void setInviteTask(@Nullable TaskBean inviteTask);

  @Nullable
  public TaskBean getInviteTask() {
    return mInviteTask;
  }

  /**
   * Inflates a new tree; with attachToParent true it is added to parent, otherwise parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root isn't attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps an already-inflated fragment_mine root in a binding, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

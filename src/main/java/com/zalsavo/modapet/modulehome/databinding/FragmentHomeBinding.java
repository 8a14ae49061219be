/*
 * Declares the typed view handles for the fragment_home layout and the static factories that
 * create or attach them. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_home, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in a constructor that
 * FragmentHomeBindingImpl calls with views it has already looked up.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.ui.widget.MaskView;
import baselibrary.ui.widget.magicIndicator.MagicIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalsavo.modapet.modulehome.R;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final UltraViewPager fragmentVp;

  public final ImageView guide1;

  public final ImageView guideTip;

  public final MagicIndicator indicator;

  public final LottieAnimationView mengxiang;

  public final MaskView sheetRoot;

  public final View statusBarV;

  public final Toolbar toolBar;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, UltraViewPager fragmentVp, ImageView guide1, ImageView guideTip,
      MagicIndicator indicator, LottieAnimationView mengxiang, MaskView sheetRoot, View statusBarV,
      Toolbar toolBar) {
    // _localFieldCount is how many observable fields the subclass tracks; FragmentHomeBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fragmentVp = fragmentVp;
    this.guide1 = guide1;
    this.guideTip = guideTip;
    this.indicator = indicator;
    this.mengxiang = mengxiang;
    this.sheetRoot = sheetRoot;
    this.statusBarV = statusBarV;
    this.toolBar = toolBar;
  }

  /**
   * Inflates a new view tree; with attachToParent true it is added to parent, otherwise parent
   * only supplies layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and isn't attached to
    // one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and must be the root of fragment_home, in a binding
   * instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

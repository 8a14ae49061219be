/*
 * Declares the view holder for the game_item_lay layout: five view references and no data
 * variables. The static inflate and bind overloads resolve that layout id and delegate to
 * ViewDataBinding, which creates the concrete subclass and passes in the views it mapped.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLImageView;

public abstract class GameItemLayBinding extends ViewDataBinding {
  @NonNull
  public final MqButton gameActionTv;

  @NonNull
  public final BLImageView gameBg;

  @NonNull
  public final TextView gameDescTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Views arrive in field-name order; the subclass casts them from its bindings array by slot, so
   * adding or removing a view means changing both lists together.
   */
  protected GameItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MqButton gameActionTv, BLImageView gameBg, TextView gameDescTv, ImageView gameIconIv,
      TextView gameNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameActionTv = gameActionTv;
    this.gameBg = gameBg;
    this.gameDescTv = gameDescTv;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
  }

  @NonNull
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent during inflation; with false parent
    // only supplies layout params and the caller adds the root later.
    return ViewDataBinding.<GameItemLayBinding>inflateInternal(inflater, R.layout.game_item_lay, parent, attachToParent, component);
  }

  @NonNull
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a parent.
    return ViewDataBinding.<GameItemLayBinding>inflateInternal(inflater, R.layout.game_item_lay, null, false, component);
  }

  public static GameItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated game_item_lay tree for this cast to hold.
    return (GameItemLayBinding)bind(component, view, R.layout.game_item_lay);
  }
}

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

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

/**
 * Holds the views of R.layout.dialog_lack_of_coin and the three click listeners the layout binds.
 * The subclass decides when a stored listener reaches its view.
 */
public abstract class DialogLackOfCoinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsLay;

  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  @NonNull
  public final MqButton choice1Btn;

  @NonNull
  public final MqButton choice2Btn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLView shutV;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected View.OnClickListener mChoice1;

  @Bindable
  protected View.OnClickListener mChoice2;

  @Bindable
  protected View.OnClickListener mClose;

  /**
   * Every view field is final and set only here. The subclass passes views pulled from the
   * inflated layout, so each argument must have the declared type and sit in this order.
   */
  protected DialogLackOfCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsLay, BLView bgV, View btmSepV, MqButton choice1Btn, MqButton choice2Btn,
      TextView contentTv, BLView shutV, ImageView titleIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.choice1Btn = choice1Btn;
    this.choice2Btn = choice2Btn;
    this.contentTv = contentTv;
    this.shutV = shutV;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  /**
   * Abstract so the implementation can mark this listener dirty and schedule a rebind. Null is
   * accepted and clears the listener on the next bind.
   */
  public abstract void setChoice1(@Nullable View.OnClickListener choice1);

  @Nullable
  public View.OnClickListener getChoice1() {
    return mChoice1;
  }

  public abstract void setChoice2(@Nullable View.OnClickListener choice2);

  @Nullable
  public View.OnClickListener getChoice2() {
    return mChoice2;
  }

  public abstract void setClose(@Nullable View.OnClickListener close);

  @Nullable
  public View.OnClickListener getClose() {
    return mClose;
  }

  @NonNull
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLackOfCoinBinding>inflateInternal(inflater, R.layout.dialog_lack_of_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<DialogLackOfCoinBinding>inflateInternal(inflater, R.layout.dialog_lack_of_coin, null, false, component);
  }

  public static DialogLackOfCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLackOfCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_lack_of_coin, because the layout id selects which
    // binding is built and the cast expects this type.
    return (DialogLackOfCoinBinding)bind(component, view, R.layout.dialog_lack_of_coin);
  }
}

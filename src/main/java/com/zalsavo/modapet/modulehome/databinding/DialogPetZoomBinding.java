package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Holds the views of R.layout.dialog_pet_zoom and three click listeners. shutTv and shutV are
 * different views: one is a button, the other a background view.
 */
public abstract class DialogPetZoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsLay;

  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final IndicatorSeekBar seekbar1Isb;

  @NonNull
  public final IndicatorSeekBar seekbar2Isb;

  @NonNull
  public final MqButton shutTv;

  @NonNull
  public final BLView shutV;

  @NonNull
  public final TextView subTitle1Tv;

  @NonNull
  public final TextView subTitle2Tv;

  @NonNull
  public final MqButton submitTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected View.OnClickListener mShut;

  @Bindable
  protected View.OnClickListener mSubmit;

  @Bindable
  protected View.OnClickListener mCancel;

  /**
   * View fields are final and set once. Arguments must keep this order and match the declared
   * types.
   */
  protected DialogPetZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsLay, BLView bgV, View btmSepV, TextView contentTv,
      IndicatorSeekBar seekbar1Isb, IndicatorSeekBar seekbar2Isb, MqButton shutTv, BLView shutV,
      TextView subTitle1Tv, TextView subTitle2Tv, MqButton submitTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.contentTv = contentTv;
    this.seekbar1Isb = seekbar1Isb;
    this.seekbar2Isb = seekbar2Isb;
    this.shutTv = shutTv;
    this.shutV = shutV;
    this.subTitle1Tv = subTitle1Tv;
    this.subTitle2Tv = subTitle2Tv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  /**
   * Abstract setter. The implementation flags this listener for shutTv and schedules a rebind, and
   * null clears it.
   */
  public abstract void setShut(@Nullable View.OnClickListener shut);

  @Nullable
  public View.OnClickListener getShut() {
    return mShut;
  }

  /**
   * Abstract setter. The listener is applied to submitTv on the next bind.
   */
  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  /**
   * Abstract setter. The listener is applied to shutV, not shutTv, on the next bind.
   */
  public abstract void setCancel(@Nullable View.OnClickListener cancel);

  @Nullable
  public View.OnClickListener getCancel() {
    return mCancel;
  }

  @NonNull
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPetZoomBinding>inflateInternal(inflater, R.layout.dialog_pet_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<DialogPetZoomBinding>inflateInternal(inflater, R.layout.dialog_pet_zoom, null, false, component);
  }

  public static DialogPetZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPetZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_pet_zoom for the cast to this type to hold.
    return (DialogPetZoomBinding)bind(component, view, R.layout.dialog_pet_zoom);
  }
}

/*
 * Gives typed access to nine views of the dialog_try_pet layout, including an MqButton and two
 * BLViews, and one click-listener variable, submit. Callers get an instance in one of two ways: an
 * inflate overload inflates the layout, and bind wraps a view already inflated from it. All paths
 * go through ViewDataBinding with this layout's id. The subclass fills the fields through the
 * constructor and implements setSubmit, whose listener it places on both shutV and submitTv.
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

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogTryPetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsLay;

  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final BLView shutV;

  @NonNull
  public final MqButton submitTv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last listener passed to setSubmit, which getSubmit returns; it is null until one is
   * set.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  /**
   * Parameters follow field-name order, adsLay through titleTv, which differs from the order of
   * the id slots.
   */
  protected DialogTryPetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsLay, BLView bgV, View btmSepV, TextView contentTv, ImageView petImgIv,
      BLView shutV, MqButton submitTv, TextView timerTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.contentTv = contentTv;
    this.petImgIv = petImgIv;
    this.shutV = shutV;
    this.submitTv = submitTv;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
  }

  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  /**
   * Inflates the layout with the default component; root becomes the parent only when attachToRoot
   * is true.
   */
  @NonNull
  public static DialogTryPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() to it.
   */
  @Deprecated
  @NonNull
  public static DialogTryPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTryPetBinding>inflateInternal(inflater, R.layout.dialog_try_pet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogTryPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTryPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTryPetBinding>inflateInternal(inflater, R.layout.dialog_try_pet, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_try_pet instead of inflating a new one.
   */
  public static DialogTryPetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTryPetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTryPetBinding)bind(component, view, R.layout.dialog_try_pet);
  }
}

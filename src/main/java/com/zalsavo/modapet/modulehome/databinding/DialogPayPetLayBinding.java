package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

/**
 * Holds the views of R.layout.dialog_pay_pet_lay. The field root is the layout's ConstraintLayout,
 * not the parent passed to inflate.
 */
public abstract class DialogPayPetLayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTv;

  @NonNull
  public final BLView bgV;

  @NonNull
  public final ImageView petBgIv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final MqButton petUseTv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView shutIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  @Bindable
  protected View.OnClickListener mSubmit;

  @Bindable
  protected View.OnClickListener mGetCode;

  /**
   * All view fields are final and set once. The subclass must pass them in this order with
   * matching types.
   */
  protected DialogPayPetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTv, BLView bgV, ImageView petBgIv, ImageView petImgIv, MqButton petUseTv,
      ConstraintLayout root, ImageView shutIv, TextView titleTv, View topV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.bgV = bgV;
    this.petBgIv = petBgIv;
    this.petImgIv = petImgIv;
    this.petUseTv = petUseTv;
    this.root = root;
    this.shutIv = shutIv;
    this.titleTv = titleTv;
    this.topV = topV;
  }

  /**
   * Abstract setter. The listener it stores is what getSubmit returns, and null is accepted.
   */
  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  /**
   * Abstract setter. The listener it stores is what getGetCode returns, and null is accepted.
   */
  public abstract void setGetCode(@Nullable View.OnClickListener getCode);

  @Nullable
  public View.OnClickListener getGetCode() {
    return mGetCode;
  }

  @NonNull
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayPetLayBinding>inflateInternal(inflater, R.layout.dialog_pay_pet_lay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<DialogPayPetLayBinding>inflateInternal(inflater, R.layout.dialog_pay_pet_lay, null, false, component);
  }

  public static DialogPayPetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayPetLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_pay_pet_lay for the cast to this type to hold.
    return (DialogPayPetLayBinding)bind(component, view, R.layout.dialog_pay_pet_lay);
  }
}

/*
 * Abstract binding for the dialog_use_pet_lay layout. It holds a final reference to each view with
 * an id and two bindable click listeners, getCode and submit. Callers obtain an instance through
 * inflate or bind, which resolve the concrete subclass through the data binding library for
 * R.layout.dialog_use_pet_lay. They then read views from the public fields and pass listeners
 * through the abstract setters.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

/**
 * Use
 * <data>
 * <variable
 * name="getCode"
 * type="android.view.View.OnClickListener" />
 * <variable
 * name="submit"
 * type="android.view.View.OnClickListener" />
 * </data>
 */
public abstract class DialogUsePetLayBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and never reassigned; each is non-null because the
   * layout must contain it.
   */
  @NonNull
  public final BLView bgV;

  @NonNull
  public final TextView descbTv;

  @NonNull
  public final ImageView petBgIv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout shareQzoneFl;

  @NonNull
  public final LinearLayout shareWeixinFl;

  @NonNull
  public final LinearLayout shipinFl;

  @NonNull
  public final ImageView shutIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  @NonNull
  public final TextView typeTv;

  /**
   * Backing fields for the two layout variables; they stay null until the matching setter runs,
   * and getGetCode or getSubmit then returns them.
   */
  @Bindable
  protected View.OnClickListener mGetCode;

  @Bindable
  protected View.OnClickListener mSubmit;

  /**
   * The subclass passes each view it found while mapping the layout. Several parameters share a
   * type, so a swapped argument would still compile but wire the wrong view.
   */
  protected DialogUsePetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, TextView descbTv, ImageView petBgIv, ImageView petImgIv, ConstraintLayout root,
      LinearLayout shareQzoneFl, LinearLayout shareWeixinFl, LinearLayout shipinFl,
      ImageView shutIv, TextView titleTv, View topV, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.descbTv = descbTv;
    this.petBgIv = petBgIv;
    this.petImgIv = petImgIv;
    this.root = root;
    this.shareQzoneFl = shareQzoneFl;
    this.shareWeixinFl = shareWeixinFl;
    this.shipinFl = shipinFl;
    this.shutIv = shutIv;
    this.titleTv = titleTv;
    this.topV = topV;
    this.typeTv = typeTv;
  }
  /**
   * Implementations store the listener in mGetCode; passing null clears it.
   */
  public abstract void setGetCode(@Nullable View.OnClickListener getCode);
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }
  public abstract void setSubmit(@Nullable View.OnClickListener submit);
  public View.OnClickListener getGetCode() {
    return mGetCode;
  }

  /**
   * Uses the default binding component; root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUsePetLayBinding>inflateInternal(inflater, R.layout.dialog_use_pet_lay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUsePetLayBinding>inflateInternal(inflater, R.layout.dialog_use_pet_lay, null, false, component);
  }

  /**
   * The view must be the root of a dialog_use_pet_lay inflation, because the two-argument form
   * casts the result to this type.
   */
  @NonNull
  public static DialogUsePetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsePetLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUsePetLayBinding)bind(component, view, R.layout.dialog_use_pet_lay);
  }
}

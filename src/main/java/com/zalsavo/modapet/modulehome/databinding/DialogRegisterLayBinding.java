/*
 * Gives typed access to the views of the dialog_register_lay layout and holds two click-listener
 * variables, submit and getCode. Callers get an instance in one of two ways: an inflate overload
 * inflates the layout, and bind wraps a view already inflated from it. Both route through
 * ViewDataBinding with this layout's id. The subclass passes each located view to the constructor,
 * which keeps it in a final field, and it implements the two setters that fill mSubmit and
 * mGetCode for the getters here.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogRegisterLayBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final TextView descbTv;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final CheckBox loginProtocolChk;

  @NonNull
  public final FrameLayout loginQq;

  @NonNull
  public final FrameLayout loginWeixin;

  @NonNull
  public final ImageView shutIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  /**
   * Holds the listener last given to setSubmit; it is null until one is set, and getSubmit returns
   * it as stored.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  @Bindable
  protected View.OnClickListener mGetCode;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the base class will track.
   */
  protected DialogRegisterLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, TextView descbTv, TextView loginProtocol, CheckBox loginProtocolChk,
      FrameLayout loginQq, FrameLayout loginWeixin, ImageView shutIv, TextView titleTv, View topV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.descbTv = descbTv;
    this.loginProtocol = loginProtocol;
    this.loginProtocolChk = loginProtocolChk;
    this.loginQq = loginQq;
    this.loginWeixin = loginWeixin;
    this.shutIv = shutIv;
    this.titleTv = titleTv;
    this.topV = topV;
  }

  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  public abstract void setGetCode(@Nullable View.OnClickListener getCode);

  @Nullable
  public View.OnClickListener getGetCode() {
    return mGetCode;
  }

  /**
   * Inflates the layout with the default binding component; root supplies layout parameters and
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() to it.
   */
  @Deprecated
  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRegisterLayBinding>inflateInternal(inflater, R.layout.dialog_register_lay, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a hierarchy.
   */
  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRegisterLayBinding>inflateInternal(inflater, R.layout.dialog_register_lay, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_register_lay instead of inflating a new one.
   */
  public static DialogRegisterLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegisterLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRegisterLayBinding)bind(component, view, R.layout.dialog_register_lay);
  }
}

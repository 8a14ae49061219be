/*
 * Gives typed access to three views of the dialog_sign_success layout and one click-listener
 * variable, submit. Callers get an instance either from an inflate overload or from bind for an
 * already inflated view; all paths route through ViewDataBinding with this layout's id. The
 * subclass passes the located views to the constructor and implements setSubmit, and getSubmit
 * returns whatever that setter stored.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

public abstract class DialogSignSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stays null until setSubmit is called.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  /**
   * Views arrive in field-name order: content text, pet image, then title.
   */
  protected DialogSignSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, ImageView petImgIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.petImgIv = petImgIv;
    this.titleTv = titleTv;
  }

  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  /**
   * Inflates the layout with the default component; attachToRoot decides whether root becomes the
   * parent or only supplies layout parameters.
   */
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() to it.
   */
  @Deprecated
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_success, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_sign_success instead of inflating a new one.
   */
  public static DialogSignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignSuccessBinding)bind(component, view, R.layout.dialog_sign_success);
  }
}

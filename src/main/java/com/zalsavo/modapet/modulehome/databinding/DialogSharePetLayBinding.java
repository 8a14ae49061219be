/*
 * Gives typed access to fourteen views of the dialog_share_pet_lay layout, including its
 * ConstraintLayout root, and declares no bindable variables. Callers get an instance in one of two
 * ways: an inflate overload inflates the layout, and bind wraps a view already inflated from it.
 * Every path goes through ViewDataBinding with this layout's id. The subclass supplies the views
 * in the constructor's argument order, and the final fields keep them for the binding's lifetime.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogSharePetLayBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final TextView circleTv;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references; qzoneGp works the same way.
   */
  @NonNull
  public final Group qqGp;

  @NonNull
  public final ImageView qqIv;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final Group qzoneGp;

  @NonNull
  public final ImageView qzoneIv;

  @NonNull
  public final TextView qzoneTv;

  /**
   * This is the layout's root view exposed as a field. In the subclass constructor, a parameter
   * also named root shadows it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  @NonNull
  public final ImageView weixinIv;

  @NonNull
  public final TextView weixinTv;

  /**
   * Parameters follow field-name order from bgV through weixinTv, not the order of the id slots,
   * so a subclass must pass views in exactly this sequence.
   */
  protected DialogSharePetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, ImageView circleIv, TextView circleTv, Group qqGp, ImageView qqIv, TextView qqTv,
      Group qzoneGp, ImageView qzoneIv, TextView qzoneTv, ConstraintLayout root, TextView titleTv,
      View topV, ImageView weixinIv, TextView weixinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.circleIv = circleIv;
    this.circleTv = circleTv;
    this.qqGp = qqGp;
    this.qqIv = qqIv;
    this.qqTv = qqTv;
    this.qzoneGp = qzoneGp;
    this.qzoneIv = qzoneIv;
    this.qzoneTv = qzoneTv;
    this.root = root;
    this.titleTv = titleTv;
    this.topV = topV;
    this.weixinIv = weixinIv;
    this.weixinTv = weixinTv;
  }

  /**
   * Inflates the layout with the default binding component; root gives layout parameters and
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() to it.
   */
  @Deprecated
  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharePetLayBinding>inflateInternal(inflater, R.layout.dialog_share_pet_lay, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSharePetLayBinding>inflateInternal(inflater, R.layout.dialog_share_pet_lay, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_share_pet_lay rather than inflating a new one.
   */
  public static DialogSharePetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharePetLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSharePetLayBinding)bind(component, view, R.layout.dialog_share_pet_lay);
  }
}

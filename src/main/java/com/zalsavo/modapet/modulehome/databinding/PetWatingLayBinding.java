/*
 * Declares the binding for the waiting layout: seven view references filled once by the
 * implementation's constructor, and a bindable pet item that only subclasses store. The static
 * inflate overloads inflate R.layout.pet_wating_lay through ViewDataBinding and, when no component
 * is given, fall back to DataBindingUtil's default component; bind wraps a view that is already
 * inflated.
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

import baselibrary.bean.PetBean;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;

public abstract class PetWatingLayBinding extends ViewDataBinding {
  @NonNull
  public final MqButton petActionTv;

  @NonNull
  public final ImageView petBgIv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final ImageView petRootBgIv;

  @NonNull
  public final TextView waitingContentTv;

  @NonNull
  public final TextView waitingTitleTv;

  /**
   * Bindable gives this property the BR.petItem id that setVariable checks; subclasses write it in
   * setPetItem.
   */
  @Bindable
  protected PetBean mPetItem;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * arrive already cast by the implementation.
   */
  protected PetWatingLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MqButton petActionTv, ImageView petBgIv, ImageView petImgIv, TextView petNameTv,
      ImageView petRootBgIv, TextView waitingContentTv, TextView waitingTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petActionTv = petActionTv;
    this.petBgIv = petBgIv;
    this.petImgIv = petImgIv;
    this.petNameTv = petNameTv;
    this.petRootBgIv = petRootBgIv;
    this.waitingContentTv = waitingContentTv;
    this.waitingTitleTv = waitingTitleTv;
  }

  /**
   * Each implementation decides whether storing the item also schedules a rebind.
   */
  public abstract void setPetItem(@Nullable PetBean petItem);

  /**
   * Returns whatever the last setPetItem stored, or null before any call.
   */
  @Nullable
  public PetBean getPetItem() {
    return mPetItem;
  }

  @NonNull
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<PetWatingLayBinding>inflateInternal(inflater, R.layout.pet_wating_lay, root, attachToRoot, component);
  }

  @NonNull
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached until the caller adds it.
    return ViewDataBinding.<PetWatingLayBinding>inflateInternal(inflater, R.layout.pet_wating_lay, null, false, component);
  }

  public static PetWatingLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetWatingLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pet_wating_lay.
    return (PetWatingLayBinding)bind(component, view, R.layout.pet_wating_lay);
  }
}

/*
 * Declares the view holder for the pet_item_lay layout: sixteen view references, among them two
 * Groups, a progress bar and a countdown view, plus a nested binding for an included layout and a
 * PetBean variable. The static inflate and bind overloads resolve that layout id and ask
 * ViewDataBinding to create the concrete subclass, which passes the mapped views to the
 * constructor. The constructor stores each reference, then registers waitingLay as a contained
 * binding so the included layout's rebind requests go through this one. The pet value is read
 * through getPetItem and written through the abstract setPetItem, which the subclass implements.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqCountDownTv;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class PetItemLayBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout normalLay;

  @NonNull
  public final MqButton petActionTv;

  @NonNull
  public final BLImageView petBgIv;

  /**
   * A ConstraintLayout Group: one visibility change here applies to every view the group
   * references.
   */
  @NonNull
  public final Group petCoinGp;

  @NonNull
  public final ImageView petCoinIv;

  @NonNull
  public final TextView petCoinTv;

  @NonNull
  public final MqCountDownTv petCountdownTv;

  @NonNull
  public final ImageView petFreeIv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final ImageView petRootBgIv;

  @NonNull
  public final BLTextView petStatusTv;

  /**
   * Also a Group, so visibility set here covers all of its referenced views at once.
   */
  @NonNull
  public final Group petUsingGp;

  @NonNull
  public final TextView petUsingTv;

  @NonNull
  public final BLView petUsingV;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A full binding for the included layout rather than a single view; reach its views through its
   * own fields.
   */
  @NonNull
  public final PetWatingLayBinding waitingLay;

  /**
   * Backing field for getPetItem; Bindable gives it a BR id so setVariable can address it.
   */
  @Bindable
  protected PetBean mPetItem;

  /**
   * Arguments arrive in field-name order while the subclass casts them from its bindings array by
   * slot, so adding or removing a view means changing both lists together.
   */
  protected PetItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout normalLay, MqButton petActionTv, BLImageView petBgIv, Group petCoinGp,
      ImageView petCoinIv, TextView petCoinTv, MqCountDownTv petCountdownTv, ImageView petFreeIv,
      ImageView petImgIv, TextView petNameTv, ImageView petRootBgIv, BLTextView petStatusTv,
      Group petUsingGp, TextView petUsingTv, BLView petUsingV, ProgressBar progressBar,
      PetWatingLayBinding waitingLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalLay = normalLay;
    this.petActionTv = petActionTv;
    this.petBgIv = petBgIv;
    this.petCoinGp = petCoinGp;
    this.petCoinIv = petCoinIv;
    this.petCoinTv = petCoinTv;
    this.petCountdownTv = petCountdownTv;
    this.petFreeIv = petFreeIv;
    this.petImgIv = petImgIv;
    this.petNameTv = petNameTv;
    this.petRootBgIv = petRootBgIv;
    this.petStatusTv = petStatusTv;
    this.petUsingGp = petUsingGp;
    this.petUsingTv = petUsingTv;
    this.petUsingV = petUsingV;
    this.progressBar = progressBar;
    this.waitingLay = waitingLay;
    // Makes this binding the container of waitingLay, routing the included binding's rebind
    // requests through this one; it must come after the assignment above.
    setContainedBinding(this.waitingLay);
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setPetItem(@Nullable PetBean petItem);

  @Nullable
  public PetBean getPetItem() {
    return mPetItem;
  }

  @NonNull
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the caller must add the returned root to a parent itself.
    return ViewDataBinding.<PetItemLayBinding>inflateInternal(inflater, R.layout.pet_item_lay, parent, attachToParent, component);
  }

  @NonNull
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params during inflation.
    return ViewDataBinding.<PetItemLayBinding>inflateInternal(inflater, R.layout.pet_item_lay, null, false, component);
  }

  public static PetItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated pet_item_lay tree for this cast to hold.
    return (PetItemLayBinding)bind(component, view, R.layout.pet_item_lay);
  }
}

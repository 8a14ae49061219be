/*
 * Declares the view holder for the like_pet_item_lay layout: nine view references, one nested
 * binding for an included layout, and a PetBean variable. The static inflate and bind overloads
 * resolve that layout id and let ViewDataBinding create the concrete subclass, which passes in the
 * mapped views and the nested binding. The constructor registers the nested binding as contained
 * right after storing it, which ties the two together; the subclass then forwards invalidation,
 * lifecycle and execution to it. The pet value is read through getPetItem and written through the
 * abstract setPetItem.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public abstract class LikePetItemLayBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout normalLay;

  @NonNull
  public final ImageView petBgIv;

  @NonNull
  public final ImageView petFreeIv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final ImageView petRootBgIv;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group petUsingGp;

  @NonNull
  public final TextView petUsingTv;

  @NonNull
  public final BLView petUsingV;

  /**
   * A full binding for the included pet_wating_lay rather than a single view; its views are
   * reached through its own fields.
   */
  @NonNull
  public final PetWatingLayBinding waitingLay;

  /**
   * Backing field for getPetItem; Bindable gives it the BR.petItem id that setVariable matches on.
   */
  @Bindable
  protected PetBean mPetItem;

  /**
   * Arguments arrive in field-name order and are cast by slot in the subclass, so both lists must
   * change together.
   */
  protected LikePetItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout normalLay, ImageView petBgIv, ImageView petFreeIv, ImageView petImgIv,
      TextView petNameTv, ImageView petRootBgIv, Group petUsingGp, TextView petUsingTv,
      BLView petUsingV, PetWatingLayBinding waitingLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalLay = normalLay;
    this.petBgIv = petBgIv;
    this.petFreeIv = petFreeIv;
    this.petImgIv = petImgIv;
    this.petNameTv = petNameTv;
    this.petRootBgIv = petRootBgIv;
    this.petUsingGp = petUsingGp;
    this.petUsingTv = petUsingTv;
    this.petUsingV = petUsingV;
    this.waitingLay = waitingLay;
    // Makes this binding the container of waitingLay, so rebind requests from the included binding
    // are routed through this one; it must follow the assignment above.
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
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the caller must add the returned root to a parent.
    return ViewDataBinding.<LikePetItemLayBinding>inflateInternal(inflater, R.layout.like_pet_item_lay, parent, attachToParent, component);
  }

  @NonNull
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params.
    return ViewDataBinding.<LikePetItemLayBinding>inflateInternal(inflater, R.layout.like_pet_item_lay, null, false, component);
  }

  public static LikePetItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikePetItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated like_pet_item_lay tree for this cast to hold.
    return (LikePetItemLayBinding)bind(component, view, R.layout.like_pet_item_lay);
  }
}

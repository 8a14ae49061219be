/*
 * Abstract binding for the egg_pet_item_lay layout, holding its eight id-bearing child views and
 * one bindable PetBean, petItem. inflate and bind go through the data binding library with
 * R.layout.egg_pet_item_lay and return the concrete subclass. Callers then read views from the
 * fields and supply the item through setPetItem.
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

/**
 * Use
 * <data>
 * <variable
 * name="petItem"
 * type="baselibrary.bean.PetBean" />
 * </data>
 */
public abstract class EggPetItemLayBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor; the layout's root view has no field in this
   * class.
   */
  @NonNull
  public final ImageView petBgIv;

  @NonNull
  public final View petBgV;

  @NonNull
  public final Group petCoinGp;

  @NonNull
  public final ImageView petCoinIv;

  @NonNull
  public final TextView petCoinTv;

  @NonNull
  public final ImageView petImgIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final ImageView petRootBgIv;

  /**
   * Null until setPetItem is called; getPetItem returns whatever was last stored.
   */
  @Bindable
  protected PetBean mPetItem;

  /**
   * Arguments are assigned in parameter order. Several share ImageView or TextView, so a swapped
   * argument would compile but bind the wrong view.
   */
  protected EggPetItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView petBgIv, View petBgV, Group petCoinGp, ImageView petCoinIv, TextView petCoinTv,
      ImageView petImgIv, TextView petNameTv, ImageView petRootBgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petBgIv = petBgIv;
    this.petBgV = petBgV;
    this.petCoinGp = petCoinGp;
    this.petCoinIv = petCoinIv;
    this.petCoinTv = petCoinTv;
    this.petImgIv = petImgIv;
    this.petNameTv = petNameTv;
    this.petRootBgIv = petRootBgIv;
  }
  /**
   * Implementations keep the item in mPetItem; null is accepted.
   */
  public abstract void setPetItem(@Nullable PetBean petItem);
  public PetBean getPetItem() {
    return mPetItem;
  }

  /**
   * Delegates to the four-argument form with the default component; root becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static EggPetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggPetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EggPetItemLayBinding>inflateInternal(inflater, R.layout.egg_pet_item_lay, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so getRoot is unattached when returned.
   */
  @NonNull
  public static EggPetItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggPetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EggPetItemLayBinding>inflateInternal(inflater, R.layout.egg_pet_item_lay, null, false, component);
  }

  /**
   * Expects the root view of an egg_pet_item_lay inflation, because the two-argument form casts
   * the result to this layout's binding type.
   */
  @NonNull
  public static EggPetItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EggPetItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (EggPetItemLayBinding)bind(component, view, R.layout.egg_pet_item_lay);
  }
}

/*
 * Gives typed access to the two views of ads_lay_dialog: adsRootLay, a FrameLayout container, and
 * adsShutLay, a plain View. inflate builds the tree together with its binding, while bind wraps a
 * tree already inflated from this layout. Both use the default binding component.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

/**
 * Binding for R.layout.ads_lay_dialog. The banner slot of the bottom sheet and the view that closes it.
 */
public abstract class AdsLayDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adsRootLay;

  @NonNull
  public final android.view.View adsShutLay;

  /**
   * The views come in already found by id, because the subclass resolves them from slots 1 and 2.
   */
  protected AdsLayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adsRootLay, android.view.View adsShutLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsRootLay = adsRootLay;
    this.adsShutLay = adsShutLay;
  }

  @NonNull
  public static AdsLayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached, and root only supplies its layout
    // parameters.
    return ViewDataBinding.<AdsLayDialogBinding>inflateInternal(inflater, R.layout.ads_lay_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdsLayDialogBinding bind(@NonNull View view) {
    return (AdsLayDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ads_lay_dialog);
  }
}

/*
 * Exposes the views of coin_item_lay: three text views plus the rootView reference. inflate
 * creates the views together with this binding, while bind wraps a card that is already inflated.
 * Each goes through the default binding component.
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
 * Binding for R.layout.coin_item_lay. One recharge package card.
 */
public abstract class CoinItemLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.TextView coinTv;

  @NonNull
  public final android.widget.TextView fakeAmountTv;

  @NonNull
  public final android.view.View rootView;

  /**
   * The subclass supplies the four views already found by id, in this parameter order.
   */
  protected CoinItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView amountTv, android.widget.TextView coinTv, android.widget.TextView fakeAmountTv, android.view.View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.coinTv = coinTv;
    this.fakeAmountTv = fakeAmountTv;
    this.rootView = rootView;
  }

  @NonNull
  public static CoinItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the card is returned unattached, and root only supplies its layout
    // parameters.
    return ViewDataBinding.<CoinItemLayBinding>inflateInternal(inflater, R.layout.coin_item_lay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CoinItemLayBinding bind(@NonNull View view) {
    return (CoinItemLayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_item_lay);
  }
}

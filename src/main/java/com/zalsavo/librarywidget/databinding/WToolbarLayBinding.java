/*
 * Holds typed references to the views of w_toolbar_lay: two touch areas, each with its icon, plus
 * the title text. inflate builds a new view tree, while bind wraps an existing one. Both go
 * through the default binding component.
 */
package com.zalsavo.librarywidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.R;

/**
 * Binding for R.layout.w_toolbar_lay. The back button, title and pop button of an MqToolBar.
 */
public abstract class WToolbarLayBinding extends ViewDataBinding {
  /**
   * back and pop are held as plain View, so only View methods such as setOnClickListener are
   * available without a cast.
   */
  @NonNull
  public final android.view.View back;

  @NonNull
  public final android.widget.ImageView backIv;

  @NonNull
  public final android.view.View pop;

  @NonNull
  public final android.widget.ImageView popIv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The parameter order follows the field order here, not the id order used when mapping.
   */
  protected WToolbarLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View back, android.widget.ImageView backIv, android.view.View pop, android.widget.ImageView popIv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backIv = backIv;
    this.pop = pop;
    this.popIv = popIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static WToolbarLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WToolbarLayBinding>inflateInternal(inflater, R.layout.w_toolbar_lay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WToolbarLayBinding bind(@NonNull View view) {
    return (WToolbarLayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.w_toolbar_lay);
  }
}

/*
 * Gives typed access to the views of the mq_button_lay layout through ViewDataBinding. inflate
 * creates the views and the binding together, while bind wraps a view already inflated from that
 * layout. Both use the default binding component.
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
 * Binding for R.layout.mq_button_lay. The icon and label of an MqButton.
 */
public abstract class MqButtonLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconIv;

  @NonNull
  public final android.widget.TextView labelTv;

  /**
   * The subclass passes in the views it found by id, and they are stored once in final fields.
   */
  protected MqButtonLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconIv, android.widget.TextView labelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.labelTv = labelTv;
  }

  @NonNull
  public static MqButtonLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MqButtonLayBinding>inflateInternal(inflater, R.layout.mq_button_lay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MqButtonLayBinding bind(@NonNull View view) {
    return (MqButtonLayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mq_button_lay);
  }
}

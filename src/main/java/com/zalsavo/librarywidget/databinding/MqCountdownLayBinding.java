/*
 * Exposes the four text views of mq_countdown_lay as typed fields. inflate builds a fresh view
 * tree together with its binding, while bind attaches a binding to a tree already inflated from
 * that layout. Both go through the default binding component.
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
 * Binding for R.layout.mq_countdown_lay. The four digit fields of an MqCountDownTv.
 */
public abstract class MqCountdownLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  /**
   * The four views arrive from the subclass already found by id, in the same order as the fields.
   */
  protected MqCountdownLayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @NonNull
  public static MqCountdownLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MqCountdownLayBinding>inflateInternal(inflater, R.layout.mq_countdown_lay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MqCountdownLayBinding bind(@NonNull View view) {
    // Expects a view inflated from mq_countdown_lay, and the result is cast to this type.
    return (MqCountdownLayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mq_countdown_lay);
  }
}

/*
 * Abstract data-binding class for the web_layout resource, reached through two static factories
 * that both use the default binding component. inflate creates the views and their binding. bind
 * wraps views that were already inflated.
 */
package com.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baselibrary.R;

/**
 * Binding for R.layout.web_layout. The container AgentWeb puts its web view in.
 */
public abstract class WebLayoutBinding extends ViewDataBinding {
  protected WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters and the views are not added to it.
    return ViewDataBinding.<WebLayoutBinding>inflateInternal(inflater, R.layout.web_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WebLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an inflated web_layout, since the result is cast straight to
    // this binding type.
    return (WebLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.web_layout);
  }
}

/*
 * Concrete binding for dialog_sign_success. It maps the root FrameLayout and three id-tagged views
 * into a four-slot array and hands the views to the parent constructor. A submit listener arrives
 * through setSubmit or setVariable and is stored. executeBindings only clears the flags, so no
 * view is updated from that listener.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogSignSuccessBindingImpl extends DialogSignSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 3, and slot 0 holds the root FrameLayout.
    sViewsWithIds.put(R.id.pet_img_iv, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.content_tv, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Stays -1 until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogSignSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogSignSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent signature, so contentTv takes bindings[3] and titleTv takes
    // bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit that invalidates everything; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the submit id is accepted; any other id returns false, and a value that is not a
    // listener fails the cast.
    if (BR.submit == variableId) {
      setSubmit((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
    this.mSubmit = Submit;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags to 0 makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
}

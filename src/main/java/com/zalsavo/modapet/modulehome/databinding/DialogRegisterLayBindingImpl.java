/*
 * Concrete binding for dialog_register_lay. It maps the inflated views into an array by id, hands
 * them to the parent constructor, and tracks pending work in a flag word. Listeners arrive through
 * the typed setters or through setVariable, which dispatches on the BR id. Both setters only store
 * the listener, and executeBindings only clears the flags, so running bindings changes no view.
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

public class DialogRegisterLayBindingImpl extends DialogRegisterLayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_v, 1);
    sViewsWithIds.put(R.id.top_v, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.shut_iv, 4);
    sViewsWithIds.put(R.id.descb_tv, 5);
    sViewsWithIds.put(R.id.login_qq, 6);
    sViewsWithIds.put(R.id.login_weixin, 7);
    sViewsWithIds.put(R.id.login_protocol_chk, 8);
    sViewsWithIds.put(R.id.login_protocol, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starting at -1 keeps the word nonzero until the constructor's invalidateAll replaces it with
   * 0x4.
   */
  private long mDirtyFlags = -1L;

  public DialogRegisterLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 10 slots, which is the root in slot 0 plus the nine id entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogRegisterLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indices must match the id table; for example, bgV is bindings[1] because bg_v maps to 1.
    // The count of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on root so bind can
    // find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x4 bit, which marks every binding stale; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Ids other than getCode and submit make this return false; a value that is not an
    // OnClickListener fails the cast.
    if (BR.getCode == variableId) {
      setGetCode((android.view.View.OnClickListener) variable);
    }
    else if (BR.submit == variableId) {
      setSubmit((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGetCode(@Nullable android.view.View.OnClickListener GetCode) {
    this.mGetCode = GetCode;
  }
  public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
    this.mSubmit = Submit;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Zeroing the flags under the lock makes hasPendingBindings return false afterwards.
        mDirtyFlags = 0;
    }
  }
}

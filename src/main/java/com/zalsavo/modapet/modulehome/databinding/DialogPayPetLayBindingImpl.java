package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogPayPetLayBindingImpl extends DialogPayPetLayBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root ConstraintLayout, found by tag. Slots 1 to 8 are matched by id.
    sViewsWithIds.put(R.id.bg_v, 1);
    sViewsWithIds.put(R.id.top_v, 2);
    sViewsWithIds.put(R.id.pet_bg_iv, 3);
    sViewsWithIds.put(R.id.pet_img_iv, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.shut_iv, 6);
    sViewsWithIds.put(R.id.amount_tv, 7);
    sViewsWithIds.put(R.id.pet_use_tv, 8);
  }

  public DialogPayPetLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots, indices 0 to 8. The count must exceed the highest index used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogPayPetLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (com.noober.background.view.BLView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.zalsavo.librarywidget.MqButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[2]
        );
    // Only the root carries a binding tag, and clearing it frees the tag for other use.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only flag this layout uses. Any nonzero value keeps hasPendingBindings true
        // until executeBindings clears it.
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
      // Ids not declared by this layout return false. A value of the wrong type throws
      // ClassCastException.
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

  @Override
  public void setGetCode(@Nullable android.view.View.OnClickListener GetCode) {
    // Only stores the listener. It sets no dirty flag, requests no rebind and sends no
    // notifyPropertyChanged.
    this.mGetCode = GetCode;
  }
  @Override
  public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
    // Only stores the listener, without setting a dirty flag or notifying observers.
    this.mSubmit = Submit;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view here takes a bound value, so a bind pass only clears the pending flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

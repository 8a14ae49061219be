/*
 * Concrete binding for dialog_share_pet_lay. It locates its views by id, passes them to the parent
 * constructor, and keeps a flag word. There are no variables and no observed fields, so the only
 * flag is the 0x1 bit set by invalidateAll. executeBindings just clears that bit, so running
 * bindings never touches a view.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

public class DialogSharePetLayBindingImpl extends DialogSharePetLayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array from mapBindings; slot 0 is reserved for the root, which has no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_v, 1);
    sViewsWithIds.put(R.id.top_v, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.qq_iv, 4);
    sViewsWithIds.put(R.id.qq_tv, 5);
    sViewsWithIds.put(R.id.qq_gp, 6);
    sViewsWithIds.put(R.id.qzone_iv, 7);
    sViewsWithIds.put(R.id.qzone_tv, 8);
    sViewsWithIds.put(R.id.qzone_gp, 9);
    sViewsWithIds.put(R.id.weixin_iv, 10);
    sViewsWithIds.put(R.id.weixin_tv, 11);
    sViewsWithIds.put(R.id.circle_iv, 12);
    sViewsWithIds.put(R.id.circle_tv, 13);
  }
  /**
   * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogSharePetLayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 14 slots, which is the root plus the thirteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogSharePetLayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot its id maps to; for example, circleIv is bindings[12] from
    // circle_iv, and bindings[0] becomes the root field.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // this.root names the ConstraintLayout field, while the bare root passed to setRootTag is the
    // View parameter that shadows it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the single bit that marks everything for rebinding.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change report returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, because no view properties are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for dialog_try_pet. It maps its views into a ten-slot array, passes them to the
 * parent, and wires the submit listener onto two views. setSubmit stores the listener, sets flag
 * bit 0x1, notifies observers of BR.submit and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then, if either bit was set, gives
 * the same listener to both shutV and submitTv.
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

public class DialogTryPetBindingImpl extends DialogTryPetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 3 to 9. Slots 1 and 2 hold shutV and submitTv, which have no id entry
    // here and are found by their binding tags.
    sViewsWithIds.put(R.id.bg_v, 3);
    sViewsWithIds.put(R.id.pet_img_iv, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.content_tv, 6);
    sViewsWithIds.put(R.id.timer_tv, 7);
    sViewsWithIds.put(R.id.btm_sep_v, 8);
    sViewsWithIds.put(R.id.ads_lay, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Stays -1 until the constructor's invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogTryPetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogTryPetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent signature; for example, adsLay is bindings[9] and shutV is
    // bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (com.noober.background.view.BLView) bindings[3]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.noober.background.view.BLView) bindings[1]
        , (com.zalsavo.librarywidget.MqButton) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags used during mapping on the two listener views, as was done for the root.
    this.shutV.setTag(null);
    this.submitTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything stale, and executeBindings tests it together with 0x1 through its
        // 0x3 mask.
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
    // Any id other than submit makes this return false.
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
    synchronized(this) {
      // Marks only the submit bit; the lock keeps this update from racing with executeBindings
      // reading and clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.submit);
    // Schedules executeBindings; until that runs, both views keep their previous listener.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under one lock means a setSubmit that arrives later sets its
        // bit again and is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener submit = mSubmit;
    // The 0x3 mask covers submit (0x1) and invalidate-all (0x2). For example, after only setSubmit
    // the flags are 0x1, and 0x1 & 0x3 = 1 is nonzero, so both views get the listener; a null
    // submit clears their click listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        this.shutV.setOnClickListener(submit);
        this.submitTv.setOnClickListener(submit);
    }
  }
}

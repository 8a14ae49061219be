package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogPetZoomBindingImpl extends DialogPetZoomBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 0 to 3 (root, shutV, shutTv, submitTv) are found by tag because they take listeners.
    // Slots 4 to 12 are matched by id here.
    sViewsWithIds.put(R.id.bg_v, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.content_tv, 6);
    sViewsWithIds.put(R.id.sub_title1_tv, 7);
    sViewsWithIds.put(R.id.seekbar1_isb, 8);
    sViewsWithIds.put(R.id.sub_title2_tv, 9);
    sViewsWithIds.put(R.id.seekbar2_isb, 10);
    sViewsWithIds.put(R.id.btm_sep_v, 11);
    sViewsWithIds.put(R.id.ads_lay, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogPetZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots, indices 0 to 12. The count must exceed the highest index, which is ads_lay at 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogPetZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices must agree with the slot layout. For example, seekbar2Isb is slot 10 from
    // R.id.seekbar2_isb, and submitTv is tagged slot 3.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[12]
        , (com.noober.background.view.BLView) bindings[4]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[8]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
        , (com.zalsavo.librarywidget.MqButton) bindings[2]
        , (com.noober.background.view.BLView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (com.zalsavo.librarywidget.MqButton) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags once the views are located frees them for other use.
    this.shutTv.setTag(null);
    this.shutV.setTag(null);
    this.submitTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, which every mask in executeBindings includes, so all three listeners are
        // reapplied.
        mDirtyFlags = 0x8L;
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
      if (BR.shut == variableId) {
        setShut((android.view.View.OnClickListener) variable);
      }
      else if (BR.submit == variableId) {
        setSubmit((android.view.View.OnClickListener) variable);
      }
      else if (BR.cancel == variableId) {
        setCancel((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShut(@Nullable android.view.View.OnClickListener Shut) {
    this.mShut = Shut;
    synchronized(this) {
      // Flag 0 (0x1) marks shut, so only shutTv changes on the next bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.shut);
    super.requestRebind();
  }
  @Override
  public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
    this.mSubmit = Submit;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.submit);
    super.requestRebind();
  }
  @Override
  public void setCancel(@Nullable android.view.View.OnClickListener Cancel) {
    this.mCancel = Cancel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.cancel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so a concurrent setter's bit survives
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener Shut = mShut;
    android.view.View.OnClickListener Submit = mSubmit;
    android.view.View.OnClickListener Cancel = mCancel;

    // 0x9 is shut (0x1) with 0x8, and 0xa is submit (0x2) with 0x8. 0xc is cancel (0x4) with 0x8,
    // and that listener goes to shutV.
    if ((dirtyFlags & 0x9L) != 0) {
      this.shutTv.setOnClickListener(Shut);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.shutV.setOnClickListener(Cancel);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.submitTv.setOnClickListener(Submit);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shut
      flag 1 (0x2L): submit
      flag 2 (0x4L): cancel
      flag 3 (0x8L): null
    flag mapping end*/
}

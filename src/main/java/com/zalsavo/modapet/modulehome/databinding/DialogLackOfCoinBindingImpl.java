package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogLackOfCoinBindingImpl extends DialogLackOfCoinBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 3 (root, shutV, choice1Btn,
    // choice2Btn) are not listed here and are found by tag, since they take bound listeners.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bg_v, 4);
    sViewsWithIds.put(R.id.title_iv, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
    sViewsWithIds.put(R.id.content_tv, 7);
    sViewsWithIds.put(R.id.btm_sep_v, 8);
    sViewsWithIds.put(R.id.ads_lay, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogLackOfCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, indices 0 to 9: the root, three tagged views and six id-only views.
    // The count must cover the highest index used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogLackOfCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must agree with sViewsWithIds or the tagged slots. For example, adsLay is slot 9
    // from R.id.ads_lay, and shutV is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[9]
        , (com.noober.background.view.BLView) bindings[4]
        , (android.view.View) bindings[8]
        , (com.zalsavo.librarywidget.MqButton) bindings[2]
        , (com.zalsavo.librarywidget.MqButton) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.noober.background.view.BLView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Clearing the binding tags once the views are located frees them for other use.
    this.choice1Btn.setTag(null);
    this.choice2Btn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.shutV.setTag(null);
    setRootTag(root);
    // Sets flag 3 so the first executeBindings applies all three listeners, even ones never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, and every mask in executeBindings includes it, so a full invalidate
        // reapplies every listener.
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
      if (BR.choice2 == variableId) {
        setChoice2((android.view.View.OnClickListener) variable);
      }
      else if (BR.choice1 == variableId) {
        setChoice1((android.view.View.OnClickListener) variable);
      }
      else if (BR.close == variableId) {
        setClose((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setChoice2(@Nullable android.view.View.OnClickListener Choice2) {
    this.mChoice2 = Choice2;
    synchronized(this) {
      // Flag 0 (0x1) marks choice2. Only choice2Btn is touched on the next bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.choice2);
    super.requestRebind();
  }
  @Override
  public void setChoice1(@Nullable android.view.View.OnClickListener Choice1) {
    this.mChoice1 = Choice1;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.choice1);
    super.requestRebind();
  }
  @Override
  public void setClose(@Nullable android.view.View.OnClickListener Close) {
    this.mClose = Close;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.close);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so there is never a change here that triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setter running concurrently then sets a fresh
    // bit for the next pass instead of losing its change.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener Choice2 = mChoice2;
    android.view.View.OnClickListener Choice1 = mChoice1;
    android.view.View.OnClickListener Close = mClose;

    // 0xa is choice1 (0x2) or invalidate-all (0x8). Likewise 0x9 is choice2 with 0x8, and 0xc is
    // close with 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      this.choice1Btn.setOnClickListener(Choice1);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.choice2Btn.setOnClickListener(Choice2);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.shutV.setOnClickListener(Close);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): choice2
      flag 1 (0x2L): choice1
      flag 2 (0x4L): close
      flag 3 (0x8L): null
    flag mapping end*/
}

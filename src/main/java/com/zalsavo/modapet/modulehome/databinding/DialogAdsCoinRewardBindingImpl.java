package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

/**
 * Binds the submit and close listeners onto views of dialog_ads_coin_reward.
 */
public class DialogAdsCoinRewardBindingImpl extends DialogAdsCoinRewardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to bindings slots. Slots 0-2 are missing because those views are found by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView2;

    public DialogAdsCoinRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0-4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAdsCoinRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[3]
            , (com.noober.background.view.BLView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's binding tags, so getTag on these views returns null afterward.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.shutV.setTag(null);
        // The root is tagged before the first rebind, so it resolves back to this binding. The
        // rebind then sets both listeners even if neither setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags. 0x4 is in both masks, so the next pass resets both
                // listeners.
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
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.submit == variableId) {
            setSubmit((android.view.View.OnClickListener) variable);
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
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        // The field is written before the flag is raised, so the pass that sees 0x1 reads the new
        // listener.
        this.mSubmit = Submit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submit);
        super.requestRebind();
    }

    @Override
    public void setClose(@Nullable android.view.View.OnClickListener Close) {
        this.mClose = Close;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.close);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter that runs during the pass is
            // bound on a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Submit = mSubmit;
        android.view.View.OnClickListener Close = mClose;
        // 0x5 = 0x1 (submit) | 0x4 (invalidate all).
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setOnClickListener(Submit);
        }
        // 0x6 = 0x2 (close) | 0x4 (invalidate all).
        if ((dirtyFlags & 0x6L) != 0) {
            this.shutV.setOnClickListener(Close);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submit
        flag 1 (0x2L): close
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Connects a dialog layout's views to three bindable values: a response object and two click
 * listeners. Each listener setter sets its bit in mDirtyFlags under the object lock, notifies
 * observers and requests a rebind. executeBindings then copies and clears those bits and applies
 * only the listeners whose own bit, or the full-invalidation bit 0x8, is set. The submit listener
 * goes to the plain View at slot 2 and the close listener goes to shutV. The constructor maps the
 * views by slot and then calls invalidateAll, so the first pass applies both listeners.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogAdsCoinRewardOpenedBindingImpl extends DialogAdsCoinRewardOpenedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs the layout ids of views that have no binding expressions with their slots in the
        // bindings array; slots 0 to 2 hold the root, shutV and the view that gets the submit
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 3);
        sViewsWithIds.put(R.id.coin_iv, 4);
        sViewsWithIds.put(R.id.coin_tv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public DialogAdsCoinRewardOpenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5: the root, the two listener targets and the three id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAdsCoinRewardOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slots 3, 4, 5 and 1 go to the base constructor in its
        // parameter order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.shutV.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit set, so the first executeBindings installs both
        // listeners even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose scheduled rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for an id this layout does not declare; a value of
     * the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adsCoinRet == variableId) {
            setAdsCoinRet((com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet) variable);
        }
        else if (BR.submit == variableId) {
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
    public void setAdsCoinRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet AdsCoinRet) {
        this.mAdsCoinRet = AdsCoinRet;
    }

    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        // The bit must be set before requestRebind so the scheduled pass sees that submit changed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submit);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a setter running at the same time either
        // lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Submit = mSubmit;
        android.view.View.OnClickListener Close = mClose;
        // 0xa is submit (0x2) plus invalidate-all (0x8); after only setClose, dirtyFlags is 0x4,
        // 0x4 & 0xa is 0, and this branch is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(Submit);
        }
        // 0xc is close (0x4) plus invalidate-all (0x8); a full invalidation (0x8) enters both
        // branches.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shutV.setOnClickListener(Close);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adsCoinRet
        flag 1 (0x2L): submit
        flag 2 (0x4L): close
        flag 3 (0x8L): null
    flag mapping end*/
}

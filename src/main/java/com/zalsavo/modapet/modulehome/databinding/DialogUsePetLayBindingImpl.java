/*
 * Concrete binding for dialog_use_pet_lay. A static table maps each view id to a slot in a
 * 12-entry array that mapBindings fills from the inflated hierarchy. The private constructor casts
 * each slot to its field type, then marks everything dirty and schedules a rebind. The dirty mask,
 * guarded by synchronizing on this, is the only shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. No view is updated from the two
 * listeners when bindings run.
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

public class DialogUsePetLayBindingImpl extends DialogUsePetLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. For example, R.id.bg_v maps to 1,
        // and bindings[1] is cast to BLView and becomes bgV.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 1);
        sViewsWithIds.put(R.id.top_v, 2);
        sViewsWithIds.put(R.id.pet_bg_iv, 3);
        sViewsWithIds.put(R.id.pet_img_iv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.shut_iv, 6);
        sViewsWithIds.put(R.id.descb_tv, 7);
        sViewsWithIds.put(R.id.type_tv, 8);
        sViewsWithIds.put(R.id.share_weixin_fl, 9);
        sViewsWithIds.put(R.id.share_qzone_fl, 10);
        sViewsWithIds.put(R.id.shipin_fl, 11);
    }

    public DialogUsePetLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root at slot 0 plus the 11 id entries; it must grow with the
        // table or mapBindings has no slot for a new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUsePetLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // this.root is the ConstraintLayout field from slot 0, while setRootTag receives the root
        // parameter and stores this binding on that view so bind can find it later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        this.mGetCode = GetCode;
    }
    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

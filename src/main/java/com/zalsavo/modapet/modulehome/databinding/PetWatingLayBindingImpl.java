/*
 * Implements the waiting layout binding: the root BLConstraintLayout and seven views with ids are
 * found through an 8-slot table and kept, and no values are ever bound to them. Dirty tracking
 * still runs, so the enclosing item binding can invalidate it, ask whether work is pending and run
 * its pass, which only clears the flags.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class PetWatingLayBindingImpl extends PetWatingLayBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 must match the indexes read in the private constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pet_root_bg_iv, 1);
        sViewsWithIds.put(R.id.pet_bg_iv, 2);
        sViewsWithIds.put(R.id.pet_img_iv, 3);
        sViewsWithIds.put(R.id.waiting_title_tv, 4);
        sViewsWithIds.put(R.id.waiting_content_tv, 5);
        sViewsWithIds.put(R.id.pet_name_tv, 6);
        sViewsWithIds.put(R.id.pet_action_tv, 7);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;

    public PetWatingLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PetWatingLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (com.zalsavo.librarywidget.MqButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        // Clears the tag read during mapping before the root is marked as owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; any non-zero value makes hasPendingBindings return
                // true.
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
        if (BR.petItem == variableId) {
            setPetItem((PetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPetItem(@Nullable PetBean PetItem) {
        // Stored only; no bit is set, so a new item alone does not trigger a pass.
        this.mPetItem = PetItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

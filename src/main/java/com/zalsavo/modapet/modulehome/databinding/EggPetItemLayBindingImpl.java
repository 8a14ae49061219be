/*
 * Concrete binding for egg_pet_item_lay. A static id table assigns slots 1 to 8 in a 9-entry array
 * that mapBindings fills. Slot 0 holds the root, which is kept in the private mboundView0 because
 * the abstract class exposes no root field. The constructor casts each slot, sets the dirty mask
 * and requests a rebind; the mask is read and cleared under a lock on this. The stored PetBean is
 * not applied to any view when bindings execute.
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

public class EggPetItemLayBindingImpl extends EggPetItemLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.pet_coin_gp maps to 8, and bindings[8] is cast to Group and becomes
        // petCoinGp.
        sViewsWithIds.put(R.id.pet_root_bg_iv, 1);
        sViewsWithIds.put(R.id.pet_bg_v, 2);
        sViewsWithIds.put(R.id.pet_bg_iv, 3);
        sViewsWithIds.put(R.id.pet_img_iv, 4);
        sViewsWithIds.put(R.id.pet_name_tv, 5);
        sViewsWithIds.put(R.id.pet_coin_iv, 6);
        sViewsWithIds.put(R.id.pet_coin_tv, 7);
        sViewsWithIds.put(R.id.pet_coin_gp, 8);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;

    public EggPetItemLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus eight ids; adding an id without raising this count leaves
        // it no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EggPetItemLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // The cast requires the layout's root to be a BLConstraintLayout; otherwise construction
        // fails with ClassCastException.
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings stays true until executeBindings clears it.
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
            setPetItem((baselibrary.bean.PetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPetItem(@Nullable baselibrary.bean.PetBean PetItem) {
        this.mPetItem = PetItem;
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

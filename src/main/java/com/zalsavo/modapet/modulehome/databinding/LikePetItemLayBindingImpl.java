/*
 * Fills in the pet item binding, including one nested layout. A static include table says the root
 * view in slot 0 contains pet_wating_lay, whose binding mapBindings places in slot 1; slots 2 to
 * 10 hold the views with the ids listed below. The nested binding is watched as local field 0:
 * when it reports a whole-object change, onChangeWaitingLay sets bit 0x1 in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * waitingLay, so the outer and included layouts refresh together. mDirtyFlags is read and written
 * only under synchronized(this).
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class LikePetItemLayBindingImpl extends LikePetItemLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the slot count; setIncludes(0, ...) attaches the include to the view in slot 0 and
        // stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"pet_wating_lay"},
            new int[] {1},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.pet_wating_lay});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10; e.g. pet_name_tv is slot 10, so bindings[10] is cast to petNameTv below.
        sViewsWithIds.put(R.id.normal_lay, 2);
        sViewsWithIds.put(R.id.pet_root_bg_iv, 3);
        sViewsWithIds.put(R.id.pet_bg_iv, 4);
        sViewsWithIds.put(R.id.pet_img_iv, 5);
        sViewsWithIds.put(R.id.pet_using_v, 6);
        sViewsWithIds.put(R.id.pet_using_tv, 7);
        sViewsWithIds.put(R.id.pet_using_gp, 8);
        sViewsWithIds.put(R.id.pet_free_iv, 9);
        sViewsWithIds.put(R.id.pet_name_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LikePetItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Same 11 as the include table: root, one include, nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LikePetItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field, the included binding, tracked as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLView) bindings[6]
            , (com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tag cleared after mapping; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Through the override below this also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks this binding's own pass as pending until executeBindings clears
                // it.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        waitingLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here even when this binding's
        // flags are zero.
        if (waitingLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.petItem returns false.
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
        // Stores the value read by getPetItem; mDirtyFlags is left as it is.
        this.mPetItem = PetItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        waitingLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is waitingLay, the single field declared by the count of 1 in the
            // constructor.
            case 0 :
                return onChangeWaitingLay((com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWaitingLay(PetWatingLayBinding WaitingLay, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty and returns true; any
        // other field id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(waitingLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the pet item layout: a root FrameLayout holding the included waiting layout plus sixteen
 * views with ids, none of which receive expression bindings. The static tables tell mapBindings
 * which slot of an 18-entry array each view or included binding fills, and the private constructor
 * hands those slots to the superclass in a fixed order. The included waiting binding is tracked as
 * local field 0, so its invalidation, pending state, lifecycle owner and binding pass all run
 * through this class. A long bitmask records pending work: bit 0x1 when the included binding
 * reports a whole change, 0x4 after invalidateAll.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.BR;

public class PetItemLayBindingImpl extends PetItemLayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 18 slots passed to mapBindings; the entry says the view in slot 0
        // holds the included pet_wating_lay, whose binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"pet_wating_lay"},
            new int[] {1},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.pet_wating_lay});
        // Maps each view id to its slot, 2 through 17; these numbers must match the indexes read
        // in the private constructor, or a view is cast from the wrong slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.normal_lay, 2);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_root_bg_iv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_bg_iv, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_iv, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_v, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_tv, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_gp, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_countdown_tv, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_free_iv, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_name_tv, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_status_tv, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_action_tv, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_iv, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_tv, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_gp, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PetItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 18 filled slots to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PetItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the included waiting binding as field
        // 0. The casts follow the superclass parameter order, which differs from slot order.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (com.zalsavo.librarywidget.MqButton) bindings[13]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zalsavo.librarywidget.MqCountDownTv) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLView) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the mapper read from the root, then setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with 0x4; the included binding is
                // invalidated on its own right after.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work inside the included layout counts too, even when this binding's own flags
        // are clear.
        if (waitingLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.petItem is accepted; any other id returns false and the value is not stored.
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mPetItem = PetItem;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        waitingLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWaitingLay((com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaitingLay(com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding WaitingLay, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored.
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
            // Flags are cleared under the lock before the pass, so a change arriving during it
            // sets fresh bits.
            mDirtyFlags = 0;
        }
        // Running the included binding's pending pass is the whole work here; this layout binds no
        // values of its own.
        executeBindingsOn(waitingLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

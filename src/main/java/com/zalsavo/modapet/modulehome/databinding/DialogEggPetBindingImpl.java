/*
 * Implements the egg pet dialog binding with one bound value: the choice1 listener, applied to
 * choice1Btn, the MqButton at slot 1. The constructor maps nine views, passes eight to the base
 * class, clears the tags on the button and the root, and calls invalidateAll. setChoice1 sets bit
 * 0x1 and requests a rebind. executeBindings copies and clears the bits, then applies the
 * listener. The flag word is shared by setters and the rebind pass, and every access to it is
 * under the object lock.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogEggPetBindingImpl extends DialogEggPetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs id-only views with their slots; slot 0 is the root and slot 1 is the button, the
        // only view with a binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.pet_img_iv, 3);
        sViewsWithIds.put(R.id.pet_name_tv, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.pet_coin_iv, 6);
        sViewsWithIds.put(R.id.pet_coin_tv, 7);
        sViewsWithIds.put(R.id.pet_coin_gp, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogEggPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, one for each view named here or in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogEggPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots to the base in its parameter order: button 1, content 5, group 8, coin
        // image 6, coin text 7, pet image 3, pet name 4, title 2.
        super(bindingComponent, root, 0
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the button.
        this.choice1Btn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass installs the listener even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.choice1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.choice1 == variableId) {
            setChoice1((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoice1(@Nullable android.view.View.OnClickListener Choice1) {
        this.mChoice1 = Choice1;
        synchronized(this) {
            // The bit must be set before requestRebind so the scheduled pass applies the new
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choice1);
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
            // Copies and clears the flags under the lock so a concurrent setChoice1 is either
            // handled now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Choice1 = mChoice1;
        // 0x3 is choice1 (0x1) plus invalidate-all (0x2); either bit alone, for example 0x1 after
        // setChoice1, passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.choice1Btn.setOnClickListener(Choice1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choice1
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the egg fragment binding from an inflated tree. Static tables place each view id and the
 * single included register dialog in a 12-slot array, and the constructor unpacks that array into
 * the base class fields. One long of dirty bits, read and written under the instance lock, tracks
 * a full invalidation and any whole-binding refresh of the included dialog. The three variables
 * are only stored, so each binding pass just forwards to the included dialog.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentEggBindingImpl extends FragmentEggBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, 1 is the frame holding the include, 2 is the register dialog
        // binding, and 3 to 11 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // One include, under the view at slot 1, is placed in slot 2 and inflated from
        // dialog_register_lay.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_register_lay"},
            new int[] {2},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_bg_iv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_bg, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_like_title_tv, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.submit_btn, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.egg_ani_svga, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentEggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included dialog, watched as field id 0. Slot numbers here must
        // match the tables above, e.g. bindings[10] is egg_ani_svga and bindings[5] is data_bg.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.noober.background.view.BLView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (baselibrary.ui.widget.MaskView) bindings[9]
            , (com.zalsavo.librarywidget.MqButton) bindings[8]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the mapping tag now that the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidate bit and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. The include's bit 0x1 is not kept because the
                // include is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        loginLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the dialog keeps this binding pending too.
        if (loginLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.petLuckRet == variableId) {
            setPetLuckRet((com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet) variable);
        }
        else if (BR.petLuckPayRet == variableId) {
            setPetLuckPayRet((com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids this layout does not declare, e.g. petListRet.
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setPetLuckRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet PetLuckRet) {
        // Stores the value without setting a dirty bit, so assigning a new result schedules no
        // pass.
        this.mPetLuckRet = PetLuckRet;
    }
    @Override
    public void setPetLuckPayRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet PetLuckPayRet) {
        this.mPetLuckPayRet = PetLuckPayRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the dialog observes with the same lifecycle.
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        // Only BR._all, a whole-binding refresh of the dialog, sets bit 0x1; narrower changes stay
        // inside the dialog binding.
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
            // Cleared first, under the lock, so an invalidation during the pass sets a bit again
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists only of running the dialog's bindings.
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLay
        flag 4 (0x10L): null
    flag mapping end*/
}

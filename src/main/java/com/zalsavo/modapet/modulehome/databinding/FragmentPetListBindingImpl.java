/*
 * Maps a view tree inflated from fragment_pet_list onto the fields of its base class and keeps
 * five included bindings in step with it. The static tables place the root, the include holder and
 * the five includes in slots 0 to 6, and six views with ids in slots 7 to 12. mapBindings fills
 * those slots, and the private constructor casts them. A change reported by any include sets one
 * bit of mDirtyFlags under the lock on this. executeBindings clears the bits and runs every
 * include, while hasPendingBindings answers from the bits and the includes.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentPetListBindingImpl extends FragmentPetListBinding  {

    /**
     * Describes the 13 slots of the bindings array. Slot 1 holds the five includes in slots 2 to
     * 6, in the order of the parallel arrays; for example, ads_lay_dialog goes to slot 6 and
     * becomes adsLay.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay", "ads_lay_dialog"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay,
                com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog});
        // Slots 7 to 12 are filled by view id. For example, R.id.data_list2 lands at 9 and becomes
        // dataList2. Every slot must stay below 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list2, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 is the FrameLayout holding the includes. Like the root in slot 0, it has no id and is
     * not exposed by the base class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the tree once and returns the 13-slot array consumed by the private
     * constructor.
     */
    public FragmentPetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is one observed local field per include, matching onFieldChange cases 0 to 4 and bits
     * up to 0x10. The arguments follow the base constructor's order, not slot order, so adsLay
     * comes first from slot 6.
     */
    private FragmentPetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[11]
            , (com.liaoinstan.springview.widget.SpringView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
        // Runs after every include field is assigned, since it dereferences all five.
        invalidateAll();
    }

    /**
     * Sets a non-zero flag, invalidates all five includes including adsLay, then schedules a pass.
     * An include added later must also appear here and in hasPendingBindings, setLifecycleOwner,
     * executeBindings and onFieldChange.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock, then the includes in turn. It returns false only when
     * the flags are zero and all five includes report no work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareAdvLay.hasPendingBindings()) {
            return true;
        }
        if (shareLay.hasPendingBindings()) {
            return true;
        }
        if (payLay.hasPendingBindings()) {
            return true;
        }
        if (loginLay.hasPendingBindings()) {
            return true;
        }
        if (adsLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles four BR ids. petListRet expects a PetConfigListRet, unlike hotListRet and
     * newListRet, which expect a PetListRet, so passing a PetListRet under BR.petListRet throws
     * ClassCastException. An unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newListRet == variableId) {
            setNewListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.hotListRet == variableId) {
            setHotListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else if (BR.petListRet == variableId) {
            setPetListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This and the three setters below only store the reference in the base-class field.
     */
    public void setNewListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet NewListRet) {
        this.mNewListRet = NewListRet;
    }

    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }

    public void setHotListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet HotListRet) {
        this.mHotListRet = HotListRet;
    }

    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        this.mPetListRet = PetListRet;
    }

    /**
     * Calls super first, then passes the same owner to each of the five includes.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot order differs from the other implementation: 0 shareAdvLay, 1 adsLay, 2 shareLay, 3
     * loginLay, 4 payLay. The bit is 1 shifted left by the slot, so payLay at slot 4 sets 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
            case 1 :
                return onChangeAdsLay((com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) object, fieldId);
            case 2 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 3 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 4 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the include dirty. It sets bit 0x1 and returns true so a rebind follows,
     * and any other fieldId returns false.
     */
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for adsLay at bit 0x2.
     */
    private boolean onChangeAdsLay(com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding AdsLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for shareLay at bit 0x4.
     */
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for loginLay at bit 0x8.
     */
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for payLay at bit 0x10, the highest include bit.
     */
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared first under the lock, so changes reported while the includes run are
     * kept for the next pass. Then each of the five includes runs its pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
        executeBindingsOn(adsLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareAdvLay
        flag 1 (0x2L): adsLay
        flag 2 (0x4L): shareLay
        flag 3 (0x8L): loginLay
        flag 4 (0x10L): payLay
    flag mapping end*/
}

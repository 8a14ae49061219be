/*
 * Binds a fragment layout that has a list, a refresh container, a loader and a bottom sheet, plus
 * five included dialog layouts nested inside one FrameLayout, and keeps those five child bindings
 * in step with itself. The constructor resolves every view and child binding in one mapBindings
 * pass and hands them to the parent class, then marks everything dirty and asks for a rebind.
 * mDirtyFlags is the shared state: each child-change callback sets its own bit, invalidateAll sets
 * a separate bit, and executeBindings clears it before running each child. Invalidation, pending
 * checks and the lifecycle owner are all passed on to the five children.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentGameListBindingImpl extends FragmentGameListBinding {

    /**
     * Tells mapBindings that slot 1, the FrameLayout, contains five included layouts, which fill
     * slots 2 to 6 in the listed order; 13 is the total slot count and matches the mapBindings
     * call.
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
        // Maps view ids to slots 7 to 12 so mapBindings knows where to put each id'd view; slots 0
        // and 1 are resolved without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-slot array laid out by sIncludes
        // and sViewsWithIds, and the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, which
        // onFieldChange tells apart by ids 0 to 4.
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[11]
            , (com.liaoinstan.springview.widget.SpringView) bindings[8]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to resolve the view, once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Starts with everything pending so the first pass rebinds all five children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 sits above the five per-child bits 0x1 to 0x10,
                // so this bit alone marks a full rebind.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        // The children are invalidated first, so their own flags are already set when the
        // scheduled executeBindings pass reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use; the children are then checked in
        // order and the first pending one returns true, so false means this binding and all five
        // children are clean.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.userInfo is accepted; any other id returns false so the caller can tell the
        // variable isn't part of this layout.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Stores the reference only; no dirty bit is set here and no rebind is requested.
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so observers inside the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map to children as 0 shareAdvLay, 1 adsLay, 2 shareLay, 3 loginLay and 4 payLay, and
        // each handler sets the matching bit from 0x1 to 0x10; an unknown id returns false.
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
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only a whole-binding change (BR._all) counts, and true asks for a rebind; any narrower
        // field id returns false and triggers nothing. For example, a BR._all change on this child
        // sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdsLay(com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding AdsLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they rebind leaves
        // a fresh bit set instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in this fixed order, as part
        // of this binding's pass.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
        executeBindingsOn(adsLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

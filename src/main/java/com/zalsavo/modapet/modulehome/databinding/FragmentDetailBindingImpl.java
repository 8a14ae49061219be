/*
 * Binds the pet detail fragment's layout. A static table maps each view id and each of four
 * included dialog layouts to a slot in a 20-entry array. The constructor fills that array from the
 * inflated tree, passes the typed views to the base class, and from then on drives the included
 * bindings. A single long of dirty bits, guarded by synchronizing on the instance, records which
 * included binding asked for a full refresh; invalidateAll, onFieldChange and executeBindings set
 * and clear those bits. The two variables are stored but read by no binding here, so a binding
 * pass only forwards to the included layouts.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    /**
     * Describes the include tags: which slot holds each included layout binding and which layout
     * resource it inflates. Every instance shares it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, so views that have an id but no
     * expression are still captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots: 0 is the root, 1 is the frame holding the includes, 2 to 5 are the included
        // bindings, and 6 to 19 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The includes sit inside the view at slot 1. Names, slots and layout resources are
        // matched by position, so dialog_pay_pet_lay lands in slot 4 as a DialogPayPetLayBinding.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {2, 3, 4, 5},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_bg_iv, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.detail_swipe, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_svga, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_name, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_desc, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_iv, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_price_tv, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_like_title_tv, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.submit_btn, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 17);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.progress_bar, 18);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled array, which the private constructor then
     * unpacks.
     */
    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per included binding; these are the field ids
        // onFieldChange switches on. Each argument is read from its slot, e.g. bindings[14] is the
        // data_list view cast to RecyclerView, so a slot number here must agree with the static
        // tables.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.liaoinstan.springview.widget.SpringView) bindings[7]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[17]
            , (com.zalsavo.librarywidget.MqButton) bindings[16]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[15]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view during mapping, which leaves the tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, replacing its all-ones value with the
        // single invalidate bit and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: per-include bits are dropped because each include is
                // invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        // Schedules executeBindings. The flags are set first so the scheduled pass sees work to
        // do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so this returns true even when this
        // binding's own flags are zero.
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
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match nothing fall through to false, telling the caller this layout does not
        // declare that variable.
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.petListRet == variableId) {
            setPetListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Only keeps the reference. No dirty bit is set and no rebind is requested, since
        // executeBindings reads neither variable.
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        this.mPetListRet = PetListRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so the dialogs observe with this binding's
        // lifecycle.
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to shareAdvLay, shareLay, loginLay and payLay; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
            case 1 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 2 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 3 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only a whole-binding invalidation of the included layout marks it dirty. Any other field
        // id returns false, leaving the change to that binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass, so an invalidation that arrives while the
            // includes run sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included bindings' passes in a fixed order; this layout has no expressions of
        // its own.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareAdvLay
        flag 1 (0x2L): shareLay
        flag 2 (0x4L): loginLay
        flag 3 (0x8L): payLay
        flag 6 (0x40L): null
    flag mapping end*/
}

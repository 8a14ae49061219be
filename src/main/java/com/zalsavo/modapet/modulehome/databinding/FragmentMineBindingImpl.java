/*
 * Turns a view tree inflated from the layout into a typed binding. The static tables tell
 * mapBindings where each view and included layout sits in a 51-slot array, and the private
 * constructor hands those slots to the base class as typed fields. Beyond storing six variables,
 * most of the work here keeps four included bindings in step with this one. A change in any
 * include sets one bit of mDirtyFlags, invalidateAll and executeBindings reach all four, and
 * hasPendingBindings reports true while this binding or any include still has work. Every read and
 * write of mDirtyFlags happens under the lock on this.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Describes the 51 slots of the bindings array. Slot 1, the FrameLayout, holds the four
     * included layouts, which land in slots 2 to 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 6 to 50 are filled from these ids,
     * and mapBindings reads this table together with sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The three arrays are parallel, so the i-th name, slot and layout resource describe the
        // same include. For example, dialog_pay_pet_lay goes to slot 4 and reaches the base
        // constructor as payLay.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {2, 3, 4, 5},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        // Each slot number must be unique and below 51, the size passed to mapBindings. Each slot
        // is read back by exactly one cast in the private constructor; for example, R.id.data_list
        // lands at 42 and becomes the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_top_bg, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_avatar_iv, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_name_tv, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_uid_tv, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.line_v, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_my_coin_iv, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_my_coin_tv, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_recharge_btn, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_my_task_iv, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_my_task_tv, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_center_bg, 17);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_my_sign_tv, 18);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_sign_btn, 19);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_coin_earn_bg, 20);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_earn_today_coin_tv, 21);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_earn_coin_iv, 22);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_earn_coin_tv, 23);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_earn_complete_iv, 24);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_coin_tom_bg, 25);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_earn_tom_coin_tv, 26);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_tom_coin_iv, 27);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_tom_coin_tv, 28);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_coin_more_bg, 29);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.line2_v, 30);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_video_title_coin_tv, 31);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_video_coin_iv, 32);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_video_coin_tv, 33);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_video_btn, 34);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_video_gp, 35);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.line3_v, 36);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_new_title_coin_tv, 37);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_new_coin_iv, 38);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_new_coin_tv, 39);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_new_btn, 40);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_invite_lay, 41);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 42);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_share_qq_v, 43);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_share_qq_tv, 44);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_protocol1_tv, 45);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_protocol_sep, 46);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mine_protocol2_tv, 47);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 48);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 49);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 50);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 1 is the FrameLayout that holds the four includes. Like the root in slot 0 above it, it
     * has no id and is kept only in this class, not in the base class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root's tree once and returns the 51-slot array, whose entries the
     * private constructor then casts.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observed local fields, one per include. It must match onFieldChange
     * cases 0 to 3 and flag bits 0x1 to 0x8. Each cast must agree with the slot's position in the
     * static tables, or construction fails with ClassCastException.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[48]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (baselibrary.ui.widget.CircleImageView) bindings[8]
            , (com.noober.background.view.BLView) bindings[17]
            , (com.noober.background.view.BLView) bindings[20]
            , (com.noober.background.view.BLView) bindings[29]
            , (com.noober.background.view.BLView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.zalsavo.librarywidget.MqButton) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[46]
            , (com.zalsavo.librarywidget.MqButton) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[43]
            , (com.zalsavo.librarywidget.MqButton) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.noober.background.view.BLView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.zalsavo.librarywidget.MqButton) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[49]
            , (com.liaoinstan.springview.widget.SpringView) bindings[6]
            );
        // The root and slot 1 were located through their view tags rather than by id; those tags
        // are cleared once mapping is done.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same root returns this instance instead of mapping the tree again.
        setRootTag(root);
        // Runs last because it dereferences all four include fields, which the super call has just
        // assigned. It also schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Any non-zero value in mDirtyFlags makes hasPendingBindings true. The flags are set under the
     * lock before requestRebind schedules executeBindings, and each include is invalidated as well
     * so its own pass also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each include in turn, returning at
     * the first one with work. The lock is released before the include calls, so it is never held
     * while another binding's method runs.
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
        return false;
    }

    /**
     * Compares variableId with each BR constant and, on a match, casts the value and calls that
     * setter. An unknown id leaves everything unchanged and returns false. A null value passes the
     * cast, but a value of the wrong type throws ClassCastException. For example,
     * setVariable(BR.signTask, task) ends in mSignTask = task.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.hotListRet == variableId) {
            setHotListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else if (BR.inviteTask == variableId) {
            setInviteTask((com.zalsavo.modapet.modulehome.http.api.bean.TaskBean) variable);
        }
        else if (BR.videoTask == variableId) {
            setVideoTask((com.zalsavo.modapet.modulehome.http.api.bean.TaskBean) variable);
        }
        else if (BR.signTask == variableId) {
            setSignTask((com.zalsavo.modapet.modulehome.http.api.bean.TaskBean) variable);
        }
        else if (BR.newListRet == variableId) {
            setNewListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This and the five setters after it only store the reference in the base-class field they
     * name.
     */
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }

    public void setHotListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet HotListRet) {
        this.mHotListRet = HotListRet;
    }

    public void setInviteTask(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TaskBean InviteTask) {
        this.mInviteTask = InviteTask;
    }

    public void setVideoTask(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TaskBean VideoTask) {
        this.mVideoTask = VideoTask;
    }

    public void setSignTask(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TaskBean SignTask) {
        this.mSignTask = SignTask;
    }

    public void setNewListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet NewListRet) {
        this.mNewListRet = NewListRet;
    }

    /**
     * Calls super first, then gives the same owner to every include, so LiveData inside the
     * includes is observed with this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the observed slot: 0 loginLay, 1 shareLay, 2 payLay, 3 shareAdvLay. This
     * order differs from the other methods, and each case must agree with the flag mapping below,
     * where the bit is 1 shifted left by the slot. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 1 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 2 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
            case 3 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change to the whole include, counts. It sets bit 0x1 under the lock and
     * returns true, telling the base class a rebind is needed. Any other fieldId returns false and
     * leaves the flags as they are.
     */
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for shareLay at bit 0x2. For example, when shareLay reports BR._all through slot
     * 1, mDirtyFlags gains 0x2.
     */
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for payLay at bit 0x4.
     */
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for shareAdvLay at bit 0x8, the highest of the four include bits.
     */
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the includes run, so a change reported during the pass sets a
     * bit again and is not lost. Each include then runs its own pending bindings, whichever bits
     * were set.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLay
        flag 1 (0x2L): shareLay
        flag 2 (0x4L): payLay
        flag 3 (0x8L): shareAdvLay
    flag mapping end*/
}

/*
 * Fills in the game item binding: mapBindings walks the tree once into a six-slot array, with slot
 * 0 the root BLConstraintLayout and slots 1 to 5 the ids listed in the static block. The private
 * constructor casts each slot and hands the views up in field order. No variables or observable
 * fields exist, so onFieldChange and executeBindings do no view work. mDirtyFlags, guarded by
 * synchronized(this), tracks only whether a scheduled pass is still pending.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

public class GameItemLayBindingImpl extends GameItemLayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the casts below: game_action_tv is slot 5, so bindings[5] becomes
        // gameActionTv.
        sViewsWithIds.put(R.id.game_bg, 1);
        sViewsWithIds.put(R.id.game_icon_iv, 2);
        sViewsWithIds.put(R.id.game_name_tv, 3);
        sViewsWithIds.put(R.id.game_desc_tv, 4);
        sViewsWithIds.put(R.id.game_action_tv, 5);
    }
    // views
    private final com.noober.background.view.BLConstraintLayout mboundView0;

    public GameItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.zalsavo.librarywidget.MqButton) bindings[5]
            , (com.noober.background.view.BLImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        // Tag cleared after mapping; setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a pending pass; requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock hasPendingBindings reads with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a centered dialog from the dialog_sign_success layout that closes on any tap on its root
 * view; it reads no arguments.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogSignSuccessBinding;

public class DialogSignSuccess extends BaseDialogFragment {
    private DialogSignSuccessBinding dataBinding;

    /**
     * Stores the parcelable under "parcelable" only when it is not null, so a null input leaves an
     * empty arguments bundle. Nothing in this class reads the value back.
     */
    public static DialogSignSuccess newInstance(Parcelable bundle) {
        DialogSignSuccess dialog = new DialogSignSuccess();
        Bundle args = new Bundle();
        if (bundle != null) {
            args.putParcelable("parcelable", bundle);
        }
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        getActivity();

        // Because the listener sits on the root view, a tap anywhere on the content dismisses the
        // dialog.
        dataBinding.getRoot().setOnClickListener(view -> {
            dismiss();
        });
        return dataBinding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    /**
     * Uses the same 32 dp side margins, centered gravity and scale animation style as the other
     * two dialogs here.
     */
    @Override
    protected int marginLeft() {
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Returns true, unlike DialogPetZoom and DialogTryPet, which both return false.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }
}

/*
 * Invites the user to a partner page. Submit opens WebViewActivity with an address that carries
 * the stored user id and then dismisses; close only dismisses. Layout, animation, 32 dp margins,
 * centred gravity and a false isCancelable come from the overrides, as in the sibling dialogs.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;

import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.databinding.DialogInvitePartnerBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;

public class DialogInvitePartner extends BaseDialogFragment{
    PetLuckRet petLuckRet;

    private DialogInvitePartnerBinding dataBinding;

    /**
     * A null parcelable is left out of the arguments. Otherwise it is stored under the key
     * parcelable.
     */
    public static DialogInvitePartner newInstance(Parcelable parcelable) {
        DialogInvitePartner dialog = new DialogInvitePartner();
        Bundle args = new Bundle();

        if (parcelable != null) {
            args.putParcelable("parcelable", parcelable);
        }

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        getActivity();

        dataBinding.setClose(view -> {
            dismiss();
        });

        dataBinding.setSubmit(view -> {
            // The address is built at click time. It uses whatever user id is stored under uId_int
            // at that moment, or 0 if none is stored, cast to int and appended as the uid query
            // parameter.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("NAVIGATE_URL", "http://www.app-host.example/partner/index.html?uid=" + (int) SharedPreferenceLess.$get("uId_int", 0));
            // getActivity is used without a null check, so the fragment must still be attached
            // when the button is tapped.
            getActivity().startActivity(intent);

            // The activity starts before dismiss, because dismissing first could detach the
            // fragment and leave getActivity returning null.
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
        return R.layout.dialog_invite_partner;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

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

    @Override
    public boolean isCancelable() {
        return false;   //是否可以点击屏幕取消
    }
}

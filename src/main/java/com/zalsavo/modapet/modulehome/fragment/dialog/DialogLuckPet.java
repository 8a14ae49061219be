/*
 * Shows one pet from a PetLuckRet at a time and chains new dialogs to show the rest. The view is
 * filled from the first entry of getLuckPayPets. Choice1 removes that entry and, if any remain,
 * opens a new DialogLuckPet with the same PetLuckRet before dismissing this one. A list of three
 * pets thus produces three dialogs in sequence, each showing the current head of the list.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import baselibrary.bean.PetBean;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.ToolsUtil;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogEggPetBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.fennonia.sugarlibrary.util.Constant;

import java.util.ArrayList;

public class DialogLuckPet extends BaseDialogFragment{
    /**
     * Set from the parcelable argument. It is null when none was passed; the view then keeps its
     * layout defaults and choice1 only dismisses.
     */
    PetLuckRet petLuckRet;

    private DialogEggPetBinding dataBinding;

    public static DialogLuckPet newInstance(Parcelable parcelable) {
        DialogLuckPet dialog = new DialogLuckPet();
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

        if (getArguments() != null) {
            // 原有数据
            if (getArguments().containsKey("parcelable")) {
                petLuckRet = getArguments().getParcelable("parcelable");
                // The guard requires a non-null, non-empty list, and only index 0 is shown.
                if (petLuckRet != null && petLuckRet.getLuckPayPets() != null && petLuckRet.getLuckPayPets().size() > 0) {
                    PetBean petBean = petLuckRet.getLuckPayPets().get(0);

                    String iconUrl;
                    // An empty icon name gives an empty URL rather than Constant.ICON_PREFIXX on
                    // its own. Any other name gets that prefix.
                    if (TextUtils.isEmpty(petBean.getIcon())) {
                        iconUrl = "";
                    } else {
                        iconUrl = Constant.ICON_PREFIXX + petBean.getIcon();
                    }
                    ToolsUtil.setAvatar(getContext(), dataBinding.petImgIv, iconUrl, 0);

                    dataBinding.petNameTv.setText(petBean.getName());
                    // The coin group is made visible only for a positive coin. At 0 or below, it
                    // keeps the visibility set in the layout.
                    if (petBean.getCoin() > 0) {
                        dataBinding.petCoinGp.setVisibility(View.VISIBLE);
                        dataBinding.petCoinTv.setText(String.valueOf(petBean.getCoin()));
                    }

                }
            }
        }

        getActivity();

        dataBinding.setChoice1(view -> {
            // The list is changed in place. remove(0) drops the pet just shown, so [A, B] becomes
            // [B] and the next dialog shows B, while [A] becomes empty and no further dialog
            // opens.
            ArrayList<PetBean> petBeanList = petLuckRet != null ? petLuckRet.getLuckPayPets() : null;
            if (petBeanList != null && petBeanList.size() > 0) {
                petBeanList.remove(0);
                if (petBeanList.size() > 0) {
                    // The shortened list is written back, and the same PetLuckRet becomes the
                    // argument of the next dialog.
                    petLuckRet.setLuckPayPets(petBeanList);
                    // The next dialog is shown through this fragment's manager before this one
                    // dismisses. A null manager is handled inside showLuckPetDialog.
                    showLuckPetDialog(getFragmentManager(), petLuckRet);
                }
            }
            dismiss();
        });

        return dataBinding.getRoot();
    }

    public void showLuckPetDialog(FragmentManager fragmentManager, PetLuckRet petLuckRet) {
        DialogLuckPet dialogEggPet = DialogLuckPet.newInstance(petLuckRet);
        // The module's Dialog_FullScreen style is set before show. Every chained dialog uses the
        // tag dialogLuckPet, and show is skipped when fragmentManager is null.
        dialogEggPet.setStyle(DialogFragment.STYLE_NORMAL, com.zalsavo.modapet.modulehome.R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            dialogEggPet.show(fragmentManager, "dialogLuckPet");
        }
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
        return R.layout.dialog_egg_pet;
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

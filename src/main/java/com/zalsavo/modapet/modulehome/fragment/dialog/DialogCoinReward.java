/*
 * Shows a fixed coin reward notice that takes no data. Submit and close only dismiss it. The
 * overrides give the base class its layout, the dialog_animtion_scale_style animation, 32 dp side
 * margins, centred gravity, and false from isCancelable.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinRewardBinding;

public class DialogCoinReward extends BaseDialogFragment{
    private boolean needAds;

    private DialogCoinRewardBinding dataBinding;

    /**
     * The bundle is empty but still attached, so getArguments returns a non-null bundle for this
     * fragment.
     */
    public static DialogCoinReward newInstance() {
        DialogCoinReward dialog = new DialogCoinReward();
        Bundle args = new Bundle();

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        getActivity();

        // 关闭对话框
        dataBinding.setSubmit(view -> {
            // Nothing is posted or returned to the caller. Both buttons only close the dialog.
            dismiss();
        });
        dataBinding.setClose(view -> {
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
        return R.layout.dialog_coin_reward;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    protected int marginLeft() {
        // Both side margins are 32 dp, converted by dp2px.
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

/*
 * Builds a plain two-button AlertDialog for the notification prompt. The negative button has no
 * listener, so tapping it only closes the dialog.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import baselibrary.utils.NotifyUtil;

/**
 * Notification prompt behind the route "/home_activity/open_notice_dialog" (DialogPannel
 * checkPushSwitch). The positive button opens the app's notification settings.
 */
public class DialogOpenNotice extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity inside the click handler runs at click time, not build time. It throws
        // IllegalStateException if the fragment is no longer attached by then.
        return new AlertDialog.Builder(requireActivity())
                .setTitle("开启通知")
                .setMessage("打开通知，及时收到宠物和萌币消息")
                .setPositiveButton("去开启", (dialog, which) ->
                        NotifyUtil.Companion.getInstance().openNotificationsetting(requireActivity()))
                .setNegativeButton("暂不", null)
                .create();
    }
}

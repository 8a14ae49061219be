/*
 * Static shortcuts that create, configure and immediately show the app's dialogs. All of them turn
 * off dismissal by touching outside. The progress dialog leaves back-key cancel to the caller's
 * flag, while the error and update dialogs are made non-cancelable.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class DialogHelper {

    public static MyProgressDialog showProgress(Context context, CharSequence message,
                                                boolean cancelable) {
        // Returns null when context is null, so callers must check the result before dismissing
        // it.
        MyProgressDialog dialog = null;
        if (context != null) {
            dialog = new MyProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns nothing; pressing the dialog's OK button finishes the given activity.
     */
    public static void showDialogErr(Activity activity, String content) {
        CustomDialog dialog = new CustomDialog(activity, content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Returned so the caller can dismiss it, since it cannot be cancelled by the user.
     */
    public static UpdateDialog showUpdateDialog(Context context, View.OnClickListener listener) {
        UpdateDialog dialog = new UpdateDialog(context, listener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static UpdateProgressDialog showUpdateProgress(Context context) {
        UpdateProgressDialog dialog = new UpdateProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}

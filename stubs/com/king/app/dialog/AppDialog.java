// Stands in for AppDialog (com.king.app.dialog): one dialog at a time with title, content, cancel and OK.
package com.king.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppDialog {
    public static final AppDialog INSTANCE = new AppDialog();
    private Dialog dialog;

    private AppDialog() {
    }

    /** Cancel runs its action and closes the dialog; OK only runs its action (the caller closes it). */
    public void showDialog(Context context, AppDialogConfig config) {
        dismissDialog();
        // Views are built in code here with no style, whereas the library inflates the layout its
        // config names.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(18);
        root.addView(title);
        TextView content = new TextView(context);
        content.setText(config.content);
        content.setPadding(0, pad, 0, pad);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(config.cancel);
        cancel.setOnClickListener(v -> {
            if (config.onClickCancel != null) {
                config.onClickCancel.onClick(v);
            }
            dismissDialog();
        });
        Button ok = new Button(context);
        ok.setText(config.ok);
        ok.setOnClickListener(v -> {
            if (config.onClickOk != null) {
                config.onClickOk.onClick(v);
            } else {
                dismissDialog();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

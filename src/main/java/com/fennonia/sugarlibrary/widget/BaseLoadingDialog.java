/*
 * Factory for the loading dialog, built in code rather than from a layout. It is a centred
 * vertical box with a spinner above the text, on a translucent black panel inside a transparent
 * window with no title. Each create call returns a new Dialog that cannot be cancelled.
 */
package com.fennonia.sugarlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Makes the loading dialog shown while a request runs: a spinner over a line of text, not
 * cancelable. Apps may subclass it for another look.
 */
public class BaseLoadingDialog {

    public Dialog create(Context context, String text) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; on a screen of density 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // ARGB with alpha 0xCC, about 80% opaque black.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        layout.addView(textView);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // Clears the default window background so only the dark panel shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps do not close it, so the code that showed it must dismiss
        // it.
        dialog.setCancelable(false);
        return dialog;
    }
}

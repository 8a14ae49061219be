// Stands in for lesscode's DisplayLess (com.jayfeng.lesscode.core): screen size and dp conversion.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayLess {
    private DisplayLess() {
    }

    public static int $width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int $height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Uses the context given to $ (the system metrics in a process where $ was not built). */
    public static int $dp2px(float dp) {
        DisplayMetrics metrics = $.sAppContext != null
                ? $.sAppContext.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }
}

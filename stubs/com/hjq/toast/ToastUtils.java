// Stands in for hjq ToastUtils (com.hjq.toast): shows a (styled) toast from any thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    /** Replaces the toast on screen; long text stays longer. */
    public static void show(CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init was not called");
        }
        // A null text becomes the word null and is shown, whereas the library's show returns
        // without a toast for null or empty text.
        final String message = String.valueOf(text);
        MAIN.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            int duration = message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            sToast = sStyle == null ? Toast.makeText(sApplication, message, duration) : styled(message, duration);
            sToast.show();
        });
    }

    private static Toast styled(String message, int duration) {
        TextView view = new TextView(sApplication);
        view.setText(message);
        view.setTextColor(sStyle.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        view.setMaxLines(sStyle.getMaxLines());
        view.setPadding(dp(sStyle.getPaddingLeft()), dp(sStyle.getPaddingTop()), dp(sStyle.getPaddingRight()), dp(sStyle.getPaddingBottom()));
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(dp(sStyle.getCornerRadius()));
        view.setBackground(background);
        view.setZ(dp(sStyle.getZ()));
        Toast toast = new Toast(sApplication);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(sStyle.getGravity(), dp(sStyle.getXOffset()), dp(sStyle.getYOffset()));
        return toast;
    }

    /** Style sizes are in dp. */
    private static int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, sApplication.getResources().getDisplayMetrics());
    }
}

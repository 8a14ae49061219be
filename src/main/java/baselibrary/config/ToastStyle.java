/*
 * Fixes the toast appearance for ModaConfigure: centered at the top and offset 25 down, with
 * rounded corners, fixed background and text colors, and up to four lines of text.
 */
package baselibrary.config;

import android.view.Gravity;

import com.hjq.toast.IToastStyle;

public class ToastStyle implements IToastStyle {

    @Override
    public int getZ() {
        return 30;
    }

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 25;
    }

    @Override
    public int getCornerRadius() {
        return 16;
    }

    @Override
    public int getPaddingLeft() {
        return 24;
    }

    @Override
    public int getPaddingTop() {
        return 6;
    }

    /**
     * Right and bottom padding mirror left and top, so changing getPaddingLeft or getPaddingTop
     * changes both sides.
     */
    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public int getBackgroundColor() {
        // Colors are ARGB ints, and the 0xFF top byte makes them fully opaque.
        return 0xFFD8D8D8;
    }

    @Override
    public int getMaxLines() {
        return 4;
    }

    @Override
    public int getTextColor() {
        return 0xFF202020;
    }

    @Override
    public float getTextSize() {
        return 13.0F;
    }
}

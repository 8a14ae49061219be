// Stands in for hjq ToastUtils' IToastStyle (com.hjq.toast): the look of the toast view.
package com.hjq.toast;

public interface IToastStyle {
    int getZ();
    int getGravity();
    int getXOffset();
    int getYOffset();
    int getCornerRadius();
    int getPaddingLeft();
    int getPaddingTop();
    int getPaddingRight();
    int getPaddingBottom();
    int getBackgroundColor();
    int getMaxLines();
    int getTextColor();
    float getTextSize();
}

package com.welraro.android.sdk.toast;

/**
 * How ToastUtils draws its toast: sizes in pixels, the text size in sp, colours as ARGB.
 */
public interface IToastStyle {

    int getGravity();

    int getXOffset();

    int getYOffset();

    /**
     * 0 leaves the height to the text.
     */
    int getHeight();

    int getCornerRadius();

    int getBgColor();

    int getTextColor();

    float getTextSize();

    int getMaxLines();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();
}

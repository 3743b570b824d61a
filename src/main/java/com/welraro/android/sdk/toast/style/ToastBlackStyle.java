/*
 * Gives a second IToastStyle built from raw numbers with no dp conversion. It draws a translucent
 * black background behind near-opaque white text, centred on screen with a Y offset of 30, and
 * allows at most three lines.
 */
package com.welraro.android.sdk.toast.style;

import android.view.Gravity;

import com.welraro.android.sdk.toast.IToastStyle;

public class ToastBlackStyle implements IToastStyle {

    @Override
    public int getHeight() {
        // Height 0 is handed over as is; the code that applies the style decides what 0 means.
        return 0;
    }

    @Override
    public int getCornerRadius() {
        return 6;
    }

    @Override
    public int getBgColor() {
        // ARGB value: alpha 0x88 over black, so content behind the toast shows through.
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getMaxLines() {
        return 3;
    }

    @Override
    public int getPaddingLeft() {
        return 24;
    }

    @Override
    public int getPaddingTop() {
        return 16;
    }

    @Override
    public int getPaddingRight() {
        // Right and bottom padding mirror left and top, so changing getPaddingLeft or
        // getPaddingTop changes both sides at once (24 across, 16 down).
        return getPaddingLeft();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 30;
    }
}

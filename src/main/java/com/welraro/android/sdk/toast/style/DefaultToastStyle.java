/*
 * Supplies one fixed toast look through the IToastStyle getters: a 50dp-tall bubble with 5dp
 * corners and 5dp padding on every side. It uses white size-14 text on a dark grey background,
 * anchored at bottom centre with no X or Y offset.
 */
package com.welraro.android.sdk.toast.style;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.toast.IToastStyle;

/**
 * All sizes go through ScreenUtils.dp2px instead of raw pixel values, and both colours are opaque hex
 * strings.
 */
public class DefaultToastStyle implements IToastStyle {

    @Override
    public int getHeight() {
        // dp2px runs on every call rather than being stored, so each getter converts again each
        // time it is asked.
        return ScreenUtils.dp2px(50.0F);
    }

    @Override
    public int getCornerRadius() {
        return ScreenUtils.dp2px(5.0F);
    }

    @Override
    public int getBgColor() {
        return Color.parseColor("#4F4D4F");
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public float getTextSize() {
        // Text size is a plain number and is not passed through dp2px, unlike the heights, radius
        // and padding here.
        return 14;
    }

    @Override
    public int getPaddingLeft() {
        return ScreenUtils.dp2px(5.0F);
    }

    @Override
    public int getPaddingTop() {
        return ScreenUtils.dp2px(5.0F);
    }

    @Override
    public int getPaddingRight() {
        return ScreenUtils.dp2px(5.0F);
    }

    @Override
    public int getPaddingBottom() {
        return ScreenUtils.dp2px(5.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getMaxLines() {
        // Returns 0 as the line limit, where ToastBlackStyle returns 3; how 0 is read is up to
        // whatever applies this style.
        return 0;
    }
}

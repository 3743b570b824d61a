/*
 * RelativeLayout version of the inset-aware layouts, built on the same helper: API 19 and 20 route
 * fitSystemWindows to fitInsets, while API 21 and later reach dispatchInsets through the helper's
 * listener. RelativeLayout params carry no FrameLayout gravity, so each child is handled as
 * top-left. Not matching the parent's width drops its right inset, and not matching its height
 * drops its bottom inset.
 */
package com.welraro.android.sdk.util.statusbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DobyWindowInsetRelativeLayout extends RelativeLayout implements IDobyWindowInsetLayout {
    private DobyWindowInsetHelper insetHelper;

    public DobyWindowInsetRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DobyWindowInsetRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.insetHelper = new DobyWindowInsetHelper(this, this);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return fitInsets(insets);
        } else {
            return super.fitSystemWindows(insets);
        }
    }

    @Override
    public boolean fitInsets(Rect insets) {
        return this.insetHelper.applyRectPadding(this, insets);
    }

    @Override
    public boolean dispatchInsets(WindowInsetsCompat insets) {
        return insetHelper.applyWindowInsets(this, insets);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests insets again once attached if fitsSystemWindows is set, so a layout added late
        // still pads its children.
        if (ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.requestApplyInsets(this);
        }
    }
}

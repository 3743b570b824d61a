/*
 * FrameLayout that passes window insets to its children through a DobyWindowInsetHelper built in
 * the constructor. On API 19 and 20, fitSystemWindows takes the Rect path through fitInsets; on
 * API 21 and later, the helper's listener calls dispatchInsets. Each child's FrameLayout gravity
 * decides which inset sides a non-stretched child keeps.
 */
package com.welraro.android.sdk.util.statusbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DobyWindowInsetLayout extends FrameLayout implements IDobyWindowInsetLayout {
    private DobyWindowInsetHelper insetHelper;

    public DobyWindowInsetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DobyWindowInsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The helper installs its insets listener on this view and reads its context for the
        // keyboard threshold.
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
        // Requests a new insets pass on attach when fitsSystemWindows is set, so children are
        // padded even if the window dispatched insets before this view was added.
        if (ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.requestApplyInsets(this);
        }
    }
}

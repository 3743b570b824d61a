/*
 * LinearLayout counterpart of DobyWindowInsetLayout: fitSystemWindows uses fitInsets on API 19 and
 * 20, and the helper's listener calls dispatchInsets on API 21 and later. Child params here are
 * not FrameLayout params, so the helper treats every child as top-left. A child not matching the
 * parent's width loses its right inset, and one not matching its height loses its bottom inset.
 */
package com.welraro.android.sdk.util.statusbar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class DobyWindowInsetLinearLayout extends LinearLayout implements IDobyWindowInsetLayout {
    private DobyWindowInsetHelper insetHelper;

    public DobyWindowInsetLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DobyWindowInsetLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Attaching triggers a fresh insets pass when fitsSystemWindows is set.
        if (ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.requestApplyInsets(this);
        }
    }
}

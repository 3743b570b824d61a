package com.welraro.android.sdk.util.statusbar;

import android.view.View;

/**
 * View helpers for the window-inset layouts.
 */
public class DobyViewHelper {

    /**
     * Changes only the bottom padding, keeping the other three.
     */
    public static void setPaddingBottom(View view, int value) {
        if (view != null && view.getPaddingBottom() != value) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), value);
        }
    }
}

/*
 * Callbacks for the Rect and WindowInsetsCompat insets paths; each returns true when the insets
 * were used.
 */
package com.welraro.android.sdk.util.statusbar;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

public interface IDobyWindowInsetLayout {
    boolean fitInsets(Rect insets);
    boolean dispatchInsets(WindowInsetsCompat insets);
}

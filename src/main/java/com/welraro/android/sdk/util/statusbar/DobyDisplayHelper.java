package com.welraro.android.sdk.util.statusbar;

import android.content.Context;

/**
 * Display conversions for the status bar and inset helpers.
 */
public class DobyDisplayHelper {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

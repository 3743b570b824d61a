package com.welraro.android.sdk.widget.indicator;

import android.view.View;

/**
 * Told of a tap on a tab before the pager switches; returning true keeps the pager where it is.
 */
public interface IIndicatorListener {
    boolean itemClick(View view, int position, String title);
}

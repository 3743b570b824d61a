/*
 * A ProgressBar that always spins and shows no progress value.
 */
package com.cydero.library.dobyfunction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形加载进度: an indeterminate, spinning round progress indicator.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // When the caller gives no style attribute, the platform's progressBarStyle supplies the
        // round look.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so it overrides any indeterminate value read from XML.
        setIndeterminate(true);
    }
}

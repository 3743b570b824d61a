/*
 * Text view that sets its own text on creation, using the welcome_text string as a format pattern
 * and the app_name string as its argument.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenretia.android.xiu.R;

public class WelcomeView extends AppCompatTextView {
    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public WelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    /**
     * Runs after the superclass constructor has applied the XML attributes, so it replaces any
     * text set in the layout.
     */
    private void initText() {
        setText(String.format(getStringRes(R.string.welcome_text), getStringRes(R.string.app_name)));
    }

    private String getStringRes(int resId) {
        return getResources().getString(resId);
    }

}

package com.welraro.android.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Binding adapters for layout attributes that data binding can't set directly (margins, height,
 * relative positions). Each one changes the view's current layout params and sets them back.
 */
public class DobyBindingAdapter {

    public static void setMarginTop(View view, float marginTop) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = (int) marginTop;
            view.setLayoutParams(params);
        }
    }

    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    /**
     * An id of 0 removes the rule.
     */
    public static void setLayoutBelow(View view, int relativeToId) {
        setRelativeRule(view, RelativeLayout.BELOW, relativeToId);
    }

    public static void setLayoutAbove(View view, int relativeToId) {
        setRelativeRule(view, RelativeLayout.ABOVE, relativeToId);
    }

    private static void setRelativeRule(View view, int verb, int relativeToId) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(verb, relativeToId);
            view.setLayoutParams(params);
        }
    }
}

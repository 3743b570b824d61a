/*
 * A GridView whose height measures to fit every row instead of a bounded, scrolling height.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FindGridView extends GridView {
    public FindGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size makes GridView size its height to all rows, and the width
        // spec passes through unchanged. The size is shifted right by two because MeasureSpec
        // keeps its mode in the top two bits, so the size must fit in the lower 30.
        int EXPAND_SPEC = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, EXPAND_SPEC);
    }
}

/*
 * GridLayoutManager that always lays out right to left, whatever the RecyclerView's layout
 * direction.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtLGridLayoutManager extends GridLayoutManager {

    public RtLGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RtLGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true makes spans fill from the right edge, so position 0 lands in the rightmost
     * column.
     */
    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}

/*
 * Text view for live messages that draws exactly as AppCompatTextView does and adds a helper to
 * change its top margin.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Summary:直播消息视图
 */

public class LiveMessageView extends AppCompatTextView {
    public LiveMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    /**
     * The cast requires the parent to be a LinearLayout. setLayoutParams then requests a new
     * layout with the changed margin.
     */
    public void setTopMargin(int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.topMargin = topMargin;
        setLayoutParams(layoutParams);
    }
}

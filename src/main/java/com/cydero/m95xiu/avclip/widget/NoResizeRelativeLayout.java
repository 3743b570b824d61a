/*
 * A RelativeLayout that keeps its earlier height when the window's visible frame is shorter than
 * the root view, as when a soft keyboard covers the bottom, so its children are not squeezed. The
 * height is captured by a runnable posted from init. Until that height is known, measuring
 * proceeds as normal.
 */
package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NoResizeRelativeLayout extends RelativeLayout {

    private Rect rect;
    private int myHeigh = 0;

    public NoResizeRelativeLayout(Context context) {
        super(context);
        init();
    }

    public NoResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoResizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rect = new Rect();
        post(new Runnable() {
            @Override
            public void run() {
                // The height stays 0 until this runs, and stays 0 if the view had no height yet,
                // which keeps normal measuring in place.
                myHeigh = getHeight();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //remeasure con heigth
        getWindowVisibleDisplayFrame(rect);
        int realH = getRootView().getHeight();
        int visibleH = rect.bottom - rect.top;
        // For example, with a root 2000 px tall and a visible frame of 1200 px, the height is
        // forced to myHeigh exactly. With a visible frame of 2000 px, the parent's spec is used as
        // given.
        if (myHeigh == 0 || realH <= visibleH) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(myHeigh, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}

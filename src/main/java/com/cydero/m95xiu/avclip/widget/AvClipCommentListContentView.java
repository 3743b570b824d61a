package com.cydero.m95xiu.avclip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welraro.android.sdk.util.XiuLog;

public class AvClipCommentListContentView extends RelativeLayout {

    private float mDragViewOrigX;
    private float mDragViewOrigY;

    public AvClipCommentListContentView(Context context) {
        super(context);
    }

    public AvClipCommentListContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvClipCommentListContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 记录初始位置,布局时顶部不会高于记录的初始上边距
     *
     * @param x 拖动view的初始左边距
     * @param y 拖动view的初始上边距
     */
    public void recordOrigPosition(float x, float y) {
        mDragViewOrigX = x;
        mDragViewOrigY = y;
    }

    /**
     * The top edge is moved down to the recorded y, e.g. origY 300 and t 120 gives a top of 300.
     * Only the top changes, through setTop; a recorded y of 0 disables the clamp.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //顶部不高于记录的初始上边距
        if (mDragViewOrigY !=0 && t< mDragViewOrigY){
            // The float is truncated toward zero, so 300.7 becomes 300.
            t= (int) mDragViewOrigY;
            setTop(t);
            XiuLog.info("AvClipCommentListContentView", "mDragViewOrigY="+ mDragViewOrigY+" t="+t);
        }
        super.onLayout(changed, l, t, r, b);
    }
}

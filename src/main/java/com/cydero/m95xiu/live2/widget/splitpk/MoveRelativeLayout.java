/*
 * RelativeLayout whose position can be set from a PointF through setMPointF.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MoveRelativeLayout extends RelativeLayout {

    public MoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setX and setY move the view through its translation, without a new layout pass.
     */
    public void setMPointF(PointF mPointF) {
        setX(mPointF.x);
        setY(mPointF.y);
    }
}

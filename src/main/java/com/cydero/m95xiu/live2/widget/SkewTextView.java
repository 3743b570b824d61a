/*
 * Draws its text rotated 15 degrees about the view's center.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SkewTextView extends AppCompatTextView {



    public SkewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SkewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();// 保存当前画布状态

        // A positive angle turns clockwise on an Android canvas; the pivot uses integer division,
        // so a 101 by 40 px view pivots at 50, 20.
        canvas.rotate(15, getMeasuredWidth() / 2, getMeasuredHeight() / 2);// 旋转15度

        super.onDraw(canvas);

        canvas.restore();// 恢复画布状态
    }
}

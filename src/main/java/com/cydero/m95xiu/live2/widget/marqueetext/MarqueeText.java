/*
 * A text view that reports the width of its content: the current text measured with the view's own
 * paint, plus an extra pixel width set through setImgWidth, which starts at zero.
 */
package com.cydero.m95xiu.live2.widget.marqueetext;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    private int imgWidth;

    public float getTextWidth() {
        Paint mPaint = getPaint();
        float textWidth = mPaint.measureText(getText().toString());
        return textWidth + imgWidth;
    }
}

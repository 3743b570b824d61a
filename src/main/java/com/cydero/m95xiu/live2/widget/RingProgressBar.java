/*
 * Draws a progress ring as a single stroked arc. The constructor reads the ring colour (default
 * white) and width (default 10 px) into a round-capped stroke paint. onMeasure fits a square arc
 * box inside the padding. onDraw sweeps progress × 3.6 degrees so the arc ends at the top.
 * setProgress stores the value and requests a redraw.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cydero.library.baselive.R;

public class RingProgressBar extends View {
    private Paint paint;
    private RectF arcBounds;
    private int ringWidth;
    private int progress;

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar,
                defStyle, 0);
        int ringColor = a.getColor(R.styleable.RingProgressBar_ringColor, Color.WHITE);
        // The width sets both the stroke and the inset used for the radius in onMeasure.
        ringWidth = a.getDimensionPixelSize(R.styleable.RingProgressBar_ringWidth, 10);
        a.recycle();

        // paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringWidth);

        arcBounds = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clamped at zero so padding larger than the view cannot produce a negative size.
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        int centerX = width / 2 + getPaddingLeft();
        int centerY = height / 2 + getPaddingTop();
        // ringWidth is subtracted so the stroke, centred on the path, stays inside the content
        // area. Example: 100×80 content with width 10 gives radius (80−10)/2 = 35.
        int radius = (Math.min(width, height) - ringWidth) / 2;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (progress >= 0) {
            // Progress 0–100 maps to 0–360 degrees, and negative progress draws nothing. Example:
            // 25 gives 90, drawn from 180 (left) clockwise to 270 (top), so the arc grows
            // counter-clockwise from the top.
            float angle = progress * 3.6f;
            canvas.drawArc(arcBounds, 270 - angle, angle, false, paint);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets progress be updated from a non-UI thread.
        postInvalidate();
    }
}

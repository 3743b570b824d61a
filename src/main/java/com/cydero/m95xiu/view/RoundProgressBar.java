/*
 * Draws an open ring gauge: a 280-degree track in roundColor, with a progress arc over it painted
 * by a two-color sweep gradient. onMeasure fixes layoutWidth and layoutHeight and rebuilds the
 * shader around the new center. onDraw derives both arcs from those sizes. setProgress clamps to
 * max and asks for a redraw from any thread.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;

public class RoundProgressBar extends View {

    private int[] gradientColors = {0xFFF9668C, 0xFFFFF4AC};
    private SweepGradient sweepShader;
    private Paint paint;
    private int roundColor;
    private float roundWidth;
    private float progressWidth;
    private long max;
    private long progress;
    private RectF outerRect;
    private RectF innerRect;
    /**
     * Arcs start at -230 degrees, which is 130 clockwise from 3 o'clock, and span up to 280,
     * ending at 50 degrees. This leaves an 80-degree gap centered at the bottom.
     */
    private float startAngle = -230;
    private int layoutWidth;
    private int layoutHeight;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = array.getColor(R.styleable.RoundProgressBar_roundColor, 0xff000000);
        roundWidth = array.getDimension(R.styleable.RoundProgressBar_roundWidth, ScreenUtils.dp2px(10));
        progressWidth = array.getDimension(R.styleable.RoundProgressBar_roundProgressWidth, ScreenUtils.dp2px(13));
        max = array.getInteger(R.styleable.RoundProgressBar_max, 100);
        // getLayoutDimension returns MATCH_PARENT or WRAP_CONTENT as negative constants, so these
        // may be negative until onMeasure sets real sizes.
        layoutWidth = array.getLayoutDimension(R.styleable.RoundProgressBar_android_layout_width, 0);
        layoutHeight = array.getLayoutDimension(R.styleable.RoundProgressBar_android_layout_height, 0);
        array.recycle();
        initPaint();
        initShader();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);//空心圆环
        paint.setStrokeCap(Paint.Cap.ROUND);//设置环的平滑度
    }

    public void initShader() {
        sweepShader = new SweepGradient(layoutWidth / 2f, layoutHeight / 2f, gradientColors, null);
        Matrix matrix = new Matrix();
        // Rotating by 120 degrees about the center moves the gradient's seam to 120 degrees. That
        // lies inside the bottom gap between 50 and 130, so the color jump is never drawn on the
        // arc.
        matrix.setRotate(120, layoutWidth / 2f, layoutHeight / 2f);
        sweepShader.setLocalMatrix(matrix);
        outerRect = new RectF();
        innerRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float halfWidth = roundWidth / 2;
        // Insetting the rect by half the stroke keeps the whole stroke inside the view. A
        // non-square view makes the arcs oval.
        outerRect.set(halfWidth, halfWidth, layoutWidth - halfWidth, layoutHeight - halfWidth);
        paint.setColor(roundColor);
        paint.setStrokeWidth(roundWidth);
        canvas.drawArc(outerRect, startAngle, 280f, false, paint);

        paint.setShader(sweepShader);
        paint.setColor(0XFFFF0000);
        paint.setStrokeWidth(progressWidth);
        float halfWidth2 = progressWidth / 2;
        innerRect.set(halfWidth2, halfWidth2, layoutWidth - halfWidth2, layoutHeight - halfWidth2);
        // The sweep is progress/max of 280 degrees, so progress 50 of 100 draws 140 degrees.
        canvas.drawArc(innerRect, startAngle, progress / (float) max * 280f, false, paint);

        // Removing the shader lets the next draw paint its track in plain roundColor.
        paint.setShader(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width becomes 0. AT_MOST and UNSPECIFIED heights ignore the offered size
        // and use 15 dp.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            layoutWidth = widthSize;
        } else {
            layoutWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            layoutHeight = dipToPx(15);
        } else {
            layoutHeight = heightSize;
        }
        setMeasuredDimension(layoutWidth, layoutHeight);
        // The shader is rebuilt because its center depends on the measured size.
        initShader();
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 15 dip at density 2.5 gives 37.5 + 0.5 = 38.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public synchronized long getMax() {
        return max;
    }

    public synchronized void setMax(long max) {
        // Zero is accepted. Changing max neither re-clamps progress nor triggers a redraw.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized long getProgress() {
        return progress;
    }

    public synchronized void setProgress(long progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so 150 with max 100 stores 100. postInvalidate lets this
        // run off the UI thread.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }
}

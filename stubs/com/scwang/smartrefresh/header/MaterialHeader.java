/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A Material-style header: a round badge with an arc that comes down over the content as it is pulled
 * (the content stays where it is) and turns while refreshing. Optionally a wave of the primary colour
 * follows the pull.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private boolean showBezierWave;
    private int offset;
    private float percent;
    private float rotation;
    private ValueAnimator spin;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(0xfffafafa);
        circlePaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2.5f * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xff0099cc);
        wavePaint.setColor(0xff0099cc);
        setMinimumHeight((int) (100 * density));
    }

    /** Whether a wave of the primary colour follows the pull. */
    public MaterialHeader a(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (offset <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        if (showBezierWave) {
            canvas.drawRect(0, 0, getWidth(), Math.min(offset, getHeight()) / 2f, wavePaint);
        }
        float radius = 20 * density;
        float cy = Math.min(offset, getHeight()) - radius - 6 * density;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float r = radius * 0.55f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = Math.max(10, Math.min(1f, percent) * 270);
        canvas.drawArc(arcRect, rotation, sweep, false, arcPaint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
            arcPaint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void a(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void a(float percent, int offset, int headerHeight, int extendHeight) {
        this.percent = percent;
        this.offset = offset;
        rotation = percent * 180;
        invalidate();
    }

    @Override
    public void b_(float percent, int offset, int headerHeight, int extendHeight) {
        this.offset = offset;
        if (spin == null) {
            this.percent = percent;
        }
        invalidate();
    }

    @Override
    public void b(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public void a_(RefreshLayout layout, int headerHeight, int extendHeight) {
        percent = 1;
        if (spin == null) {
            spin = ValueAnimator.ofFloat(0, 360);
            spin.setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            spin.addUpdateListener(a -> {
                rotation = (float) a.getAnimatedValue();
                invalidate();
            });
            spin.start();
        }
    }

    @Override
    public int a(RefreshLayout layout, boolean success) {
        stopSpin();
        return 0;
    }

    @Override
    public void a(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.None) {
            stopSpin();
        }
    }

    private void stopSpin() {
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpin();
    }
}

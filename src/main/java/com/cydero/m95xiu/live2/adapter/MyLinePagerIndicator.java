/*
 * Draws a rounded bar near the bottom of the view and slides and stretches it between tabs as the
 * pager scrolls. The host passes tab geometry in through onPositionDataProvide. Each
 * onPageScrolled call then works out the left and right edges of the current and next tab for the
 * chosen mode, and blends them by the scroll offset through the start and end interpolators. It
 * can also blend the fill colour across the colour list, and it invalidates so onDraw paints the
 * stored rectangle. Until non-empty position data is present, scroll callbacks leave the rectangle
 * untouched.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MyLinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Rewritten on each scroll callback and read by onDraw. It starts empty, so nothing visible is
     * drawn before the first scroll.
     */
    private RectF indicatorRect = new RectF();
    /**
     * Selects how edges are taken from PositionData. Modes 0 and 1 use different field pairs inset
     * by xOffset. Mode 3 centres a bar of lineWidth using b(), and mode 2 does the same using a().
     */
    private int mode;
    private Paint paint;
    private List<Integer> colors;
    private List<PositionData> positionDataList;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public MyLinePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the rounded corners are smoothed, and FILL makes the
        // bar solid.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        // The defaults are 3dp tall and 10dp wide. The width is used only in the centring modes 2
        // and 3.
        this.lineHeight = UIUtil.dip2px(context, 3.0d);
        this.lineWidth = UIUtil.dip2px(context, 10.0d);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        RectF rectF = this.indicatorRect;
        // roundRadius defaults to 0, which gives square corners until setRoundRadius is called.
        float radius = this.roundRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float currentLeft;
        float nextLeft;
        // Without position data the method returns before touching the rectangle or calling
        // invalidate, so the bar keeps its last bounds.
        if (this.positionDataList != null && !this.positionDataList.isEmpty()) {
            if (ObjectUtils.isNotEmpty(this.colors)) {
                // The colour blends by positionOffset from the entry for position to the entry for
                // position + 1, both indexed modulo the list size. E.g. with three colours,
                // position 4 and offset 0.5, indices 1 and 2 are mixed halfway.
                int color = ArgbEvaluatorHolder.eval(positionOffset, this.colors.get(Math.abs(position) % this.colors.size()).intValue(), this.colors.get(Math.abs(position + 1) % this.colors.size()).intValue());
                this.paint.setColor(color);
            }
            PositionData current = FragmentContainerHelper.getImitativePositionData(this.positionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(this.positionDataList, position + 1);
            if (this.mode == 0) {
                currentLeft = current.a + this.xOffset;
                nextLeft = next.a + this.xOffset;
            } else if (this.mode == 1) {
                currentLeft = current.e + this.xOffset;
                nextLeft = next.e + this.xOffset;
            } else if (this.mode == 3) {
                // In mode 3 the bar is lineWidth wide and centred within b(). E.g. a = 100, b() =
                // 60 and lineWidth = 10 give left 125, and right 135 below.
                currentLeft = current.a + ((current.b() - this.lineWidth) / 2.0f);
                nextLeft = next.a + ((next.b() - this.lineWidth) / 2.0f);
            } else {
                // Since setMode only accepts 0 to 3, this branch serves mode 2, which centres the
                // bar the same way but within a().
                currentLeft = current.a + ((current.a() - this.lineWidth) / 2.0f);
                nextLeft = next.a + ((next.a() - this.lineWidth) / 2.0f);
            }
            float currentRight;
            float nextRight;
            if (this.mode == 0) {
                currentRight = current.c - this.xOffset;
                nextRight = next.c - this.xOffset;
            } else if (this.mode == 1) {
                currentRight = current.g - this.xOffset;
                nextRight = next.g - this.xOffset;
            } else if (this.mode == 3) {
                currentRight = current.a + ((current.b() + this.lineWidth) / 2.0f);
                nextRight = next.a + ((next.b() + this.lineWidth) / 2.0f);
            } else {
                currentRight = current.a + ((current.a() + this.lineWidth) / 2.0f);
                nextRight = next.a + ((next.a() + this.lineWidth) / 2.0f);
            }
            // Each edge has its own interpolator, so with different curves the bar can stretch
            // while it moves. With the default linear ones at offset 0.5, a left edge going from
            // 125 to 225 sits at 175.
            this.indicatorRect.left = currentLeft + ((nextLeft - currentLeft) * this.startInterpolator.getInterpolation(positionOffset));
            this.indicatorRect.right = currentRight + ((nextRight - currentRight) * this.endInterpolator.getInterpolation(positionOffset));
            // Vertical placement ignores mode: the bar is lineHeight tall and raised yOffset above
            // the bottom. E.g. height 48, lineHeight 3 and yOffset 0 give top 45 and bottom 48.
            this.indicatorRect.top = (getHeight() - this.lineHeight) - this.yOffset;
            this.indicatorRect.bottom = getHeight() - this.yOffset;
            invalidate();
        }
    }

    /**
     * Page selection needs no work here, because all geometry is set in onPageScrolled.
     */
    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
    public void a(int position) {
    }

    /**
     * Scroll-state changes are ignored for the same reason.
     */
    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
    public void b(int state) {
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list reference is stored and read again on every later scroll callback.
        this.positionDataList = dataList;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getXOffset() {
        return this.xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return this.roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        // Any mode outside 0 to 3 throws, so onPageScrolled's final else branches only ever see
        // mode 2.
        if (mode != 2 && mode != 0 && mode != 1 && mode != 3) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public List<Integer> getColors() {
        return this.colors;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array as a fixed-size list. With no arguments the list
        // is empty, so onPageScrolled skips blending and the paint keeps its colour.
        this.colors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return this.startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator is replaced with a new linear one, so onPageScrolled can call it
        // without a null check.
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return this.endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        // The same null fallback applies to the right edge's interpolator.
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }
}

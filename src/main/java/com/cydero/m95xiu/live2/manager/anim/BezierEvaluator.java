package com.cydero.m95xiu.live2.manager.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Cubic Bézier between the animator's start and end values, with two fixed control points. The
 * values must be PointF or the cast throws.
 */
public class BezierEvaluator implements TypeEvaluator{

    @Override
    public Object evaluate(float time, Object startValue, Object endValue) {
        return interpolate(time, (PointF) startValue, (PointF) endValue);
    }

    //界面分量必须为PointF
/**
 * 估值器
 * 根据公式套用即可：B(t) = P0 * (1-t)^3 + 3 * control1 * t * (1-t)^2 + 3 * control2 * t^2 * (1-t) + P1 * t^3 (0 <= t <= 1)
 */

    //控制点一
    private PointF control1;
    //控制点二
    private PointF control2;

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    //time = [0f,1f] ，fraction逐渐从0到1
    public PointF interpolate(float fraction, PointF start, PointF end) {
        PointF point = new PointF();
        //根据公式计算xy值 B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1-t)^2 + 3 * P2 * t^2 * (1-t) + P3 * t^3 (0 <= t <= 1)
        point.x = (float) ((start.x * Math.pow((1 - fraction), 3)) + (3 * control1.x * Math.pow((1 - fraction), 2) * fraction)
                        +(3 * control2.x * Math.pow(fraction, 2) * (1-fraction)) + (end.x * Math.pow(fraction, 3)));
        point.y = (float) ((start.y * Math.pow((1 - fraction), 3)) + (3 * control1.y * Math.pow((1 - fraction), 2) * fraction)
                        +(3 * control2.y * Math.pow(fraction, 2) * (1-fraction)) + (end.y * Math.pow(fraction, 3)));
        return point;

    }
}

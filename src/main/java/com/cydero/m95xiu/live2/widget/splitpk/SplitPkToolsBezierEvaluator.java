/*
 * Moves a point along a quadratic Bezier curve from the animator's start value to its end value,
 * bent toward one fixed control point. Every call returns the same reused PointF, so read it
 * before the next evaluation.
 */
package com.cydero.m95xiu.live2.widget.splitpk;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class SplitPkToolsBezierEvaluator implements TypeEvaluator {
    PointF controlPoint;

    PointF tempPoint = new PointF();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (PointF)startValue, (PointF)endValue);
    }

    public SplitPkToolsBezierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    public PointF interpolate(float fraction, PointF startPoint, PointF endPoint) {
        return computeBezier(startPoint, endPoint, controlPoint, fraction);
    }

    private PointF computeBezier(PointF startPoint, PointF endPoint, PointF controlPoint, float fraction) {
        PointF point = tempPoint;
        // At fraction 0.5 the weights are 0.25, 0.5 and 0.25: start (100, 200), control (100, 600)
        // and end (-50, 600) give (62.5, 500).
        point.x = (1 - fraction) * (1 - fraction) * startPoint.x + 2 * fraction * (1 - fraction) * controlPoint.x + fraction * fraction * endPoint.x; // 贝塞尔曲线
        point.y = (1 - fraction) * (1 - fraction) * startPoint.y + 2 * fraction * (1 - fraction) * controlPoint.y + fraction * fraction * endPoint.y;
        return point;
    }
}

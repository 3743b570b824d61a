/*
 * Computes points on a cubic Bezier curve for a ValueAnimator, with both control points derived
 * from the start point alone, so each flight bends the same way whatever its end.
 */
package com.cydero.m95xiu.view.praise;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BizerPointEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        float oneMinusT = 1.0f - t;
        PointF point = new PointF();
        PointF start = (PointF)startValue;
        PointF controlPoint1 = new PointF();

        // The control points sit 150 px left and up, and 150 px right and 300 px up, of start; for
        // example start (0,0), end (0,-450) and t 0.5 give (0,-225).
        controlPoint1.set(start.x - 150, start.y - 150);
        PointF controlPoint2 = new PointF();
        controlPoint2.set(start.x + 150, start.y - 300);
        PointF end = (PointF)endValue;
        // cubic Bezier curve through the two fixed control points
        point.x = oneMinusT * oneMinusT * oneMinusT * start.x + 3 * oneMinusT * oneMinusT * t * controlPoint1.x + 3 * oneMinusT * t * t * controlPoint2.x + t * t * t * end.x;
        point.y = oneMinusT * oneMinusT * oneMinusT * start.y + 3 * oneMinusT * oneMinusT * t * controlPoint1.y + 3 * oneMinusT * t * t * controlPoint2.y + t * t * t * end.y;
        return point;
    }
}

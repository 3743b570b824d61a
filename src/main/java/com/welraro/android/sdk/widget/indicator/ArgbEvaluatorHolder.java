package com.welraro.android.sdk.widget.indicator;

/**
 * Colour blending for the tab titles.
 */
public class ArgbEvaluatorHolder {

    /**
     * The colour fraction of the way from startValue to endValue (fraction 0 gives startValue, 1
     * gives endValue), blended as MagicIndicator's own ArgbEvaluatorHolder does.
     */
    public static int eval(float fraction, int startValue, int endValue) {
        return net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(fraction, startValue, endValue);
    }
}

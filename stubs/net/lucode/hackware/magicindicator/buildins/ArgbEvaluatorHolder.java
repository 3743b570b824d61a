/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator.buildins;

/**
 * Blends two ARGB colours.
 */
public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** startValue at fraction 0, endValue at 1, each channel blended linearly in between. */
    public static int eval(float fraction, int startValue, int endValue) {
        int sa = (startValue >> 24) & 0xff;
        int sr = (startValue >> 16) & 0xff;
        int sg = (startValue >> 8) & 0xff;
        int sb = startValue & 0xff;
        int ea = (endValue >> 24) & 0xff;
        int er = (endValue >> 16) & 0xff;
        int eg = (endValue >> 8) & 0xff;
        int eb = endValue & 0xff;
        return ((sa + (int) (fraction * (ea - sa))) << 24)
                | ((sr + (int) (fraction * (er - sr))) << 16)
                | ((sg + (int) (fraction * (eg - sg))) << 8)
                | (sb + (int) (fraction * (eb - sb)));
    }
}

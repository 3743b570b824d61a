package com.welraro.android.sdk.lenoids.modifiers;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.welraro.android.sdk.lenoids.Particle;

/**
 * A AlphaModifier can change the alpha range of particle in a certain period.
 */
public class AlphaModifier implements ParticleModifier {
    private int startAlpha;
    private int endAlpha;
    private long startTime;
    private long endTime;
    private float duration;
    private float alphaRange;
    private Interpolator interpolator;

    /**
     * Construct a AlphaModifier with start alpha, end alpha,
     * start time in milliseconds, end time in milliseconds and the Interpolator.
     *
     * @param startAlpha  the start alpha.
     * @param endAlpha    the end alpha.
     * @param startTime   the start time in milliseconds.
     * @param endTime     the end time in milliseconds.
     * @param interpolator the interpolator to map time to effected fraction.
     */
    public AlphaModifier(int startAlpha, int endAlpha, long startTime, long endTime,
                         Interpolator interpolator) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startTime = startTime;
        this.endTime = endTime;
        // Both are precomputed once as floats so modify does float arithmetic; duration is
        // expected to be positive.
        duration = endTime - startTime;
        alphaRange = endAlpha - startAlpha;
        this.interpolator = interpolator;
    }

    /**
     * Construct a AlphaModifier with start alpha, end alpha,
     * start time in milliseconds, end time in milliseconds and a LinearInterpolator.
     *
     * @param startAlpha     the start alpha.
     * @param endAlpha       the end alpha.
     * @param startTime      the start time in milliseconds.
     * @param endTime        the end time in milliseconds.
     */
    public AlphaModifier(int startAlpha, int endAlpha, long startTime, long endTime) {
        this(startAlpha, endAlpha, startTime, endTime, new LinearInterpolator());
    }

    /**
     * change the alpha of particle
     *
     * @param particle    the particle to be modified.
     * @param currentTimeInMillis the current system time.
     */
    @Override
    public void modify(Particle particle, long currentTimeInMillis) {
        // Outside [startTime, endTime] the alpha is pinned to the nearer end value, so the
        // interpolator is only consulted inside the window.
        if (currentTimeInMillis < startTime) {
            particle.alpha = startAlpha;
        } else if (currentTimeInMillis > endTime) {
            particle.alpha = endAlpha;
        } else {
            // The input fraction is the elapsed share of the window, 0 at startTime and 1 at
            // endTime. E.g. 255 to 0 over 0..1000 ms, linear, at 250 ms gives 0.25.
            float fraction = interpolator.getInterpolation(
                    (currentTimeInMillis - startTime) * 1f / duration);
            // The cast truncates toward zero: 255 + (-255 * 0.25) = 191.25 becomes 191. An
            // interpolator that overshoots can push alpha outside the start..end range.
            particle.alpha = (int) (startAlpha + alphaRange * fraction);
        }
    }
}

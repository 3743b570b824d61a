package com.welraro.android.sdk.lenoids.modifiers;

import com.welraro.android.sdk.lenoids.Particle;

/**
 * A ParticleModifier is to modify particles.
 */
public interface ParticleModifier {
    /**
     * Modify a particle.
     *
     * @param p            the particle to be modified.
     * @param currentTimeInMillis the current system time.
     */
    void modify(Particle p, long currentTimeInMillis);
}

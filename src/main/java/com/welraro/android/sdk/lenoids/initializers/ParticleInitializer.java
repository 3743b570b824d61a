package com.welraro.android.sdk.lenoids.initializers;

import com.welraro.android.sdk.lenoids.Particle;

import java.util.Random;

/**
 * A ParticleInitializer is to initialize particles.
 */
public interface ParticleInitializer {
    /**
     * Initialize a particle.
     *
     * @param p a particle waiting to be initialized
     * @param random Random object to help ParticleInitializer to generate random components.
     */
    void initialize(Particle p, Random random);
}

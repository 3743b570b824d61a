package com.welraro.android.sdk.lenoids.initializers;

import com.welraro.android.sdk.lenoids.Particle;

import java.util.Random;

/**
 * A ScaleInitializer is to initialize particles' scale.
 */
public class ScaleInitializer implements ParticleInitializer {
    private float minScale;
    private float maxScale;

    /**
     * Construct a ScaleInitializer with min and max scales.
     *
     * @param min the min scale.
     * @param max the max scale.
     */
    public ScaleInitializer(float min, float max) {
        this.minScale = min;
        this.maxScale = max;
    }

    /**
     * Set particles' scale with the min and max scale.
     *
     * @param p a particle waiting to be initialized
     * @param random Random object to help ParticleInitializer to generate random components.
     */
    @Override
    public void initialize(Particle p, Random random) {
        // nextFloat never returns 1, so maxScale itself is never produced. E.g. 0.5 to 1.5 with
        // nextFloat 0.25 gives a scale of 0.75.
        p.scale = random.nextFloat() * (maxScale - minScale) + minScale;
    }
}

package com.welraro.android.sdk.lenoids.initializers;

import com.welraro.android.sdk.lenoids.Particle;

import java.util.Random;

/**
 * A RotationSpeedInitializer is to generate particle's rotational speed.
 */
public class RotationSpeedInitializer implements ParticleInitializer {
    private float minSpeed;
    private float maxSpeed;

    /**
     * Construct a RotationSpeedInitializer.
     *
     * @param minSpeed minimum speed.
     * @param maxSpeed maximum speed.
     */
    public RotationSpeedInitializer(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void initialize(Particle p, Random random) {
        // Picks a speed uniformly in [minSpeed, maxSpeed); e.g. 10 and 30 with nextFloat 0.5 give
        // 20. Reversed bounds give a value in (maxSpeed, minSpeed].
        p.rotationSpeed = random.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
    }
}

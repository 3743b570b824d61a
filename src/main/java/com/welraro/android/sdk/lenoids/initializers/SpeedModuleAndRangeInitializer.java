package com.welraro.android.sdk.lenoids.initializers;

import com.welraro.android.sdk.lenoids.Particle;

import java.util.Random;

/**
 * A SpeedModuleAndRangeInitializer is to initialize particles' speed,
 * but user set max angle and min angle of speed direction.
 */
public class SpeedModuleAndRangeInitializer implements ParticleInitializer {
    private float minSpeed;
    private float maxSpeed;
    private int minAngle;
    private int maxAngle;

    /**
     * Construct a SpeedModuleAndRangeInitializer with min angle and max angle,
     * min speed in pixels per second and max speed in pixels per second.
     *
     * @param minSpeed the minimum speed in pixels per second.
     * @param maxSpeed the maximum speed in pixels per second.
     * @param minAngle the minimum angle. if angle less than 0, it will increase by a multiple of 360.
     * @param maxAngle the maximum angle. if angle less than 0, it will increase by a multiple of 360.
     *                 if < minAngle, minAngle and maxAngle will swap.
     */
    public SpeedModuleAndRangeInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        // Negative angles are lifted by whole turns, e.g. -450 becomes 270. Angles of 360 or more
        // are left as they are.
        while (this.minAngle < 0) {
            this.minAngle += 360;
        }
        while (this.maxAngle < 0) {
            this.maxAngle += 360;
        }
        // The swap runs after normalizing, so -90 and 45 become 270 and 45, then 45..270. This
        // keeps maxAngle - minAngle positive, as nextInt requires.
        if (this.minAngle > this.maxAngle) {
            int t = this.minAngle;
            this.minAngle = this.maxAngle;
            this.maxAngle = t;
        }
    }

    /**
     * Set particle's speed by min angle, max angle, min speed and max speed.
     *
     * @param p      a particle waiting to be initialized
     * @param random Random object to help ParticleInitializer to generate random components.
     */
    @Override
    public void initialize(Particle p, Random random) {
        float speedModule = random.nextFloat() * (maxSpeed - minSpeed) + minSpeed;
        // nextInt excludes its bound, so the angle falls in [minAngle, maxAngle) and maxAngle is
        // only used when both angles are equal.
        int angle = (maxAngle != minAngle) ? (minAngle + random.nextInt(maxAngle - minAngle)) : maxAngle;
        double rad = Math.toRadians(angle);
        p.speedX = (float) (speedModule * Math.cos(rad));
        p.speedY = (float) (speedModule * Math.sin(rad));
        p.rotation = 90 + angle; // 朝向由速度方向角推出
    }
}

package com.welraro.android.sdk.lenoids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.welraro.android.sdk.lenoids.modifiers.ParticleModifier;

import java.util.List;

/**
 * One particle of a ParticleSystem. Initializers set the public motion fields once when it is
 * emitted; modifiers change them while it lives. Speeds are in pixels and degrees per millisecond.
 */
public class Particle {

    public float scale = 1f;
    public int alpha = 255;
    public float rotation;
    public float rotationSpeed;
    public float speedX;
    public float speedY;

    private final Bitmap image;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();

    private float currentX;
    private float currentY;
    private float initialX;
    private float initialY;
    private float initialRotation;
    private long timeToLive;
    private long startingMillis;
    private List<ParticleModifier> modifiers;

    public Particle(Bitmap image) {
        this.image = image;
    }

    /**
     * Starts the particle centred on the emitter point.
     */
    public void configure(long timeToLive, float emitterX, float emitterY) {
        this.timeToLive = timeToLive;
        this.initialX = emitterX - image.getWidth() / 2f;
        this.initialY = emitterY - image.getHeight() / 2f;
        this.currentX = initialX;
        this.currentY = initialY;
        this.initialRotation = rotation;
    }

    public void activate(long startingMillis, List<ParticleModifier> modifiers) {
        this.startingMillis = startingMillis;
        this.modifiers = modifiers;
    }

    /**
     * Moves the particle to its place at the given time of the system's clock. False once it has
     * lived its time.
     */
    public boolean update(long millis) {
        long realMillis = millis - startingMillis;
        if (realMillis > timeToLive) {
            return false;
        }
        currentX = initialX + speedX * realMillis;
        currentY = initialY + speedY * realMillis;
        rotation = initialRotation + rotationSpeed * realMillis / 1000f;
        if (modifiers != null) {
            for (int i = 0; i < modifiers.size(); i++) {
                modifiers.get(i).modify(this, realMillis);
            }
        }
        return true;
    }

    public void draw(Canvas canvas) {
        matrix.reset();
        matrix.postRotate(rotation, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postScale(scale, scale, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postTranslate(currentX, currentY);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }

    /**
     * Back to the defaults before the particle is emitted again.
     */
    void reset() {
        scale = 1f;
        alpha = 255;
        rotation = 0f;
        rotationSpeed = 0f;
        speedX = 0f;
        speedY = 0f;
    }
}

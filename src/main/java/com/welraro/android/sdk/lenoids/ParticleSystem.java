/*
 * Runs a pooled particle effect on one ValueAnimator. Each animation frame calls onUpdate with the
 * play time, which takes particles from the pool at the set rate, lets every initializer randomize
 * them, advances the active ones and returns expired ones to the pool, then redraws the overlay
 * view. The pool never grows, so maxParticles caps how many particles are alive at once.
 * Initializers and modifiers apply in the order they were added, and views are added, removed and
 * invalidated directly, which ties all calls to the UI thread.
 */
package com.welraro.android.sdk.lenoids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.welraro.android.sdk.lenoids.initializers.ParticleInitializer;
import com.welraro.android.sdk.lenoids.initializers.RotationSpeedInitializer;
import com.welraro.android.sdk.lenoids.initializers.ScaleInitializer;
import com.welraro.android.sdk.lenoids.initializers.SpeedModuleAndRangeInitializer;
import com.welraro.android.sdk.lenoids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits copies of one drawable from the centre of a view and draws them on a layer added to the
 * parent view group. Built with the parent, the pool size and each particle's life; set up with
 * the range setters and modifiers; started with emit. The layer is removed when the last particle
 * dies or on cancel.
 */
public class ParticleSystem {

    private final ViewGroup parentView;
    private final long timeToLive;
    /**
     * Holds the particles that are not alive; together with active it always contains every
     * particle built in the constructor, since particles only move between the two lists.
     */
    private final List<Particle> pool = new ArrayList<>();
    private final List<Particle> active = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final Random random = new Random();

    private ParticlesLayer layer;
    private ValueAnimator animator;
    private float emitterX;
    private float emitterY;
    /**
     * Emission rate in particles per millisecond; 20 per second gives 0.02.
     */
    private float particlesPerMillisecond;
    private long emittingTime;
    private int emitted;
    private boolean emitting;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.timeToLive = timeToLive;
        Bitmap bitmap = toBitmap(drawable);
        for (int i = 0; i < maxParticles; i++) {
            pool.add(new Particle(bitmap));
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and Math.max keeps the bitmap at least
        // 1x1 so createBitmap does not throw.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        initializers.add(new ScaleInitializer(minScale, maxScale));
        return this;
    }

    /**
     * Speeds in pixels per millisecond, angles in degrees (0 is to the right, clockwise).
     */
    public ParticleSystem setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        initializers.add(new SpeedModuleAndRangeInitializer(minSpeed, maxSpeed, minAngle, maxAngle));
        return this;
    }

    /**
     * Degrees per second.
     */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        initializers.add(new RotationSpeedInitializer(minRotationSpeed, maxRotationSpeed));
        return this;
    }

    /**
     * Emits from the centre of emitter, particlesPerSecond a second, for emittingTime milliseconds.
     */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        emitter.getLocationInWindow(emitterLocation);
        // Both locations are window coordinates, so the difference is the emitter's centre within
        // the parent, where the full-size layer draws; a parent at (0,100) and a 40x40 emitter at
        // (50,300) give (70,220).
        emitterX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        emitterY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        particlesPerMillisecond = particlesPerSecond / 1000f;
        this.emittingTime = emittingTime;
        emitted = 0;
        emitting = true;

        // Calling emit again stops the previous animator before a new one starts; an existing
        // layer is reused.
        cancelAnimator();
        if (layer == null) {
            layer = new ParticlesLayer(parentView.getContext());
            parentView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        animator = ValueAnimator.ofInt(0, 1);
        // Long enough for a particle emitted at the very end of emittingTime to live its full
        // timeToLive; the animated values 0 to 1 are never read, only the play time.
        animator.setDuration(emittingTime + timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onUpdate(animation.getCurrentPlayTime());
            }
        });
        animator.start();
    }

    private void onUpdate(long millis) {
        if (emitting && millis <= emittingTime) {
            // The due count is cumulative from the start: at 0.02 per ms, 5 particles are due by
            // 250 ms, and only the shortfall is emitted, so a slow frame catches up at once as far
            // as the pool allows.
            int due = (int) (particlesPerMillisecond * millis);
            while (emitted < due && !pool.isEmpty()) {
                activateParticle(millis);
                emitted++;
            }
        }
        // Walks backwards so that remove(i) does not shift particles that have not been visited
        // yet.
        for (int i = active.size() - 1; i >= 0; i--) {
            Particle particle = active.get(i);
            if (!particle.update(millis)) {
                active.remove(i);
                pool.add(particle);
            }
        }
        if (layer != null) {
            layer.invalidate();
        }
        // Stops once nothing is alive and emission is over or was stopped; cancel also removes the
        // layer.
        if (active.isEmpty() && (!emitting || millis > emittingTime)) {
            cancel();
        }
    }

    private void activateParticle(long millis) {
        // reset runs before the initializers, so values left from a previous life do not survive
        // in fields that no initializer sets.
        Particle particle = pool.remove(0);
        particle.reset();
        for (int i = 0; i < initializers.size(); i++) {
            initializers.get(i).initialize(particle, random);
        }
        // Must follow the initializers, because configure records the rotation they set as the
        // initial rotation.
        particle.configure(timeToLive, emitterX, emitterY);
        particle.activate(millis, modifiers);
        active.add(particle);
    }

    /**
     * No new particles; those alive finish their life.
     */
    public void stopEmitting() {
        emitting = false;
    }

    /**
     * Stops at once and removes the layer.
     */
    public void cancel() {
        emitting = false;
        cancelAnimator();
        // Returns every live particle to the pool, so a later emit has the full count available
        // again.
        pool.addAll(active);
        active.clear();
        if (layer != null) {
            parentView.removeView(layer);
            layer = null;
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            // Listeners go first, so this animator delivers no further onUpdate while it is being
            // cancelled.
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }

    private class ParticlesLayer extends View {
        ParticlesLayer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < active.size(); i++) {
                active.get(i).draw(canvas);
            }
        }
    }
}

/*
 * Draws water in a circle: two sine waves at the level set by waterLevelRatio, clipped to a circle
 * inset by the border width, then a border ring on top. Setters store the value and invalidate;
 * the level and shift setters skip the redraw when the value is unchanged. onDraw reads all state
 * on each pass, and the waves appear only while showWave is set.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A round progress view filled with water: two sine waves (behind and front colour) at the water
 * level, clipped to a circle, with an optional border ring. The level (0..1) and the wave shift
 * (0..1, one wave length) are animatable properties, "waterLevelRatio" and "waveShiftRatio".
 */
public class WaveView extends View {

    /**
     * Told when the view's own visibility changes (to start and stop the animations).
     */
    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(View view, int visibility);
    }

    /**
     * Drawn first, so the front wave covers it where they overlap.
     */
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    /**
     * Share of the view height: 0.05 on a 200 px tall view gives waves 10 px high.
     */
    private float amplitudeRatio = 0.05f;
    /**
     * 0 is empty, 1 full; 0.5 on a 160 px tall view puts the level at y = 80.
     */
    private float waterLevelRatio = 0.5f;
    /**
     * 1.0 is one whole wave length, so values from 0 to 1 loop seamlessly.
     */
    private float waveShiftRatio;
    /**
     * False by default: until set, only the border is drawn.
     */
    private boolean showWave;
    private OnVisibilityChangedListener onVisibilityChangedListener;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(Color.parseColor("#28FFFFFF"));
        frontPaint.setColor(Color.parseColor("#3CFFFFFF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no ring, and the water circle then uses the full half size.
        borderPaint.setStrokeWidth(0);
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        // The width also shrinks the water circle by the same amount.
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also runs when an ancestor's visibility changes; only this view's own
        // change is passed on.
        if (changedView == this && onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, visibility);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing to draw before layout.
        if (width == 0 || height == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        // Example: a 200x160 view with border 4 gives radius 76.
        float radius = Math.min(width, height) / 2f - border;
        float cx = width / 2f;
        float cy = height / 2f;
        if (showWave && radius > 0) {
            // Save and restore limit the circle clip to the waves, so the ring is not clipped.
            canvas.save();
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            // Shifting by a quarter wave length keeps the behind wave from lining up with the
            // front one.
            drawWave(canvas, behindPaint, width, height, waveShiftRatio + 0.25f);
            drawWave(canvas, frontPaint, width, height, waveShiftRatio);
            canvas.restore();
        }
        if (border > 0) {
            // The ring's centre line lies half a stroke inside the edge: 200x160 with border 4
            // gives radius 78, so the stroke spans 76 to 80.
            canvas.drawCircle(cx, cy, Math.min(width, height) / 2f - border / 2f, borderPaint);
        }
    }

    /**
     * One sine wave of one view width, shifted by shift wave lengths, filled down to the bottom.
     */
    private void drawWave(Canvas canvas, Paint paint, int width, int height, float shift) {
        float amplitude = amplitudeRatio * height;
        float level = height * (1f - waterLevelRatio);
        // One full sine period across the view width.
        double angular = 2 * Math.PI / width;
        wavePath.reset();
        // Starting and ending at the bottom corners closes the shape so it fills everything under
        // the curve.
        wavePath.moveTo(0, height);
        // Sampled every 2 px; on an odd width the last point is width - 1, and the line to (width,
        // height) finishes the edge.
        for (int x = 0; x <= width; x += 2) {
            // shift adds shift times 2π to the phase, so a shift of 1 draws the same wave as 0.
            float y = (float) (level + amplitude * Math.sin(angular * x + shift * 2 * Math.PI));
            wavePath.lineTo(x, y);
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}

/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface.
 */
package com.example.liveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The live video surface: a SurfaceView that draws a plain colour (the first background colour, black
 * by default) where the video would be.
 */
public class ViEAndroidGLES20 extends SurfaceView {

    private int backgroundColor = Color.BLACK;
    private boolean drawing;
    private boolean paused;

    public ViEAndroidGLES20(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Whether this device can show the video (always, for this stand-in). */
    public static boolean IsSupported(Context context) {
        return true;
    }

    /** The colour shown before the first frame, components 0..1. */
    public void setFirstBackgroundColor(float r, float g, float b, float a) {
        backgroundColor = Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255));
        invalidate();
    }

    /** Frames are arriving. */
    public void setDrawing() {
        drawing = true;
        invalidate();
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
    }
}

/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface.
 */
package com.example.liveview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * The short-video display: a TextureView that reports 800 to its listener when its surface is ready
 * (with its size) and 801 when the surface is gone. Without hardware acceleration (no surface will come)
 * it reports 800 once it is attached, and getSelfSurface() is then null.
 */
public class DbVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerEvent.EventListener listener;
    private Surface surface;
    private boolean ready;

    public DbVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setTextureViewListener(PlayerEvent.EventListener listener) {
        this.listener = listener;
    }

    public Surface getSelfSurface() {
        return surface;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isHardwareAccelerated()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAttachedToWindow() && !ready) {
                        ready = true;
                        report(800, getWidth(), getHeight());
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        if (ready && surface == null) {
            ready = false;
            report(801, 0, 0);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        ready = true;
        report(800, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        ready = false;
        report(801, 0, 0);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    private void report(int state, int parm1, int parm2) {
        if (listener != null) {
            listener.onShortVideoEvent(state, parm1, parm2);
        }
    }
}

/*
 * Animates falling hearts on a TextureView from a Handler that runs on the looper it is given.
 * MSG_FRAME moves and redraws the hearts and reposts itself, adding a wave of two to four hearts
 * every 1200 ms. Touches arrive on the view's thread and claim the topmost unclicked heart under
 * the finger. showResult posts MSG_RESULT so the answer is applied on the handler's looper. Every
 * access to the shared raindrops list, from either thread, synchronizes on it. Hearts leave the
 * list when they fall below the view, or 800 ms after their result.
 */
package com.cydero.m95xiu.live2.rain;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Runs the heart rain on its own looper: every frame it lets a new wave of hearts fall now and
 * then, moves them and draws them on the TextureView. A tap on a heart (on the main thread) is
 * reported to the click listener; showResult marks the tapped hearts of that wave as hit or missed.
 */
public class RainHandler extends Handler {
    private static final int MSG_FRAME = 1;
    private static final int MSG_RESULT = 2;
    /**
     * About 30 frames a second; the movement uses the measured time since the last frame, not this
     * constant.
     */
    private static final long FRAME_MS = 33;
    private static final long WAVE_MS = 1200;
    private static final long RESULT_SHOW_MS = 800;

    private final TextureView rainView;
    private final List<Raindrop> raindrops = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;

    private OnRaindropClickListener onRaindropClickListener;
    /**
     * Counts waves upward from 1 and becomes each new heart's type; MSG_RESULT matches
     * showResult's group number against it.
     */
    private int waveNumber;
    /**
     * Set in the constructor so that the first frame's elapsed time is measured from creation.
     */
    private long lastFrameTime;
    /**
     * Starts at 0, so the first frame with a usable view adds a wave at once.
     */
    private long lastWaveTime;

    public RainHandler(Looper looper, TextureView rainView) {
        super(looper);
        this.rainView = rainView;
        this.density = rainView.getResources().getDisplayMetrics().density;
        rainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger going down counts. Returning true consumes a touch that hit a
                // heart; false lets the touch go on to other handlers.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    Raindrop raindrop = findRaindrop(event.getX(), event.getY());
                    if (raindrop != null) {
                        if (onRaindropClickListener != null) {
                            onRaindropClickListener.onRaindropClick(raindrop);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        lastFrameTime = SystemClock.uptimeMillis();
        // Starts the frame loop, which reposts itself on every frame, including frames skipped
        // because the view is not ready.
        sendEmptyMessage(MSG_FRAME);
    }

    public void setOnRaindropClickListener(OnRaindropClickListener onRaindropClickListener) {
        this.onRaindropClickListener = onRaindropClickListener;
    }

    /**
     * The server's answer for the hearts of wave raindropGroupNumber.
     */
    public void showResult(int raindropGroupNumber, boolean hit) {
        // arg1 carries the wave number and arg2 the hit flag as 1 or 0; handleMessage applies them
        // on the handler's looper.
        obtainMessage(MSG_RESULT, raindropGroupNumber, hit ? 1 : 0).sendToTarget();
    }

    private Raindrop findRaindrop(float x, float y) {
        synchronized (raindrops) {
            // Scans from the end, where the newest hearts are and which are drawn on top. The
            // heart is marked clicked inside the lock, so a second tap cannot claim it, and update
            // stops its fall.
            for (int i = raindrops.size() - 1; i >= 0; i--) {
                Raindrop raindrop = raindrops.get(i);
                if (!raindrop.isClicked() && raindrop.contains(x, y)) {
                    raindrop.setClicked(true);
                    return raindrop;
                }
            }
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FRAME:
                drawFrame();
                // Reposted after drawing, so each gap is 33 ms plus the time the frame itself
                // took.
                sendEmptyMessageDelayed(MSG_FRAME, FRAME_MS);
                break;
            case MSG_RESULT:
                long now = SystemClock.uptimeMillis();
                synchronized (raindrops) {
                    for (Raindrop raindrop : raindrops) {
                        // Only clicked hearts of that wave that have no result yet are updated, so
                        // a repeated answer does not restart their 800 ms display.
                        if (raindrop.isClicked() && raindrop.getType() == msg.arg1 && raindrop.getResult() == 0) {
                            raindrop.setResult(msg.arg2 == 1, now);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void addWave(int width) {
        waveNumber++;
        // nextInt(3) gives 0 to 2, so each wave has 2 to 4 hearts.
        int count = 2 + random.nextInt(3);
        for (int i = 0; i < count; i++) {
            // Size is 18 to 29 dp. x keeps one size of margin from each edge; for example, width
            // 1080, density 3 and size 60 give x from 60 to 1020. Math.max(1, ...) keeps the range
            // positive on a view narrower than two sizes.
            float size = (18 + random.nextInt(12)) * density;
            float x = size + random.nextFloat() * Math.max(1, width - 2 * size);
            // Speed is 0.15 to 0.30 dp per ms; at density 3 that is about 15 to 30 px per 33 ms
            // frame. Hearts start above the top by their size plus up to 60 dp, so a wave enters
            // staggered.
            float speed = (0.15f + random.nextFloat() * 0.15f) * density;
            raindrops.add(new Raindrop(waveNumber, x, -size - random.nextInt((int) (60 * density)), size, speed));
        }
    }

    private void drawFrame() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastFrameTime;
        lastFrameTime = now;
        int width = rainView.getWidth();
        int height = rainView.getHeight();
        // lastFrameTime is already updated before this check, so a skipped frame does not make the
        // next step jump.
        if (width == 0 || height == 0 || !rainView.isAvailable()) {
            return;
        }
        synchronized (raindrops) {
            if (now - lastWaveTime >= WAVE_MS) {
                lastWaveTime = now;
                addWave(width);
            }
            Iterator<Raindrop> iterator = raindrops.iterator();
            while (iterator.hasNext()) {
                Raindrop raindrop = iterator.next();
                raindrop.update(elapsed);
                // A heart is removed once its top is below the view, or once its result has been
                // shown for more than RESULT_SHOW_MS.
                boolean resultShown = raindrop.getResult() != 0 && now - raindrop.getResultTime() > RESULT_SHOW_MS;
                if (raindrop.isOut(height) || resultShown) {
                    iterator.remove();
                }
            }
        }
        // lockCanvas returns null when the surface cannot be drawn on; that frame is then skipped.
        Canvas canvas = rainView.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // The whole surface is cleared every frame, so while the view is not VISIBLE it stays
            // blank.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (rainView.getVisibility() == View.VISIBLE) {
                synchronized (raindrops) {
                    for (Raindrop raindrop : raindrops) {
                        raindrop.draw(canvas, paint);
                    }
                }
            }
        } finally {
            // Posted in finally so the canvas is released even if drawing throws.
            rainView.unlockCanvasAndPost(canvas);
        }
    }

    public interface OnRaindropClickListener {
        void onRaindropClick(Raindrop raindrop);
    }
}

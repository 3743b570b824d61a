/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface.
 */
package com.example.liveview;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * The short-video player. recvShortVideo reports 505 (duration) and 504 (loaded); playing reports 502
 * (first frame) and 506 (position); a seek reports the new position.
 */
public class ShortVideoPlayer {

    static final int DURATION_MS = 15000;
    private static int nextId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerEvent.EventListener listener;
    private int playId = -1;
    private String url;
    private boolean stopped;
    private boolean paused;
    private int position;
    private int mute;
    private int progressCallbackFlag;
    private Surface surface;

    public void setEventListener(PlayerEvent.EventListener listener) {
        this.listener = listener;
    }

    /** Adopts an existing player id (no new player is made). */
    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public int getPlayerId() {
        return playId;
    }

    public void newNativePlayer(String url) {
        this.url = url;
        synchronized (ShortVideoPlayer.class) {
            playId = nextId++;
        }
    }

    public boolean initNativePlayer() {
        return true;
    }

    public void setPlayProgressCallbackFlag(int flag) {
        progressCallbackFlag = flag;
    }

    /** "Downloads" the video into cacheDir: reports its duration and that it is loaded. */
    public void recvShortVideo(String url, String cacheDir, int bufferKb) {
        if (url != null) {
            this.url = url;
        }
        post(505, DURATION_MS, 0);
        post(504, 0, 0);
    }

    public void setSurfaceWindow(Surface surface, int width, int height) {
        this.surface = surface;
    }

    public void destroySurface() {
        surface = null;
    }

    public void playShortVideoByTexture(Surface surface, int width, int height) {
        this.surface = surface;
        paused = false;
        post(502, 0, 0);
        if (progressCallbackFlag != 0) {
            post(506, position, 0);
        }
    }

    /** true pauses, false resumes. */
    public void pauseShortVideoPlay(boolean pause) {
        paused = pause;
    }

    public void shortVideoSeekToTime(int timeMs) {
        position = Math.max(0, Math.min(DURATION_MS, timeMs));
        if (progressCallbackFlag != 0) {
            post(506, position, 0);
        }
    }

    /** 1 mutes, 0 unmutes. */
    public void setAudioPlayMute(int mute) {
        this.mute = mute;
    }

    public void rebindAudioMethod() {
    }

    public void setMsgToApp() {
    }

    public void stopPlay() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void post(final int state, final int parm1, final int parm2) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlayerEvent.EventListener l = listener;
                if (!stopped && l != null) {
                    l.onShortVideoEvent(state, parm1, parm2);
                }
            }
        });
    }
}

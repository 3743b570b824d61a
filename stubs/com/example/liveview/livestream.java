/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface.
 */
package com.example.liveview;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The live-stream player. startPlay reports 1 initted, 2 connecting, 3 connected, 13 first frame and
 * 6 playing (with the frame size); an empty URL reports 7 disconnected instead. stopPlay stops and
 * reports nothing more.
 */
public class livestream {

    static final int FRAME_WIDTH = 720;
    static final int FRAME_HEIGHT = 1280;
    /** The size of the streams' frames: a phone's portrait picture unless set (a PC anchor's is landscape). */
    private static int frameWidth = FRAME_WIDTH;
    private static int frameHeight = FRAME_HEIGHT;
    private static final int STEP_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerEvent.EventListener listener;
    private String url;
    private int domainIndex;
    private int connectProtocol;
    private int pkSmartPhonePcMode;
    private int continueRender = 1;
    private boolean started;
    private ViEAndroidGLES20 view;
    private final int[] firstFrameInfo = new int[16];

    public void setEventListener(PlayerEvent.EventListener listener) {
        this.listener = listener;
    }

    public void newNativePlayer(String url, int domainIndex) {
        this.url = url;
        this.domainIndex = domainIndex;
    }

    public boolean initNativePlayer() {
        return true;
    }

    public void setConnectProtocol(int protocol) {
        this.connectProtocol = protocol;
    }

    public void setPkSmartPhonePcMode(int mode) {
        this.pkSmartPhonePcMode = mode;
    }

    public void startPlay(String url, int domainIndex, ViEAndroidGLES20 view) {
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
        this.domainIndex = domainIndex;
        this.view = view;
        started = true;
        handler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(this.url)) {
            post(0, 1, 0, 0);
            post(1, 7, 0, 0);
            return;
        }
        firstFrameInfo[6] = 1;
        firstFrameInfo[13] = frameWidth;
        firstFrameInfo[14] = frameHeight;
        post(0, 1, 0, 0);
        post(1, 2, 0, 0);
        post(2, 3, 0, 0);
        post(3, 13, frameWidth, frameHeight);
        post(4, 6, frameWidth, frameHeight);
    }

    /** The frame size of the streams played from now on. */
    public static void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    private void post(int step, final int state, final int parm1, final int parm2) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PlayerEvent.EventListener l = listener;
                if (started && l != null) {
                    l.onShortVideoEvent(state, parm1, parm2);
                }
            }
        }, (long) step * STEP_MS);
    }

    public void stopPlay() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        view = null;
    }

    public void setVideoPlayerView(ViEAndroidGLES20 view) {
        this.view = view;
        if (view != null) {
            view.setDrawing();
        }
    }

    /** Speed reports (event 32) are not produced by this stand-in. */
    public void enableDownloadSpeedCallback(int enable) {
    }

    public void setPlayerShareAudioData(long data) {
    }

    public void network_4G_to_wifi(int switchState) {
    }

    public void setDstRenderCrop(int width, int height) {
    }

    public void setContinueRender(int continueRender) {
        this.continueRender = continueRender;
    }

    /**
     * Figures of the first frame: [6] stream type, [13] width, [14] height; the timings are 0.
     */
    public int[] getFirstFrameInfo() {
        return firstFrameInfo.clone();
    }

    /** The host the stream is pulled from. */
    public String getDnsStringByIndex(int cdnIndex, int pullType) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}

/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface. A live stream is pulled from the server
 * stand-in (the app's domain, flavor.properties), which serves it only while its anchor is live.
 */
package com.example.liveview;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The live-stream player. startPlay reports 1 initted, 2 connecting, then pulls the stream: served, it
 * reports 3 connected, 13 first frame and 6 playing (with the frame size) once it has a view to draw on
 * (given to startPlay or later to setVideoPlayerView); not served (the anchor is not
 * live), it reports 7 disconnected; it pulls again every 3 seconds, and a served picture of a new size (a
 * split PK's merged one) is reported as 14; an empty URL reports 7 disconnected.
 * stopPlay stops and reports nothing more.
 */
public class livestream {

    private static final int STEP_MS = 50;
    private static final int RETRY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerEvent.EventListener listener;
    private String url;
    private int domainIndex;
    private int connectProtocol;
    private int pkSmartPhonePcMode;
    private int continueRender = 1;
    private boolean started;
    /** Counts the pulls started, so a pull's answer from before a stop or restart is dropped. */
    private int pulls;
    private ViEAndroidGLES20 view;
    /** The stream was served at the last pull. */
    private boolean playing;
    /** The first frame is decoded but there is no view yet: playing (6) is reported when one is given. */
    private boolean waitingView;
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
        waitingView = false;
        handler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(this.url)) {
            post(0, 1, 0, 0);
            post(1, 7, 0, 0);
            return;
        }
        firstFrameInfo[6] = 1;
        firstFrameInfo[13] = 0;
        firstFrameInfo[14] = 0;
        playing = false;
        post(0, 1, 0, 0);
        post(1, 2, 0, 0);
        pull(++pulls);
    }

    /**
     * Pulls the stream off the main thread; served, it plays; not served, it reports 7 disconnected. As a
     * player does, it goes on reading the stream (again every 3 seconds) until it is stopped. The picture's size
     * is the stream's "frame WxH" (0 when it names none); a new size (a split PK's merged picture) is reported as 14.
     */
    private void pull(final int pulling) {
        final String address = "https://" + com.welraro.android.sdk.util.AppFlavor.getInstance().getDomain() + "/" + url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String served;
                try {
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    served = c.getResponseCode() == 200 ? new String(c.getInputStream().readAllBytes(), "UTF-8") : null;
                    c.disconnect();
                } catch (Exception e) {
                    served = null;
                }
                final String stream = served;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pulling != pulls || !started) {
                            return;
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pulling == pulls && started) {
                                    pull(pulling);
                                }
                            }
                        }, RETRY_MS);
                        boolean wasPlaying = playing;
                        playing = stream != null;
                        if (stream == null) {
                            post(1, 7, 0, 0);
                            return;
                        }
                        java.util.regex.Matcher frame = java.util.regex.Pattern.compile("frame (\\d+)x(\\d+)").matcher(stream);
                        boolean sized = frame.find();
                        int width = sized ? Integer.parseInt(frame.group(1)) : 0;
                        int height = sized ? Integer.parseInt(frame.group(2)) : 0;
                        if (wasPlaying) {
                            if (width != firstFrameInfo[13] || height != firstFrameInfo[14]) {
                                post(0, 14, width, height);
                            }
                        } else {
                            post(1, 3, 0, 0);
                            post(2, 13, width, height);
                            if (view != null) {
                                post(3, 6, width, height);
                            } else {
                                waitingView = true;
                            }
                        }
                        firstFrameInfo[13] = width;
                        firstFrameInfo[14] = height;
                    }
                });
            }
        }, "livestream-pull").start();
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
        waitingView = false;
        pulls++;
        handler.removeCallbacksAndMessages(null);
        view = null;
    }

    public void setVideoPlayerView(ViEAndroidGLES20 view) {
        this.view = view;
        if (view != null) {
            view.setDrawing();
            if (waitingView && started) {
                waitingView = false;
                post(0, 6, firstFrameInfo[13], firstFrameInfo[14]);
            }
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

/*
 * Plain stand-in written for this project (stubs/) for the native video player com.example.liveview,
 * which is not rebuilt here. It decodes nothing: it takes the URL, reports on the main thread the events
 * the app listens for (initted, connecting, connected, first frame, playing; for short videos loaded,
 * duration, first frame, progress), and shows a plain surface.
 */
package com.example.liveview;

/**
 * Player events.
 */
public final class PlayerEvent {

    private PlayerEvent() {
    }

    /**
     * state: live player (low 12 bits) 1 initted, 2 connecting, 3 connected, 13 first frame decoded
     * (parm1 x parm2 = frame size), 6 playing (frame size), 7 disconnected, 9 stopped; short video 800/801
     * surface ready/gone (from DbVideoTextureView), 505 duration (parm1, ms), 504 loaded, 502 first frame
     * shown, 506 position (parm1, ms), 507 position reset.
     */
    public interface EventListener {
        void onShortVideoEvent(int state, int parm1, int parm2);
    }
}

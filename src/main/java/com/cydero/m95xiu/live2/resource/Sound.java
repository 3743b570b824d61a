/*
 * Contract for a playable clip: play returns a stream id, and stop halts playback.
 */
package com.cydero.m95xiu.live2.resource;

public interface Sound {

    /**
     * 播放声音
     */
    int play(float leftAndRightVolume);

    void stop();
}

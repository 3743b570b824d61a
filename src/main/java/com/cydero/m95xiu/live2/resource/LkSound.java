/*
 * Plays and stops one clip in a shared SoundPool, and remembers the stream id of its latest play
 * so that stop targets that stream.
 */
package com.cydero.m95xiu.live2.resource;

import android.media.SoundPool;

public class LkSound implements Sound {
    private SoundPool soundPool;
    private int soundId;
    private int streamId;

    public LkSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public int play(float volume) {
        // Plays both channels at volume 1 whatever value is passed, with priority 1, no loop and
        // rate 1.
        streamId = soundPool.play(soundId, 1, 1, 1, 0, 1);
        return streamId;
    }

    @Override
    public void stop() {
        // Stops only the latest stream. Earlier overlapping plays of the same clip keep playing.
        soundPool.stop(streamId);
    }
}

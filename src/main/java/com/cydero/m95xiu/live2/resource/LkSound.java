package com.cydero.m95xiu.live2.resource;

import android.media.SoundPool;

public class LkSound implements Sound {
    private SoundPool soundPool;
    private int soundId;

    public LkSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public int play(float volume) {
        return soundPool.play(soundId, 1, 1, 1, 0, 1);
    }

    @Override
    public void stop() {
        soundPool.stop(soundId);
    }
}

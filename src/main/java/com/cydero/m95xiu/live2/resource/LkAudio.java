/*
 * Wraps one SoundPool and the app's assets. loadSound opens an asset descriptor, queues it into
 * the pool, and returns an LkSound bound to the new sound id, or null if the file cannot be
 * opened.
 */
package com.cydero.m95xiu.live2.resource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class LkAudio {
    private AssetManager assets;
    private SoundPool soundPool;

    public LkAudio(Context context) {
        this.assets = context.getAssets();
        // Allows at most 30 streams at once on the music stream. The last argument is the
        // sample-rate quality.
        this.soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
    }

    public Sound loadSound(String file) {
        int soundId;
        AssetFileDescriptor assetDescriptor = null;
        try {
            assetDescriptor = this.assets.openFd(file);
            // SoundPool decodes asynchronously, so a clip may not play at once. The descriptor is
            // closed in finally after the load is queued, and also when openFd succeeded but load
            // threw.
            soundId = this.soundPool.load(assetDescriptor, 1);
            return new LkSound(this.soundPool, soundId);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (assetDescriptor != null) {
                try {
                    assetDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}

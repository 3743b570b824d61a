/*
 * Keeps one process-wide table of named sound clips, which is filled once on a background thread.
 * getInstance hands out a lazily created singleton. getSounds starts a load on first use and
 * returns an empty table until that load has finished, so early callers get nothing playable
 * rather than a partial map. loadSounds uses the loaded and loading flags to block repeat loads,
 * creates the game cache directory when external storage is available, and then runs initSounds on
 * a pool thread. initSounds builds the LkAudio player and registers each asset under a string key
 * through putSound.
 */
package com.cydero.m95xiu.live2.resource;

import android.content.Context;

import com.blankj.utilcode.util.SDCardUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ThreadUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

public class AppResource {
    private static AppResource instance = null;
    private LkAudio audio = null;
    /**
     * Keys are the ids given to putSound, such as "1" or "gs_03". Values come from LkAudio, and
     * any clip whose load returned null has no entry.
     */
    private Hashtable<String, Sound> sounds = null;
    /**
     * Set to true only after initSounds returns without throwing.
     */
    private boolean loaded = false;
    /**
     * True from the moment a load is queued until the worker finishes, whether it succeeds or
     * fails.
     */
    private boolean loading = false;
    /**
     * While true, putSound drops every entry. initSounds resets it to false before registering
     * clips.
     */
    private volatile boolean stopped = false;

    public static AppResource getInstance() {
        // The first test skips the lock once the instance exists. The second test, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AppResource.class) {
                if (instance == null) {
                    instance = new AppResource();
                }
            }
        }

        return instance;
    }

    public Hashtable<String, Sound> getSounds() {
        // The first call without a table starts an asynchronous load with the application context.
        // This call does not wait for that load.
        if (sounds == null) {
            loadSounds(DobyApp.app());
        }

        // Until the worker has set loaded, callers get a new empty table instead of the shared
        // one, so anything they put in it is lost.
        if (isLoaded() && sounds != null) {
            return sounds;
        } else {
            return new Hashtable<>();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void stopAllSounds() {
        if (sounds != null && isLoaded()) {
            // Each stop acts on the stream id from that sound's most recent play.
            for (Map.Entry<String, Sound> entry : sounds.entrySet()) {
                entry.getValue().stop();
            }
        }
    }

    /**
     * Synchronized, so two callers cannot both pass this check and queue two loads.
     */
    public synchronized void loadSounds(Context context) {
        if (isLoaded() || loading) {
            return;
        }

        // Set before the task is queued, so a call that arrives while the worker runs returns
        // early.
        loading = true;

        //在sd中生成一个game的缓存目录
        if (SDCardUtils.isSDCardEnable()) {
            File gameDir = new File(AppFileManager.gamePath);
            if (!gameDir.exists()) {
                gameDir.mkdirs();
            }
        }

        // Asset loading runs off the caller's thread. An exception leaves loaded false and still
        // clears loading, so a later call can retry.
        ThreadUtils.getLargeThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    initSounds(context);
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    loaded = false;
                } finally {
                    loading = false;
                }
            }
        });
    }

    /**
     * Runs on the pool thread under the instance lock, so loadSounds blocks while clips are being
     * registered. The player is created only once and is reused on a retry.
     */
    private synchronized void initSounds(Context context) {
        if (audio == null) {
            audio = new LkAudio(context);
        }
        stopped = false;
        if (!isLoaded()) {
            if (sounds == null) {
                sounds = new Hashtable<>();
            }
            // Each key maps to one file under the assets "sound" folder. A clip whose file cannot
            // be opened is skipped by putSound and does not stop the rest.
            putSound("1", loadSound("sound/s_normal_car.mp3"));
            putSound("2", loadSound("sound/s_war_car.mp3"));
            putSound("3", loadSound("sound/s_luxury_yacht.mp3"));
            putSound("4", loadSound("sound/s_fighter.mp3"));
            putSound("5", loadSound("sound/s_aircraft.mp3"));
            putSound("6", loadSound("sound/s_gift.mp3"));
            putSound("7", loadSound("sound/s_guard.mp3"));
            putSound("10", loadSound("sound/shake_match.mp3"));
            putSound("gs_01", loadSound("sound/gs_01.mp3"));
            putSound("gs_02", loadSound("sound/gs_02.mp3"));
            putSound("gs_03", loadSound("sound/gs_03.mp3"));
            putSound("gs_04", loadSound("sound/gs_04.mp3"));
            putSound("gs_05", loadSound("sound/gs_05.mp3"));
            putSound("gs_06", loadSound("sound/gs_06.mp3"));
            putSound("gs_07", loadSound("sound/gs_07.mp3"));
            putSound("gs_08", loadSound("sound/gs_08.mp3"));
            putSound("gs_09", loadSound("sound/gs_09.mp3"));
            putSound("gs_10", loadSound("sound/gs_10.mp3"));
            putSound("gs_11", loadSound("sound/gs_11.mp3"));
            putSound("gs_12", loadSound("sound/gs_12.mp3"));
            putSound("gs_13", loadSound("sound/gs_13.mp3"));
            putSound("gs_14", loadSound("sound/gs_14.mp3"));
            putSound("gs_15", loadSound("sound/gs_15.mp3"));
            // Reuses gs_15.mp3, so the same file is loaded a second time as a separate Sound under
            // this extra key.
            putSound("GoRoomRemindSound", loadSound("sound/gs_15.mp3"));
        }
    }

    /**
     * Ignores null keys and null sounds. The table is written under the class lock, which
     * getInstance also uses.
     */
    private void putSound(String key, Sound sound) {
        if (stopped)
            return;
        synchronized (AppResource.class) {
            if (sounds != null && key != null && sound != null) {
                sounds.put(key, sound);
            }
        }
    }

    /**
     * Needs audio to be set already, and initSounds creates it before any call to this method.
     */
    private Sound loadSound(String file) {
        return audio.loadSound(file);
    }
}

/*
 * Reads a JSON file from a path off the main thread and gives the path and text to a listener on
 * the main thread. Text is kept in a static LRU cache of ten entries shared by every loader and
 * guarded by the class lock.
 */
package com.cydero.m95xiu.live2.animationplayer;

import android.os.AsyncTask;

import androidx.collection.LruCache;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class JsonLoader extends AsyncTask<String, Void, String[]> {
    private static LruCache<String, String> jsonCache = new LruCache<>(10);

    private final JsonLoaderListener listener;

    JsonLoader(JsonLoaderListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected String[] doInBackground(String... files) {
        return readJson(files);
    }

    /**
     * Only the first path is read; the result is always {path, json}, with json null when reading
     * fails.
     */
    protected String[] readJson(String... files) {
        String file = files[0];
        synchronized (JsonLoader.class) {
            String json = jsonCache.get(file);
            if (json != null) {
                return new String[]{file, json};
            }
        }

        try (InputStream jsonStream = new FileInputStream(file)) {
            // The buffer size comes from available(), and the bytes are decoded as UTF-8.
            byte[] jsonBytes = new byte[jsonStream.available()];
            jsonStream.read(jsonBytes);
            String json = new String(jsonBytes, "UTF-8");
            synchronized (JsonLoader.class) {
                jsonCache.put(file, json);
            }
            return new String[]{file, json};
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Failures are not cached, so a later load of the same path tries the file again.
        return new String[]{file, null};
    }

    @Override
    protected void onPostExecute(String[] infos) {
        notifyLoaded(infos);
    }

    protected void notifyLoaded(String[] infos) {
        super.onPostExecute(infos);
        // Runs on the main thread after the background read.
        listener.onJsonLoaded(infos[0], infos[1]);
    }
}

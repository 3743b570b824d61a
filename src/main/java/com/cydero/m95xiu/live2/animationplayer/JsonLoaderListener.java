/*
 * Receives a file path and its JSON text, or null on failure.
 */
package com.cydero.m95xiu.live2.animationplayer;

public interface JsonLoaderListener {
    void onJsonLoaded(String file, String json);
}

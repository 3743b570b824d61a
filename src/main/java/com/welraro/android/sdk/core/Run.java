/*
 * Background task for Chunk.runInBackground, given its Chunk's alive status.
 */
package com.welraro.android.sdk.core;

public interface Run {
    public void execute(IChunkStatus chunk);
}

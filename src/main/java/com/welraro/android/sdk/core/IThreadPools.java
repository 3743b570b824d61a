/*
 * Pool owner that Chunk.release asks to shut down.
 */
package com.welraro.android.sdk.core;

public interface IThreadPools {
    public void shutdown();
}

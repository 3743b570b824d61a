/*
 * Lets background tasks ask whether their owner has been released.
 */
package com.welraro.android.sdk.core;

public interface IChunkStatus {
    public boolean isAlive();
}

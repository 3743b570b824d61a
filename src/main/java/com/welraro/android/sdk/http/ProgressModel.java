/*
 * Holds one snapshot of a transfer's progress: bytes so far, the total length and whether it has
 * finished. Its fields are set once in the constructor and only read afterwards, so each report is
 * a separate object.
 */
package com.welraro.android.sdk.http;

import java.io.Serializable;

/**
 * One progress report carried in a Message from UIProgressListener to ProgressHandler.
 */
public class ProgressModel implements Serializable {
    private long currentBytes;
    private long contentLength;
    private boolean done;

    public ProgressModel(long currentBytes, long contentLength, boolean done) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}

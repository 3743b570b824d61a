/*
 * Limits an action to once per interval by wall-clock time; reset clears the wait so the next
 * tryAcquire succeeds.
 */
package com.cydero.m95xiu.live2.util;

/**
 * 按时间间隔限制操作频率
 */

public class TimeLimitUtil {

    private long nextAllowedTime = 0;
    private long intervalMillis = 0;

    public TimeLimitUtil(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * With interval 1000, success at 5000 blocks calls until 6000.
     */
    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (now - nextAllowedTime >= 0) {
            nextAllowedTime = now + intervalMillis;
            return true;
        }
        return false;
    }

    public void reset() {
        nextAllowedTime = 0;
    }
}

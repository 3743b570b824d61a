/*
 * Counts down from count to zero with a XiuWeakHandler, calling onTick for each value from count
 * down to 0 and then onFinish. start fixes an end time count * countDownInterval away, and each
 * tick schedules the next after the remaining time divided by the remaining count, so late ticks
 * shorten later delays. cancel removes pending messages and nulls the handler, after which start
 * does nothing and the timer cannot run again.
 */
package com.welraro.android.sdk;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;

/**
 * 倒计时
 */
public abstract class XCountDownTimer {
    public static final String TAG = XCountDownTimer.class.getSimpleName();
    protected int count;
    /** 回调间隔时长 */
    protected long countDownInterval;
    /** 开始时间 */
    protected long startTime;
    /** 上次回调时间 */
    protected long lastTickTime;
    /** 结束时间 */
    protected long stopTimeInFuture;

    protected Handler handler;

    public XCountDownTimer(int count, long countDownInterval) {
        this.count = count;
        this.countDownInterval = countDownInterval;
        handler = new XiuWeakHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the only one used; it is sent by start and by each tick here.
                if (msg.what == 1) {
                    final long currentTime = SystemClock.elapsedRealtime();
                    if (XCountDownTimer.this.count >= 0) {
                        onTick(XCountDownTimer.this.count);
                    }

                    if (XCountDownTimer.this.count == 0) {
                        XiuLog.info(TAG, "finish time:" + (currentTime - startTime));
                        // cancel runs before onFinish, so the handler is already null when
                        // subclasses get the finish callback.
                        XCountDownTimer.this.cancel();
                        XCountDownTimer.this.onFinish();
                        return;
                    } else {
                        if (XCountDownTimer.this.handler != null) {
                            lastTickTime = currentTime;
                            // Example: count 3 and interval 1000 give an end 3000 ms away. Ticks
                            // at about 0, 1000, 2000 and 3000 ms report 3, 2, 1 and 0, with delays
                            // 3000/3, 2000/2 and 1000/1, so onTick runs count + 1 times.
                            XCountDownTimer.this.handler.sendEmptyMessageDelayed(1,
                                    (stopTimeInFuture - currentTime) / XCountDownTimer.this.count);
                        }
                    }
                    --XCountDownTimer.this.count;
                }
            }
        };
    }

    public void start() {
        // Negative values are clamped to zero and then rejected below, so count and interval must
        // both be positive.
        count = Math.max(0, count);
        countDownInterval = Math.max(0, countDownInterval);
        if (count == 0 || countDownInterval == 0) {
            throw new IllegalArgumentException("total count or delay is zero!");
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + (long) count * countDownInterval;

        // If a tick is already pending, only the end time is reset and no second chain of messages
        // starts.
        if (handler != null && !handler.hasMessages(1)) {
            startTime = SystemClock.elapsedRealtime();
            XiuLog.info(TAG, "start time:" + startTime);
            lastTickTime = startTime;
            handler.sendEmptyMessage(1);
        }
    }

    public void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public abstract void onTick(int remain);

    public abstract void onFinish();
}

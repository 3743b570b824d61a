/*
 * Countdown driven by messages with what == 1 on a handler: each message reports the current count
 * to onTick, then either finishes at zero or schedules the next message so the time left until
 * stopTimeInFuture is split evenly over the remaining ticks. Because the remaining time is divided
 * again on every tick, handler delays shrink later intervals instead of piling up. onTick and
 * onFinish do nothing in this class.
 */
package com.welraro.android.sdk.refresh;

import android.os.Message;
import android.os.SystemClock;

import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;

/**
 * 强大的倒计时
 */
public class MySmartCountDownTimer extends XCountDownTimer {

    public MySmartCountDownTimer(int count, long countDownInterval) {
        super(count, countDownInterval);
        // Assigns the inherited handler field a handler that runs the tick loop below.
        this.handler = new XiuWeakHandler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Read once so the log, lastTickTime and the next delay all use the same
                    // instant.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (MySmartCountDownTimer.this.count >= 0) {
                        MySmartCountDownTimer.this.onTick(MySmartCountDownTimer.this.count);
                    }
                    if (MySmartCountDownTimer.this.count == 0) {
                        XiuLog.info(XCountDownTimer.TAG,
                                new Object[]{"finish time:" + (lastTickStart - MySmartCountDownTimer.this.startTime)});
                        // Clears any queued message before onFinish, so no tick follows the last
                        // one.
                        MySmartCountDownTimer.this.cancelPending();
                        MySmartCountDownTimer.this.onFinish();
                    } else {
                        if (MySmartCountDownTimer.this.handler != null) {
                            // Example: with 3000 ms left and count 3 the next message comes in
                            // 1000 ms; if it arrives late with 1900 ms left and count 2, the delay
                            // becomes 950 ms.
                            MySmartCountDownTimer.this.lastTickTime = lastTickStart;
                            // 按剩余时间平分到剩余次数
                            MySmartCountDownTimer.this.handler.sendEmptyMessageDelayed(1,
                                    (MySmartCountDownTimer.this.stopTimeInFuture - lastTickStart) / MySmartCountDownTimer.this.count);
                        }
                        // Decremented after scheduling, so the division uses the count before this
                        // tick; count 1 waits the whole remaining time and the next message sees 0
                        // and finishes.
                        MySmartCountDownTimer.this.count--;
                    }
                }
            }
        };
    }

    public void cancelPending() {
        if (this.handler != null) {
            // A null token clears every queued message and callback on an Android Handler.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 重开始
     *
     * @param count    时长
     * @param interval 一次间隔
     */
    public void restart(int count, long interval) {
        // Only resets fields and drops queued messages; no message is posted, so ticking resumes
        // only once a what == 1 message is sent again, and the tick loop here never reads
        // countDownInterval.
        this.countDownInterval = interval;
        this.count = count;
        this.cancelPending();
    }

    @Override
    public void onTick(int count) {

    }

    @Override
    public void onFinish() {

    }
}

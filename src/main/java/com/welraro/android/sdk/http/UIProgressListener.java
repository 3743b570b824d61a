/*
 * Progress listener that may be called from a network thread and forwards each report to the main
 * thread through a private ProgressHandler subclass. The first report also produces a start
 * message, every report a progress message, and a report with done set a finish message. They are
 * queued in that order, so onStart, onProgressUpdate and onFinish run in sequence on the main
 * looper. Each message carries its own ProgressModel snapshot.
 */
package com.welraro.android.sdk.http;

import android.os.Handler;
import android.os.Message;

/**
 * 此类依赖ProgressHandler类，
 * 外部业务使用时必须新建一个内部匿名类继承UIProgressListener的值，
 * 并且回调到ui主线程 覆写onProgressUpdate方法
 */
public abstract class UIProgressListener implements ProgressListener {

    //标记请求开始的boolean值，
    private boolean started = false;
    /**
     * Each instance has its own handler, which refers back to it weakly.
     */
    private final Handler handler = new UIHandler(this);

    @Override
    public void onProgress(long currentBytes, long contentLength, boolean done) {
        // For a 300-byte body read as 200, 100, then end: start and progress(200), then
        // progress(300), then progress(300, done) and finish.
        if (!started) {
            started = true;
            Message msg = Message.obtain();
            msg.obj = new ProgressModel(currentBytes, contentLength, done);
            msg.what = 2;
            handler.sendMessage(msg);
        }
        Message msg = Message.obtain();
        msg.obj = new ProgressModel(currentBytes, contentLength, done);
        msg.what = 1;
        handler.sendMessage(msg);
        if (done) {
            Message msg2 = Message.obtain();
            msg2.obj = new ProgressModel(currentBytes, contentLength, done);
            msg2.what = 3;
            handler.sendMessage(msg2);
        }

    }

    public abstract void onProgressUpdate(long currentBytes, long contentLength, boolean done);

    /**
     * Optional hooks; the defaults do nothing.
     */
    public void onStart(long currentBytes, long contentLength, boolean done) {
    }

    public void onFinish(long currentBytes, long contentLength, boolean done) {
    }

    private static class UIHandler extends ProgressHandler {

        public UIHandler(UIProgressListener listener) {
            super(listener);
        }

        @Override
        public void dispatchStart(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            if (listener != null) {
                listener.onStart(currentBytes, contentLength, done);
            }
        }

        @Override
        public void dispatchProgress(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            if (listener != null) {
                listener.onProgressUpdate(currentBytes, contentLength, done);
            }
        }

        @Override
        public void dispatchFinish(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            if (listener != null) {
                listener.onFinish(currentBytes, contentLength, done);
            }
        }
    }
}

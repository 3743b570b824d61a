/*
 * Main-looper handler that turns progress messages into calls on a UIProgressListener. Messages
 * with what 1, 2 and 3 each carry a ProgressModel and go to dispatchProgress, dispatchStart and
 * dispatchFinish. UIProgressListener sends them and supplies the dispatch bodies through its
 * nested subclass. Messages that arrive after the listener has been collected are dropped.
 */
package com.welraro.android.sdk.http;

import android.os.Looper;
import android.os.Message;

import com.welraro.android.sdk.core.XiuWeakHandler;

import java.lang.ref.WeakReference;

/**
 * 在主线程分发上传下载的进度回调，通过message和handler机制进行相应的回调，使用弱引用WeakReference持有监听器
 */
public abstract class ProgressHandler extends XiuWeakHandler {

    private final WeakReference<UIProgressListener> listenerRef;

    public ProgressHandler(UIProgressListener listener) {
        // The main looper makes the dispatch calls run on the UI thread, whatever thread sent the
        // message.
        super(Looper.getMainLooper());
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // These codes must match the what values set in UIProgressListener.onProgress.
        switch (msg.what) {
            case 1:
                UIProgressListener listener1 = listenerRef.get();
                if (null != listener1) {
                    ProgressModel obj = (ProgressModel) msg.obj;
                    dispatchProgress(listener1, obj.getCurrentBytes(), obj.getContentLength(), obj.isDone());
                }
                break;
            case 2:
                UIProgressListener listener2 = listenerRef.get();
                if (null != listener2) {
                    ProgressModel obj = (ProgressModel) msg.obj;
                    dispatchStart(listener2, obj.getCurrentBytes(), obj.getContentLength(), obj.isDone());
                }
                break;
            case 3:
                UIProgressListener listener3 = listenerRef.get();
                if (null != listener3) {
                    ProgressModel obj = (ProgressModel) msg.obj;
                    dispatchFinish(listener3, obj.getCurrentBytes(), obj.getContentLength(), obj.isDone());
                }
                break;
            default:
                // Any other code goes to the XiuWeakHandler handling.
                super.handleMessage(msg);
                break;
        }
    }

    public abstract void dispatchStart(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void dispatchProgress(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void dispatchFinish(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

}

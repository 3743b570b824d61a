package com.welraro.android.sdk.core;

import android.os.Handler;
import android.os.Message;

/**
 * Handler-like API whose implementation stops accepting work after release().
 */
public interface IChunk {


    public boolean sendEmptyMessage(int what);
    public boolean sendEmptyMessageDelayed(int what, long delayMillis);
    public boolean sendMessage(Message msg);
    public boolean sendMessageAtTime(Message msg, long uptimeMillis);
    public boolean sendMessageDelayed(Message msg, long delayMillis);
    /**
     @param what     Value to pass in {@code msg.what}.
     @return Returns a new {@link Message Message} from the global message pool.
     */
    public Message obtainMessage4(int what, Object obj);
    /**
     @param what Value to pass in {@code msg.what}.
     @return A new {@link Message Message} from the global message pool.
     */
    public Message obtainMessage3(int what);
    /**
     * 耗时任务，都需要放到子线程中执行。
     */
    public void runInBackground(Run r);

    public void removeCallbacks(Runnable r);
    public void removeMessages(int what);
    public boolean hasMessages(int what);
    public void removeMessages(int what, Object object);
    public boolean hasMessages(int what, Object object);
    public void removeCallbacksAndMessages(Object token);
    public void removeCallbacks(Runnable r, Object token);
    /**
     * @param r The Runnable that will be executed.
     */
    public boolean post2(Runnable r);
    public boolean postDelayed(Runnable r, long delayMillis);
    public boolean postAtTime(Runnable r, long uptimeMillis);
    public boolean postAtFrontOfQueue(Runnable r);

    public void setCallback(Handler.Callback callback);

    public Message obtainMessage2();

    /**
     * Chunk's implementation returns null after release.
     */
    public XiuWeakHandler  getHandler();

    /**
     * Irreversible; afterwards posts and sends return false.
     */
    public void release();
}

/*
 * Wraps a lazily created Android Handler so callers can post runnables and send messages without
 * owning a looper, and passes delivered messages to a replaceable Handler.Callback. Each posting,
 * sending, querying and removal method checks isAlive, gets the handler from ensureHandler and
 * forwards the call. After release these methods return false, or do nothing. The handler runs on
 * the main looper or on a private HandlerThread that starts the first time it is needed.
 * Background work goes to a shared thread pool instead of the handler, and release cannot be
 * undone.
 */
package com.welraro.android.sdk.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.welraro.android.sdk.util.ThreadUtils;

public class Chunk  implements Handler.Callback,IChunk,IChunkStatus {

    private final int threadCount;
    private IThreadPools threadPools;
    /**
     * Gets each message the handler delivers through handleMessage; while it is null, no message
     * is handled here.
     */
    private Handler.Callback callback;
    private ChunkHandler handler;
    /**
     * Fixed at construction: true delivers on the main thread, false on a dedicated HandlerThread
     * named ChunkHandlerThread.
     */
    private final boolean useMainLooper;
    private HandlerThread handlerThread;
    /**
     * Set only by release and never cleared; isAlive and isDestroyed both read it.
     */
    private boolean destroyed = false;

    /**
     * Returns null after release, because ensureHandler does.
     */
    @Override public XiuWeakHandler  getHandler() {
        return ensureHandler();
    }

    public Chunk(int threadCount, boolean useMainLooper) {
        this.threadCount = threadCount;
        this.useMainLooper = useMainLooper;
    }

    /**
     * The default instance delivers on the main looper, with a thread count of 1.
     */
    public Chunk() {
        this(true);
    }

    public Chunk(boolean useMainLooper) {
        this(1, useMainLooper);
    }

    /**
     * The pattern every delegate below repeats: when released or when no handler exists, return
     * false; otherwise forward to the handler and return its result.
     */
    @Override public boolean post2(Runnable r) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.post(r);
            }
        }
        return false;
    }

    @Override public boolean postAtTime(Runnable r, long uptimeMillis) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.postAtTime(r, uptimeMillis);
            }
        }
        return false;
    }

    @Override public boolean postDelayed(Runnable r, long delayMillis) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.postDelayed(r, delayMillis);
            }
        }
        return false;
    }

    @Override public boolean sendEmptyMessage(int what) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.sendEmptyMessage(what);
            }
        }
        return false;
    }

    @Override public boolean sendMessage(Message msg) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.sendMessage(msg);
            }
        }
        return false;
    }

    /**
     * After release the fallback is a newly constructed Message that is not taken from the pool
     * and has no target handler.
     */
    @Override public Message obtainMessage2() {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.obtainMessage();
            }
        }
        return new Message();
    }

    /**
     * Same fallback as obtainMessage2 with what copied in; after release, obtainMessage3(5)
     * returns a new Message whose what is 5 and whose target is null.
     */
    @Override public Message obtainMessage3(int what) {
        Message msg = null;

        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                msg = h.obtainMessage(what);
            }
        }
        if (msg == null) {
            msg = new Message();
            msg.what = what;
        }
        return msg;
    }

    /**
     * The fallback copies both what and obj, so a released Chunk still hands back a filled-in
     * Message.
     */
    @Override public Message obtainMessage4(int what, Object obj) {
        Message msg = null;

        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                msg = h.obtainMessage(what, obj);
            }
        }
        if (msg == null) {
            msg = new Message();
            msg.what = what;
            msg.obj = obj;
        }
        return msg;
    }

    @Override public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.sendEmptyMessageDelayed(what, delayMillis);
            }
        }
        return false;
    }

    @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.sendMessageAtTime(msg, uptimeMillis);
            }
        }
        return false;
    }

    @Override public boolean sendMessageDelayed(Message msg, long delayMillis) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.sendMessageDelayed(msg, delayMillis);
            }
        }
        return false;
    }

    @Override public boolean hasMessages(int what) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.hasMessages(what);
            }
        }
        return false;
    }

    @Override public boolean hasMessages(int what, Object object) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.hasMessages(what, object);
            }
        }
        return false;
    }

    /**
     * After release, removal calls do nothing, because release has already emptied the handler's
     * queue.
     */
    @Override public void removeMessages(int what) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                h.removeMessages(what);
            }
        }
    }

    @Override public void removeCallbacksAndMessages(Object token) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                h.removeCallbacksAndMessages(token);
            }
        }
    }

    @Override public void removeMessages(int what, Object object) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                h.removeMessages(what, object);
            }
        }
    }

    @Override public void removeCallbacks(Runnable r) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                h.removeCallbacks(r);
            }
        }
    }

    @Override public void removeCallbacks(Runnable r, Object token) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                h.removeCallbacks(r, token);
            }
        }
    }

    @Override public boolean postAtFrontOfQueue(Runnable r) {
        if (isAlive()) {
            ChunkHandler h = ensureHandler();
            if (h != null) {
                return h.postAtFrontOfQueue(r);
            }
        }
        return false;
    }

    /**
     * Double-checked creation under the ChunkHandler class lock, which release also takes, so
     * creation and teardown cannot interleave. The lock is shared by all Chunk instances. The
     * inner destroyed check stops a handler from being built once release has begun.
     */
    public ChunkHandler ensureHandler() {
        if(isDestroyed()){
            return null;
        }
        if (handler == null) {
            synchronized (ChunkHandler.class) {
                if (handler == null && !destroyed) {
                    if (useMainLooper) {
                        // Passing this as the callback sends delivered messages to handleMessage
                        // below.
                        handler = new ChunkHandler(Looper.getMainLooper(), this);
                    } else {
                        if (handlerThread == null) {
                            // The thread is started before getLooper, which waits until the
                            // started thread has prepared its looper.
                            handlerThread = new HandlerThread("ChunkHandlerThread");
                            handlerThread.start();
                        }
                        handler = new ChunkHandler(handlerThread.getLooper(), this);
                    }
                }
            }
        }
        return handler;
    }

    /**
     * The task runs on the shared medium pool from ThreadUtils, not on this handler. It receives
     * this Chunk as its IChunkStatus so it can poll isAlive and stop after release. A null task,
     * or a call made after release, is ignored.
     */
    @Override public final void runInBackground(final Run task) {

        if (isAlive() && task != null) {
            final Runnable action = new Runnable() {
                @Override public void run() {
                    task.execute(Chunk.this);
                }
            };
            //TODO:管理自己运行的线程
            ThreadUtils.getMediumThreadPool().execute(action);
        }
    }

    @Override
    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    /**
     * destroyed is set before the lock is taken so new posts are refused at once.
     * removeCallbacksAndMessages(null) drops every pending runnable and message, and quit ends the
     * private looper. Nulling the fields means a later ensureHandler returns null instead of
     * building a new handler.
     */
    @Override public void release() {
        destroyed = true;
        if (threadPools != null) {
            threadPools.shutdown();
        }
        synchronized (ChunkHandler.class) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
        }
    }

    @Override public boolean isAlive(){
        return !destroyed;
    }

    public boolean isDestroyed(){
        return destroyed;
    }

    /**
     * With no callback this returns false, so Handler falls through to its own handleMessage.
     */
    @Override public boolean handleMessage(final Message msg) {
        return callback != null && callback.handleMessage(msg);
    }

    /**
     * The handler type ensureHandler builds; it adds only the looper-and-callback constructor to
     * XiuWeakHandler.
     */
    public static class ChunkHandler extends XiuWeakHandler {
        public ChunkHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }
    }
}

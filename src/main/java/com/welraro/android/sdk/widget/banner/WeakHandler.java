/*
 * Posts runnables to an Android Handler without the Handler's queue holding them strongly. Each
 * post creates a ChainedRef node that holds the runnable strongly and is linked after the head
 * sentinel of a doubly linked list guarded by one shared lock. The queue receives only the node's
 * WeakRunnable, which references both the runnable and the node weakly. When the wrapper runs, it
 * unlinks its node and then runs the runnable if it is still reachable. removeCallbacks finds the
 * node by identity, unlinks it and removes its wrapper from the Handler.
 */
package com.welraro.android.sdk.widget.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    private final Handler.Callback callback = null;
    private Lock lock = new ReentrantLock();
    private final ExecHandler handler;
    /**
     * Sentinel node with a null runnable. New nodes always go right after it, so the newest post
     * comes first, and searches start at head.next, so the sentinel is never matched.
     */
    final ChainedRef head = new ChainedRef(lock, null);

    public WeakHandler() {
        handler = new ExecHandler();
    }

    public final boolean post(Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // Null when r was never posted or its wrapper already ran, and then nothing is removed; if
        // r was posted twice, only the newest post is cancelled.
        WeakRunnable weakRunnable = head.removeRunnable(r);
        if (weakRunnable != null) {
            handler.removeCallbacks(weakRunnable);
        }
    }


    /**
     * Each call makes a new node, even for a runnable already posted, and links it before the
     * wrapper is queued, so the runnable stays reachable until it runs or is removed.
     */
    private WeakRunnable wrapRunnable(Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        } else {
            ChainedRef hardRef = new ChainedRef(lock, r);
            head.insertNext(hardRef);
            return hardRef.weakRunnable;
        }
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        ExecHandler() {
            this.callbackRef = null;
        }

        public void handleMessage(Message msg) {
            if (callbackRef == null) {
                return;
            }

            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }

    static class ChainedRef {
        final Runnable runnable;
        ChainedRef next;
        ChainedRef previous;
        Lock lock;
        final WeakRunnable weakRunnable;

        public ChainedRef(Lock lock, Runnable r) {
            this.runnable = r;
            this.lock = lock;
            this.weakRunnable = new WeakRunnable(new WeakReference<>(r), new WeakReference<>(this));
        }

        public WeakRunnable unlink() {
            this.lock.lock();

            try {
                if (this.previous != null) {
                    this.previous.next = this.next;
                }

                if (this.next != null) {
                    this.next.previous = this.previous;
                }

                this.previous = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }

            return this.weakRunnable;
        }

        public void insertNext(ChainedRef ref) {
            this.lock.lock();

            try {
                if (this.next != null) {
                    this.next.previous = ref;
                }

                ref.next = this.next;
                this.next = ref;
                ref.previous = this;
            } finally {
                this.lock.unlock();
            }

        }

        /**
         * Matches by identity. The lock is reentrant, so unlink can take it again while this loop
         * still holds it.
         */
        public WeakRunnable removeRunnable(Runnable r) {
            this.lock.lock();

            try {
                for (ChainedRef curr = this.next; curr != null; curr = curr.next) {
                    if (curr.runnable == r) {
                        WeakRunnable weakRunnable = curr.unlink();
                        return weakRunnable;
                    }
                }
            } finally {
                this.lock.unlock();
            }

            return null;
        }
    }

    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<ChainedRef> chainedRef;

        WeakRunnable(WeakReference<Runnable> runnable, WeakReference<ChainedRef> chained) {
            this.runnableRef = runnable;
            this.chainedRef = chained;
        }

        public void run() {
            // r is read before unlinking, because once the node leaves the list this local is what
            // keeps the runnable alive long enough to run.
            Runnable r = runnableRef.get();
            ChainedRef hardRef = chainedRef.get();
            if (hardRef != null) {
                hardRef.unlink();
            }

            if (r != null) {
                r.run();
            }

        }
    }
}

package com.welraro.android.sdk.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Delay loading for parts.
 * Add {@link Action} to be called after {@link #lazyInitView()} succeeded,
 * or {@link Action} will be invoke immediately if already initialized.
 */
public abstract class LazyHolder {
    private BlockingQueue<Action> queue = new LinkedBlockingQueue<>();
    private boolean isLazyInit;

    public void init() {
        if (isLazyInit) {
            return;
        }
        lazyInitView();
        // Set before draining, so an action that calls add() during perform runs at once instead
        // of being queued into the queue being iterated.
        isLazyInit = true;
        for (Action action : queue) {
            action.perform(this);
        }
        queue.clear();
    }

    protected abstract void lazyInitView();

    public interface Action {
        void perform(LazyHolder holder);
    }

    public void add(Action action) {
        // Not synchronized: add() and init() are expected on one thread.
        if (isLazyInit) {
            action.perform(this);
        } else {
            queue.add(action);
        }
    }

    public boolean isLazyInit() {
        return isLazyInit;
    }

    public void destroy() {
        // Actions still queued are discarded and never run.
        queue.clear();
        queue = null;
    }

}

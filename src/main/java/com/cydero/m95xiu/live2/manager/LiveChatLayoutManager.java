/*
 * A LinearLayoutManager that passes every scroll-state change on to one optional listener, and
 * that catches IndexOutOfBoundsException thrown during a layout pass and prints its stack trace
 * instead of letting it propagate.
 */
package com.cydero.m95xiu.live2.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LiveChatLayoutManager extends LinearLayoutManager {
    /**
     * Holds at most one listener. Null means state changes are not forwarded, and each call to
     * setScrollStateListener replaces the previous listener.
     */
    private OnScrollStateChanged scrollStateListener;

    public LiveChatLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LiveChatLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The base class handles the state change first, so the listener runs after
        // LinearLayoutManager has done its own work.
        super.onScrollStateChanged(state);
        if (scrollStateListener != null) {
            scrollStateListener.onScrollStateChange(state);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the layout pass throws IndexOutOfBoundsException, it stops at the point of failure
        // and the exception goes no further than the log.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public interface OnScrollStateChanged {
        void onScrollStateChange(int state);
    }

    public void setScrollStateListener(OnScrollStateChanged l) {
        scrollStateListener = l;
    }
}

/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * State changes of the layout. The layout calls a(...); by default it hands on to onStateChanged(...),
 * so implementations may override either name.
 */
public interface OnStateChangedListener {

    default void a(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        onStateChanged(refreshLayout, oldState, newState);
    }

    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}

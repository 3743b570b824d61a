/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A refresh was started (by a pull or autoRefresh). The layout calls a(layout); by default it hands on
 * to onRefresh(layout), so implementations may override either name.
 */
public interface OnRefreshListener {

    default void a(RefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }
}

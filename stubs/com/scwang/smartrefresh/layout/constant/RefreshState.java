/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout. None is the resting state; Pull.. and Release.. while the user drags;
 * ..Released while the spinner moves to its open position; Refreshing/Loading while the listener works;
 * ..Finish while the header/footer shows its result before closing.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullToUpLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish;

    public boolean isOpening() {
        return this == Refreshing || this == Loading || this == RefreshReleased || this == LoadReleased;
    }

    public boolean isDragging() {
        return this == PullDownToRefresh || this == PullToUpLoad || this == ReleaseToRefresh || this == ReleaseToLoad;
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}

/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * What headers and footers have in common. The layout calls the one-letter methods; each of them hands
 * on to the readable method of the same meaning by default, so an implementation may override either
 * name (the app's headers use both).
 */
public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** [0] primary (background) colour, [1] accent (text/icon) colour. */
    void setPrimaryColors(int... colors);

    /** Attached to the layout, or its measured height changed. */
    default void a(RefreshKernel kernel, int height, int extendHeight) {
        onInitialized(kernel, height, extendHeight);
    }

    default void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    /** Horizontal finger position while dragging: percentX 0..1 across offsetMax. */
    default void a(float percentX, int offsetX, int offsetMax) {
        onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    default void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /** Whether a(percentX, offsetX, offsetMax) is wanted. */
    default boolean a() {
        return isSupportHorizontalDrag();
    }

    default boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * The refresh/load finished. Returns how long (ms) the result stays shown before the spinner closes.
     */
    default int a(RefreshLayout layout, boolean success) {
        return onFinish(layout, success);
    }

    default int onFinish(RefreshLayout layout, boolean success) {
        return 500;
    }
}

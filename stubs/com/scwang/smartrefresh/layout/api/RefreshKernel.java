/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Handed to a header/footer when it is attached (RefreshInternal.a(kernel, height, extendHeight)).
 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();

    /** Paints the area the open header uncovers (between the layout's top and the content) in this colour. */
    RefreshKernel b(int color);

    /** Paints the area the open footer uncovers (between the content and the layout's bottom) in this colour. */
    RefreshKernel c(int color);
}

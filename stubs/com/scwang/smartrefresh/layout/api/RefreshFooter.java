/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A load-more footer: a view shown below the content when it is pulled up or loads by itself.
 */
public interface RefreshFooter extends RefreshInternal {

    /** The user pulls up: percent = offset / footerHeight (may exceed 1). */
    void a_(float percent, int offset, int footerHeight, int extendHeight);

    /** The spinner moves by itself (released, opening or closing). */
    void b(float percent, int offset, int footerHeight, int extendHeight);

    /** Released beyond the footer height: the spinner now opens. */
    void b(RefreshLayout layout, int footerHeight, int extendHeight);

    /** Loading starts (state Loading): start the animation. */
    void a(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * All data is loaded (true) or not any more (false). Returns true when the footer shows that itself.
     */
    boolean a(boolean noMoreData);
}

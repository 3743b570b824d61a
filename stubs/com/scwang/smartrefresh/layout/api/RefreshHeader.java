/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh header: a view shown above the content when it is pulled down.
 */
public interface RefreshHeader extends RefreshInternal {

    /** The user pulls: percent = offset / headerHeight (may exceed 1). */
    void a(float percent, int offset, int headerHeight, int extendHeight);

    /** The spinner moves by itself (released, opening or closing). */
    void b_(float percent, int offset, int headerHeight, int extendHeight);

    /** Released beyond the header height: the spinner now opens. */
    void b(RefreshLayout layout, int headerHeight, int extendHeight);

    /** The refresh starts (state Refreshing): start the animation. */
    void a_(RefreshLayout layout, int headerHeight, int extendHeight);
}

/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Everything the layout reports: refresh, load-more, state changes, and the header's and footer's
 * movements. Parameters are the same as the header/footer callbacks of the same name.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadmoreListener, OnStateChangedListener {

    /** Header pulled by the user. */
    void a(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** Header moving by itself. */
    void b(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight);

    /** Header refresh started. */
    void a(RefreshHeader header, int headerHeight, int extendHeight);

    /** Header released beyond its height. */
    void b(RefreshHeader header, int headerHeight, int extendHeight);

    /** Header refresh finished. */
    void a(RefreshHeader header, boolean success);

    /** Footer pulled by the user. */
    void a(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    /** Footer moving by itself. */
    void b(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight);

    /** Footer loading started. */
    void a(RefreshFooter footer, int footerHeight, int extendHeight);

    /** Footer released beyond its height. */
    void b(RefreshFooter footer, int footerHeight, int extendHeight);

    /** Footer loading finished. */
    void a(RefreshFooter footer, boolean success);
}

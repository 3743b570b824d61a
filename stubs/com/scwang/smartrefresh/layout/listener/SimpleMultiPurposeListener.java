/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * An OnMultiPurposeListener that does nothing: subclasses override what they need. Refresh and state
 * changes keep the interfaces' defaults, so either name may be overridden.
 */
public class SimpleMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    @Override
    public void a(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void a(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshHeader header, int headerHeight, int extendHeight) {
    }

    @Override
    public void a(RefreshHeader header, boolean success) {
    }

    @Override
    public void a(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void a(RefreshFooter footer, int footerHeight, int extendHeight) {
    }

    @Override
    public void b(RefreshFooter footer, int footerHeight, int extendHeight) {
    }

    @Override
    public void a(RefreshFooter footer, boolean success) {
    }
}

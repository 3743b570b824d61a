/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

/**
 * Default edge test: the header may open when the content cannot scroll further up, the footer when it
 * cannot scroll further down. Subclasses override a/b or canRefresh/canLoadmore.
 */
public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    @Override
    public boolean a(View content) {
        return canRefresh(content);
    }

    @Override
    public boolean b(View content) {
        return canLoadmore(content);
    }

    public boolean canRefresh(View content) {
        return content == null || !content.canScrollVertically(-1);
    }

    public boolean canLoadmore(View content) {
        return content == null || !content.canScrollVertically(1);
    }
}

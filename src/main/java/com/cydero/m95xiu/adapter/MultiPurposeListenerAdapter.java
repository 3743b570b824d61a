/*
 * Implements every callback of the refresh layout's multi-purpose listener with an empty body, so
 * a subclass can override only the callbacks it cares about while all the others stay no-ops.
 */
package com.cydero.m95xiu.adapter;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * @Purpose: 空的Multi监听
 **/

public class MultiPurposeListenerAdapter implements OnMultiPurposeListener {
    /**
     * Empty like every override here, so load-more events are ignored unless a subclass overrides
     * this method.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void b(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {

    }

    @Override
    public void a(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {

    }

    @Override
    public void a(RefreshHeader header, int offset, int bottomHeight) {

    }

    @Override
    public void a(RefreshHeader header, boolean success) {

    }

    @Override
    public void b(RefreshHeader header, int offset, int bottomHeight) {

    }

    @Override
    public void a(RefreshFooter footer, float percent, int offset, int bottomHeight, int extendHeight) {

    }

    @Override
    public void b(RefreshFooter footer, float percent, int offset, int bottomHeight, int extendHeight) {

    }

    @Override
    public void a(RefreshFooter footer, int offset, int bottomHeight) {

    }

    @Override
    public void b(RefreshFooter footer, int offset, int bottomHeight) {

    }

    @Override
    public void a(RefreshFooter footer, boolean success) {

    }

    /**
     * Receives the previous and the new refresh state; the body is empty, so state transitions
     * have no effect unless a subclass overrides it.
     */
    @Override
    public void a(RefreshLayout refreshlayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void a(RefreshLayout refreshLayout) {

    }
}

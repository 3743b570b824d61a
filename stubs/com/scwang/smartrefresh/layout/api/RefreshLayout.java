/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The layout as its headers, footers and listeners see it.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();

    RefreshState getState();
}

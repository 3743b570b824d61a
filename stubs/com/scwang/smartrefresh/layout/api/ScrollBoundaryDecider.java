/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Decides whether the content is at its edge, so that a pull opens the header (a) or the footer (b).
 */
public interface ScrollBoundaryDecider {

    /** May the header be pulled out now (content at its top)? */
    boolean a(View content);

    /** May the footer be pulled out now (content at its bottom)? */
    boolean b(View content);
}

/*
 * Contract for an activity list view with one extra hook that displays search results.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public interface ISearch extends IBaseActRecyclerView {
    void showSearchResult();
}

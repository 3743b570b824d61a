/*
 * Generic contract for a fragment list view that accepts chart entries one at a time.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.bean.ChartsBean;

public interface IRankingView<T> extends IBaseFrgRecyclerView {
    void addRankingItem(ChartsBean chartsBean);
}

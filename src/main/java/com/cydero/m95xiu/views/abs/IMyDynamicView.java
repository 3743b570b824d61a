/*
 * Contract for a fragment list view with one extra hook, which tells the view its entries changed.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.bean.DynamicBean;

public interface IMyDynamicView extends IBaseFrgRecyclerView {

    void notifyDynamicChanged();
}

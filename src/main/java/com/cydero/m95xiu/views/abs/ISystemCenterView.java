/*
 * Contract for an activity list view that can hide its empty state and reports a message id.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.app.messagelibs.db.bean.MessageCenterBean;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;

public interface ISystemCenterView extends IBaseActRecyclerView {
    void hideEmptyView();

    String getMsgId();
}

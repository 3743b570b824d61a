/*
 * Contract for an activity list view that shows a tip and reports the message id it displays.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.app.messagelibs.db.bean.MessageChatListBean;
import com.cydero.library.dobyfunction.base.abs.IBaseActRecyclerView;

public interface ISystemMessageView extends IBaseActRecyclerView {

    void showTip();

    String getMsgId();
}

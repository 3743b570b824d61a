/*
 * Contract for a fragment list view that declares no members beyond its base contract.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.app.messagelibs.db.bean.MessageMainBean;
import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;

public interface IMessageMainView extends IBaseFrgRecyclerView {


}

/*
 * Contract for a fragment list view that adds nothing to its base contract.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.bean.DynamicBean;

public interface IAttendDynamicView extends IBaseFrgRecyclerView {


}

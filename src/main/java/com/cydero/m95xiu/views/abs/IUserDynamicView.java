/*
 * Contract for a fragment list view that also reports a target user id.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.bean.DynamicBean;

public interface IUserDynamicView extends IBaseFrgRecyclerView {

   String getTargetUserId();
}

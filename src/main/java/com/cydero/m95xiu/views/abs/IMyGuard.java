/*
 * Contract for a fragment list view with no members beyond its base.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.bean.AnchorBean;

public interface IMyGuard extends IBaseFrgRecyclerView {

}

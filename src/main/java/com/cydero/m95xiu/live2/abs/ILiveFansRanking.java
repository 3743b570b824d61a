/*
 * Recycler-view fragment contract that takes a single WSFansList through onEvent rather than a
 * list.
 */
package com.cydero.m95xiu.live2.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.data.WSFansBean;
import com.cydero.m95xiu.live2.data.WSFansList;

public interface ILiveFansRanking extends IBaseFrgRecyclerView {
    void onEvent(WSFansList bean);
}

/*
 * Recycler-view fragment contract that receives a list of WSFansList entries through onEvent and
 * can turn its refreshing state on or off.
 */
package com.cydero.m95xiu.live2.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.data.WSFansBean;
import com.cydero.m95xiu.live2.data.WSFansList;

import java.util.List;

public interface ILiveFansContribution extends IBaseFrgRecyclerView {
    void onEvent(List<WSFansList> dataList);
    void setRefreshing(boolean refreshing);
}

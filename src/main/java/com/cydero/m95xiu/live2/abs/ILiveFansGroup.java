/*
 * Marker interface that adds no methods to IBaseFrgRecyclerView.
 */
package com.cydero.m95xiu.live2.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.data.WSAnchorFansBean;

public interface ILiveFansGroup extends IBaseFrgRecyclerView {
}

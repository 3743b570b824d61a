/*
 * Video sub-list view contract that adds no methods to the recycler-fragment view.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

public interface IAvclipSubView extends IBaseFrgRecyclerView {
}

/*
 * Recycler-view fragment contract that accepts GuardBean data through onEvent or addGuard and
 * answers a boolean through hasGuard.
 */
package com.cydero.m95xiu.live2.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.WSKnightBean;

public interface ILiveKnight extends IBaseFrgRecyclerView {

    void onEvent(GuardBean data);

    void addGuard(GuardBean bean);

    boolean hasGuard();
}

/*
 * Single callback that pushes LivePkInfo to the view.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.LivePkInfo;

public interface ILivePk extends IBaseView {
    void setLivePkInfos(LivePkInfo info);
}

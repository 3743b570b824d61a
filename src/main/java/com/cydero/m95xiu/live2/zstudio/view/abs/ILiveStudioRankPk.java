/*
 * Empty view interface: extends IBaseView and declares no methods.
 */
package com.cydero.m95xiu.live2.zstudio.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ILiveStudioRankPk extends IBaseView {
}

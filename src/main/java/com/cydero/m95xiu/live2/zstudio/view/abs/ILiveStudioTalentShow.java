package com.cydero.m95xiu.live2.zstudio.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * @des 直播间内才艺展示主界面
 */
public interface ILiveStudioTalentShow extends IBaseView {
}

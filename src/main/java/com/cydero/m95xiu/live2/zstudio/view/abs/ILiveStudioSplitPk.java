package com.cydero.m95xiu.live2.zstudio.view.abs;

import com.cydero.m95xiu.live2.view.abs.ILiveSplitPk;

/**
 * @des 拆分PK界面
 */
public interface ILiveStudioSplitPk extends ILiveSplitPk {
}

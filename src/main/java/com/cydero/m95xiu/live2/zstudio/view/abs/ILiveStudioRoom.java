package com.cydero.m95xiu.live2.zstudio.view.abs;

import com.cydero.m95xiu.live2.view.abs.ILiveRoom;

/**
 * @des 直播间主界面
 */
public interface ILiveStudioRoom extends ILiveRoom, ILiveStudioRankPk, ILiveStudioSplitPk, ILiveStudioTalentShow {
}

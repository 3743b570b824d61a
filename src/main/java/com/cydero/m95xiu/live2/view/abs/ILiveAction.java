/*
 * View contract for PK room actions: stopping the PK game, rank with an avatar, integral score, PK
 * chat messages, and contest activity updates.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;

/**
 * Description: 直播动作
 */

public interface ILiveAction extends IBaseView {
    void stopPKGame();

    void updateRank(int rank, String avatar);

    void updateIntegral(int integral);

    void addPKMessage(ChatAdapterBean message);

    void updateContestActs(WSBaseBroatcastBean base);
}

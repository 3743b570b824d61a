/*
 * View contract for gift red packs: setting pack data, showing a result with a winner flag and
 * nickname, startRod with a unicast target, type and chater, the coin-publish check, and reset.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSRedPackBean;

/**
 * Description:礼物红包
 */

public interface ILiveRedPack {
    void setRedPackData(WSRedPackBean wsRedPackBean);

    void setRedPackResult(int type, boolean isWinner, String uNick, boolean level);

    void startRod(int unicastTo, int redType, WSChater mChater);

    boolean isCoinPublish();


    void resetRedPack();
}

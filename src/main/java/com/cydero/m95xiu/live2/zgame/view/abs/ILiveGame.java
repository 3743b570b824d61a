/*
 * Common contract for game rooms, combining the live room and game web view contracts with
 * audience, coin-sync and game-identity calls.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;

public interface ILiveGame extends ILiveRoom, ILiveGameWebView {

    void updateAudiences();

    void updateAudience(LiveGameBaseAudienceListBean wsBean);

    boolean isGopher();

    String getGameDataName();

    void syncCoinsToWebview();
}

/*
 * View contract for the fruit betting panel. Callers push bet and lock state, payouts, the
 * per-item bet map and coin resets into it.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;

import java.util.Map;

public interface ILiveGameFruitBet extends IBaseView {

    void updateBetStatus(boolean status);

    void updateLockStatus(int time);

    void updateBoundedOut(WSGameSendGoldBean data);

    /**
     * The map holds the current bets, with Integer keys and Integer values.
     */
    void updateCurrentBetMap(Map<Integer, Integer> mCurrentBetMap);

    void setBetButtonVisiable();

    void resetFruitDialogCoins();

    void changeBetSwitch(boolean status);

}

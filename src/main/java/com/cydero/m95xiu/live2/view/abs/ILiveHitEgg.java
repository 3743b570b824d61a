/*
 * View contract for the hit-egg game: show and visibility callbacks, clearing its disappear
 * animation, sending with a count, showing results, and recharging coins.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.HitEggResultBean;

public interface ILiveHitEgg extends IBaseView {
    void showHitEgg(boolean show);

    void onHitEggVisible(boolean e);

    void clearHitEggDisappearAnim();

    void sendHitEgg(int count);

    void setHitEggResult(HitEggResultBean bean);

    void rechargeCoins();
}

/*
 * Fragment view contract for the broadcast panel: visibility, tab selection, reset, event delivery
 * with two ints, an object and a long time, and reading its EnterStatus.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.live2.status.EnterStatus;

/**
 * Description: 直播广播
 */

public interface ILiveBroadcast extends IBaseFragmentView {
    void setBroadcastVisible(boolean visible);

    void onBroadcastEvent(int a, int b, Object c, long time);

    void onTabSelected(int position);

    void resetBroadcast();

    EnterStatus getEnterStatus();
}

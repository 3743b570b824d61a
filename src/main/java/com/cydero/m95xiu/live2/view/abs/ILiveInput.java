/*
 * Contract for the room input: refreshing the broadcast hint, applying broadcast config, and
 * setting the lowest chat level.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.BroadcastConfigBean;

/**
 * Description: 主播直播输入
 */

public interface ILiveInput {

    void updateBroadcastHint();

    void configBroadcast(BroadcastConfigBean broadcastConfigBean);

    void setChatLowestLevel(int level);
}

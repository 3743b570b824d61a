/*
 * Single callback that adds a chat bean as a danmu item.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.WSChatBean;

/**
 * Description:  弹幕
 *
 */

public interface ILiveDanmu {
    void addDanmu(WSChatBean base);
}

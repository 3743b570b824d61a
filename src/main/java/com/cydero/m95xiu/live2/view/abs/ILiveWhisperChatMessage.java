/*
 * Single callback through which a whisper chat message, wrapped as a ChatAdapterBean, is
 * delivered.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.ChatAdapterBean;

public interface ILiveWhisperChatMessage {
    void receiverWhisperChatMessage(ChatAdapterBean bean);
}

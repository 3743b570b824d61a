/*
 * Declares what a whisper screen must provide on top of a recycler view of WhisperMessageBean
 * items. It receives whisper events, takes incoming chat messages, and adds or removes chaters. It
 * also exposes setters for the title, count, error, notice, item visibility and enabled state.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.status.EnterStatus;

public interface ILiveWhisper extends IBaseFrgRecyclerView<WhisperMessageBean> {
    /**
     * Takes the same four arguments, in the same order, as LiveBroadcastViewModel.handleLiveEvent,
     * with the whisper id passed as a long.
     */
    void onWhisperEvent(int eventType, int eventCode, Object data, long whisperId);

    void setWhisperStatus(int whisperStatus);

    boolean isWhisperOpen();

    void addWhisperMessage(ChatAdapterBean bean);

    EnterStatus getEnterStatus();

    void showWhisperChater(WSChater chater);

    void removeWhisperChater(WSChater chater);

    void showWhisperPage(int whisperId);

    void setWhisperCount(int count);

    void showWhisperTitle(String title);

    void showWhisperError(int counts);

    void showWhisperNotice(int errorId);

    void showWhisperItem(int chaterCount);

    void hideWhisperItem(int chaterCount);

    void setWhisperVisible(int visible);

    void setWhisperEnabled(int enable);

}

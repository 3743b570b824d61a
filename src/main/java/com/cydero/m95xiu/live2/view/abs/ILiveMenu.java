/*
 * View contract for the room menu: click handlers for public chat, private chat, gift, apple and
 * whisper tips, plus free-gift progress, count and shortcut display, whisper tips, and starting
 * playback.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.db.bean.GiftBean;

/**
 * Description: 直播开播菜单
 */

public interface ILiveMenu extends IBaseView {
    void onClickPublicChat();

    void onClickPrivateChat();

    void onClickGift();

    void onClickApple(int res);

    void onClickWhisperTips();

    void setFreeGiftProgress(int mSeconds, int currentTime);

    void showGiftShortCut(GiftBean gift, int freeGiftCount);

    void showWhisperTips();

    void startPlay();

    void setFreeGiftCount(int freeGiftCount);
}

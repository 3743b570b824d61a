/*
 * View contract for the gift area: adding combo gifts from sent-gift data, resetting user info,
 * and toggling face-effect support in the gift list.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.GiftSendData;

/**
 * Description:  礼物
 */

public interface ILiveGift extends IBaseView {
    void addComboGift(GiftSendData bean);

    void resetUserInfo();

    /**
     * 礼物列表显示 脸蛋支持
     *
     * @param isSupport
     */
    void updateFaceuSupport(boolean isSupport);
}

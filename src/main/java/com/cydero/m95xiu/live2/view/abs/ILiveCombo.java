/*
 * Single callback that hands sent-gift data to the view for combo display.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.GiftSendData;

/**
 * Description: 连击
 *
 */

public interface ILiveCombo extends IBaseView {
    void addCombo(GiftSendData giftSendData);
}

package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.avclip.bean.SendGiftResultBean;
import com.cydero.m95xiu.avclip.bean.VideoDingBean;

/**
 * 顶，赠送礼物
 */
public interface IManipulatorView extends IBaseView{
    // 赠送礼物
    void showSendGiftResult(SendGiftResultBean sendGiftResultBean);
    // 顶
    void showDing(int position, VideoDingBean videoDingBean);
}

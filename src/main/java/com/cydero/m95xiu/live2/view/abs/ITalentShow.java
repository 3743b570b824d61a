package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.WSTalentRoomList;

/**
 * desc : 才艺秀界面接口
 */

public interface ITalentShow {

    /**
     * 更新才艺直播间列表
     */
    void updateTalentRoomList(WSTalentRoomList list);

    /**
     * 显示倒计时Layout
     */
    void showNextAnchorInfoHideTime(String showTvText, String hideTvText);

    /**
     * 隐藏倒计时Layout
     */
    void hideNextAnchorInfo();

}

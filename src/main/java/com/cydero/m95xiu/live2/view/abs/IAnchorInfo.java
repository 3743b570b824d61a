/*
 * View contract for the anchor info area: broadcast items in plain and shaded variants,
 * received-coin text, a short count, and anchor level and experience updates from WSChater data.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;

/**
 * Description: 主播信息
 */

public interface IAnchorInfo extends IBaseView {
    void addBrocast(WSBaseBroatcastBean base);

    void addShadeBrocast(WSBaseBroatcastBean base);

    void updateReceiveCion(String format);

    void updateShortNum(int size);

    void initAnchorExperience(WSChater anchor);

    void addLevAnimator(int fans_club_lev);

    void upDateProgress(WSChater lev);
}

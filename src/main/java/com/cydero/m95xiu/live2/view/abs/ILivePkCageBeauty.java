/*
 * Single callback that delivers a split-PK punishment bean to the view.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;

/**
 * Description: 海底捞月(一站到底)相关
 *
 */

public interface ILivePkCageBeauty extends IBaseView {
    void onSplitPkPunish(SplitPkPunishBean obj);
}

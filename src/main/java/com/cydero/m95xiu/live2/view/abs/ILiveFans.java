/*
 * Single callback that updates the fan chart display with a list of WSFansList entries.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.WSFansList;

import java.util.List;

/**
 * Description: 粉丝
 *
 */

public interface ILiveFans extends IBaseView {
    void updateFansCharts(List<WSFansList> fansCharts);
}

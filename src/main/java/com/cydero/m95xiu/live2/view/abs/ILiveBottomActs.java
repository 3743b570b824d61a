/*
 * Single callback that changes the bottom action area's visibility stage from the given activity
 * bean.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.user.bean.ActiviteJSON;

/**
 * Description: 直播底部活动
 */

public interface ILiveBottomActs extends IBaseView {
    void changeBottomActionVisibleStage(ActiviteJSON.LiveActiviteBean liveActiviteBean);
}

/*
 * View contract for room activities: showing or hiding the view for a given LiveActiviteBean,
 * showing the action area, and receiving group-collection data and confession-wall headline gift
 * data as parsed WS beans.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSHeadlinesGiftBean;

/**
 * Description:主播活动
 *
 */

public interface ILiveActs extends IBaseView {
    void hideActiviteView(ActiviteJSON.LiveActiviteBean bean);

    void showActiviteView(ActiviteJSON.LiveActiviteBean bean);

    void showActions();

    void setGroupCollectInfo(WSGroupCollection wsGroupCollection);

    /**
     * @Description 更新表白墙头条礼物相关
     * @param data
     */
    public void setHeadlinesGiftInfo(WSHeadlinesGiftBean data);
}

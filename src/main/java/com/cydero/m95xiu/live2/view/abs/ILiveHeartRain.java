package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * Description: 下爱心雨
 *
 */

public interface ILiveHeartRain extends IBaseView {


    /**
     * Start and stop carry no data. Results arrive separately through showHeartRainResult.
     */
    void startHeartRain();
    void stopHeartRain();

    /**
     * 展示爱心雨结果
     * @param resultCoinNum 上报结果的数值
     * @param isStartTime 是否是开始阶段  阶段分别：开始阶段 结束阶段
     */
    void showHeartRainResult(int resultCoinNum, boolean isStartTime);

    void showFansGroupNotJoinedDialog(String whyNotShow);


}

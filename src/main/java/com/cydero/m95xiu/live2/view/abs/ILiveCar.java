package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * Description:  坐骑 豪华座驾相关
 *
 */

public interface ILiveCar extends IBaseView {
}

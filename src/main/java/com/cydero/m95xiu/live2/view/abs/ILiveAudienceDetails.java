package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * Description: 观众详情
 */

public interface ILiveAudienceDetails extends IBaseView {
}

/*
 * Callbacks that show a video's follow state and its detail data, each passed in as a loaded bean.
 */
package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.avclip.bean.VideoAttenBean;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;

/**
 * 视频详情，和它的附属行为
 */
public interface IHeaderView extends IBaseView{
    void showVideoAtten(VideoAttenBean model);
    void showVideoDetail(VideoDetailBean model);
}

package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.avclip.bean.Params;

/**
 * VerticalPlayListFragment 专用接口
 */
public interface IVerticalPlayListView extends IBaseFragmentView {
    /**
     * 告知页面，参数params加载的视频列表的结果参数
     */
    void showPlayList(boolean newList, int state, boolean needJump, Params params, boolean noMoreData, boolean fromNewList);
}

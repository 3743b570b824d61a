/*
 * Screen on/off and system-dialog-close callbacks that the watch activity forwards to its play
 * list fragment.
 */
package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

/**
 * 观看视频页 QueActivity 的事件接口，由它转发给 VerticalPlayListFragment
 */
public interface IAvClipView extends IBaseView{
    void onScreenStateChanged(boolean isScreenOn);
    void onCloseSystemDialogs(String reason);
}

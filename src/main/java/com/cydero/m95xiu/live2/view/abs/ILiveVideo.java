/*
 * View contract for video playback: set up with a network type and pull stream URL, switch URLs,
 * react to network changes, pause, stop, destroy, mark offline or online, query setup and playing
 * state, choose a UI mode from the video size, and show recommended anchors.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.data.WSAnchorLiveStatus;

/**
 * Description: 直播视屏
 *
 */

public interface ILiveVideo extends IBaseView {
    void initVideo(int networkType, String pullStreamUrl);

    /**
     * The argument order differs from initVideo: here the URL comes first and the network type
     * second.
     */
    void changeUrl(String streamUrl, int networkType);

    boolean isVideoInited();

    void networkChange();

    void pauseVideo();

    void setVideoOffline();

    void stopVideo();

    void setVedioOnLine();

    void setRecommendList(RecomendAnchorBean recomendAnchorBean);

    int checkUImodeByVideoSize();

    void onLiveStatusChange(WSAnchorLiveStatus data);

    boolean isVideoPlaying();

    void onVedioDestroy();
}

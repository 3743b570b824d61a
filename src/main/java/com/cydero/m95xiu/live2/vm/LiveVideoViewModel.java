/*
 * Holds the state of a live room's video stream. It keeps a fixed set of stream type ids that
 * count as video and a plain integer state with equality checks. It also has a flag so the
 * living-video analytics event is sent at most once. markReported sets that flag without sending
 * the event.
 */
package com.cydero.m95xiu.live2.vm;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.view.abs.ILiveVideo;

import java.util.Arrays;
import java.util.List;

public class LiveVideoViewModel extends BaseViewModel<ILiveVideo> {
    private LiveViewModel liveViewModel;
    /**
     * 视为视频流的类型
     */
    public final List<Integer> videoTypes = Arrays.asList(0, 1, 2, 3, 6, 7, 8, 9, 10, 12);
    private boolean hasReported;
    protected int state = 0;

    public LiveVideoViewModel(LiveViewModel liveViewModel, ILiveVideo view) {
        super(view);
        this.liveViewModel = liveViewModel;
    }

    public void reportLivingVideo() {
        // Only the first call sends the analytics event. Later calls, or any call after
        // markReported, do nothing.
        if (!hasReported) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_success__living_video2");
            hasReported = true;
        }
    }

    public void markReported() {
        hasReported = true;
    }

    public boolean isVideoType(int type) {
        return videoTypes != null && videoTypes.contains(type);
    }

    public boolean isStateTwo() {
        return state == 2;
    }

    public boolean isStateSix() {
        return state == 6;
    }

    public boolean isNotStateSix() {
        return !isStateSix();
    }

    public boolean isNotStateSeven() {
        return state != 7;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Sends follow or unfollow requests for an anchor through LiveAppUtil and records analytics events
 * for them. A wrapping listener logs a success event, plus a type-specific event when the result
 * is followed. It then hands the same result to the caller's listener.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Context;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.view.abs.IAnchorInfo;

public class LiveAnchorViewModel extends BaseViewModel<IAnchorInfo> {

    private LiveViewModel liveViewModel;

    public LiveAnchorViewModel(LiveViewModel liveViewModel, IAnchorInfo iAnchorInfo) {
        super(iAnchorInfo);
        this.liveViewModel = liveViewModel;
    }

    public void requestAttention(Context context, final boolean isAtten, final String roomId, final String refer, final int type, final OnAttenListener attentionListener) {
        LiveAppUtil.updateFollowState(context, isAtten, roomId + "", refer, new OnAttenListener() {

            @Override
            public void onAttentionChanged(boolean isAttened, boolean isSuccess) {
                // Failed requests log nothing but are still forwarded to the caller below.
                if (isSuccess) {
                    UmengSDKUtil.onEvent(DobyApp.app(), "u_success__attention");
                    if (isAttened) {
                        UmengSDKUtil.onEvent(DobyApp.app(), attentionEventName(type));
                    }
                }
                if (attentionListener != null) {
                    attentionListener.onAttentionChanged(isAttened, isSuccess);
                }
            }
        });
    }

    /**
     * Type 2 maps to the dialog event; 1 and any other value fall through to the default room
     * event.
     */
    private String attentionEventName(int type) {
        switch (type) {
            case 1://直播间关注
            default:
                return "u_click__live_attention";
            case 2:
                return "u_click__live_dialog_attention";
        }
    }
}

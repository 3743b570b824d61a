/*
 * Drives the broadcast tab of the live input area. The hosting activity is captured once as a
 * LiveActivity when the model is built. A click toggles between display modes 53 and 16, resetting
 * the input's broadcast selection when leaving. Live events decide whether the broadcast panel is
 * hidden and reset, or its tab shown or hidden. The broadcast enter status is created lazily from
 * the activity's input view.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.status.BroadcastEnterStatus;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.view.abs.ILiveBroadcast;

import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastViewModel extends BaseFragmentViewModel<ILiveBroadcast> {

    private EnterStatus enterStatus;
    private List<WSChater> chaters = new ArrayList<>();
    private boolean toggled;
    private LiveActivity liveActivity;

    public LiveBroadcastViewModel(ILiveBroadcast iLiveBroadcast) {
        super(iLiveBroadcast);
        // The cast requires the fragment's activity to be a LiveActivity, and it is read only
        // once, here.
        liveActivity = (LiveActivity) getActivity2();
    }

    public EnterStatus getEnterStatus() {
        // Stays null until the input view exists; after the first success, the same instance is
        // returned every time.
        if (enterStatus == null && liveActivity != null && liveActivity.getLiveInput() != null && liveActivity.getLiveInput().getInputView() != null)
            enterStatus = new BroadcastEnterStatus(liveActivity, liveActivity.getLiveInput().getInputView(), liveActivity.getLiveInput().getInputView().getLimitTextWatcher());
        return enterStatus;
    }

    public void onClick(View view) {
        // Starts false, so the first click switches to mode 53 and the next one back to 16.
        toggled = !toggled;
        if (toggled) {
            liveActivity.setDisplayEnum(53);
        } else {
            liveActivity.getLiveInput().getInputView().resetBroadcastSelection();
            liveActivity.setDisplayEnum(16);
        }
    }

    public void handleLiveEvent(int eventType, int eventCode, Object o, long whisperId) {
        // In a game room the tab is hidden for every event and nothing else runs.
        if (liveActivity.isGame()) {
            getView2().onTabSelected(View.GONE);
            return;
        }
        switch (eventType) {
            // Event type 3 always hides and resets the panel; type 2 is dispatched on its code,
            // and other types are ignored.
            case 3:
                getView2().setBroadcastVisible(false);
                getView2().resetBroadcast();
                break;
            case 2:
                // Codes 53 and 16 are the display modes that onClick sets; codes not listed here
                // leave the view unchanged.
                switch (eventCode) {
                    case 5:
                    case 22:
                    case 39:
                        getView2().setBroadcastVisible(false);
                        getView2().resetBroadcast();
                        break;
                    case 53:
                        getView2().onTabSelected(View.VISIBLE);
                        break;
                    case 17:
                    case 19:
                        getView2().setBroadcastVisible(false);
                        getView2().setBroadcastVisible(false);
                        getView2().resetBroadcast();
                        break;
                    case 11:
                    case 13:
                    case 14:
                    case 15:
                    case 20:
                        getView2().setBroadcastVisible(false);
                        getView2().onTabSelected(View.GONE);
                        break;
                    case 12:
                    case 16:
                        getView2().setBroadcastVisible(false);
                        getView2().onTabSelected(View.VISIBLE);
                        break;
                }
                break;
        }
    }
}

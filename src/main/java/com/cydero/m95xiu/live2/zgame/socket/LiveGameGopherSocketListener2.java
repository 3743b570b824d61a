/*
 * Routes raw socket events for the gopher game: codes -27, -26 and -25 are handled here and every
 * other code goes to the base listener. Chat messages are wrapped and appended through the base
 * viewModel, hit results first set the current user's coin balance and then reach the gopher view,
 * and init results go to the view unchanged. The view is looked up only once, in the constructor,
 * so if checkRoomInstance returned null, hit and init events are dropped for this listener's whole
 * life.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.zgame.model.LiveGameGopherModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGopher;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameGopherViewModel;

import org.json.JSONObject;

public class LiveGameGopherSocketListener2 extends LiveGameBaseSocketListener2 {
    private LiveGameGopherViewModel gopherViewModel;
    private ILiveGameGopher gopherView;
    private LiveGameGopherModel gopherModel;

    public LiveGameGopherSocketListener2(LiveGameGopherViewModel viewModel) {
        super(viewModel);
        gopherViewModel = viewModel;
        // Read only here; onRawEvent never looks the view up again.
        gopherView = gopherViewModel.checkRoomInstance();
        gopherModel = gopherViewModel.loadAnchorImage();
    }

    @Override
    public void onRawEvent(int action, int msgType, Object msgObj) {
        switch (action) {
            // chat message
            case -27:
                if (msgObj != null)
                    viewModel.addChatMessage(new ChatAdapterBean(action, msgObj));
                break;

            // gopher hit result
            case -26:
                if (msgObj != null) {
                    if (gopherView != null) {
                        // The payload must be a JSONObject; any other non-null type throws
                        // ClassCastException here.
                        JSONObject error = (JSONObject) msgObj;
                        JSONObject body = error.optJSONObject("body");
                        if (body != null) {
                            JSONObject msg = body.optJSONObject("msg");
                            if (msg != null) {
                                // org.json's optInt returns 0 when gold_now is absent, so a msg
                                // object without that key sets the balance to 0, while a missing
                                // body or msg leaves the balance unchanged.
                                AppUser.getInstance().getUser().setuCoin(msg.optInt("gold_now"));
                            }
                        }
                        // Reached whether or not body and msg were present, and always with the
                        // whole JSON object.
                        gopherView.gopherHit(error);
                    }
                }
                break;

            // gopher init result
            case -25:
                if (msgObj != null) {
                    if (gopherView != null)
                        gopherView.gopherInit((JSONObject) msgObj);
                }
                break;
            default:
                super.onRawEvent(action, msgType, msgObj);
                break;
        }
    }
}

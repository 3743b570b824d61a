/*
 * Extends LiveSocketListener for the playing room and picks off two raw event codes before the
 * parent sees them. Code 85 carries a WSAnchorCarouse, which is logged and passed to the view
 * model's onAnchorCarousel. Code 80 carries a WSTalentRoomList, which goes straight to the room's
 * updateTalentRoomList. The constructor caches the view model, its playing model and its room, so
 * all three must be available when the listener is built.
 */
package com.cydero.m95xiu.live2.socket;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.data.WSAnchorCarouse;
import com.cydero.m95xiu.live2.data.WSTalentRoomList;
import com.cydero.m95xiu.live2.model.LivePlayingModel;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;

public class LivePlayingSocketListener extends LiveSocketListener {

    private ILivePlayingRoom room;
    private LivePlayingViewModel playingViewModel;
    private LivePlayingModel model;

    public LivePlayingSocketListener(LivePlayingViewModel viewModel) {
        super(viewModel);
        playingViewModel = viewModel;
        model = viewModel.getPlayingModel();
        // This throws at construction if the view model's room is not an ILivePlayingRoom.
        room = playingViewModel.getRoom();
    }

    @Override
    public void onRawEvent(int code, int channel, Object obj) {
        // The cast of obj depends on the code, so a payload whose type does not match its code
        // throws ClassCastException here.
        switch (code) {
            case 85: // anchor carousel
                WSAnchorCarouse wsAnchorCarouse = (WSAnchorCarouse) obj;
                XiuLog.info("talent111","==============> LiveSoketListener WEB_SOCK_LIVE_ANCHOR_CAROUSE obj: " + wsAnchorCarouse.getJson());
                playingViewModel.onAnchorCarousel(wsAnchorCarouse);
                break;
            case 80: // talent room list
                room.updateTalentRoomList((WSTalentRoomList) obj);
                break;
            default:
                // Every other code, and every code the parent also knows apart from 85 and 80,
                // keeps the parent's handling.
                super.onRawEvent(code, channel, obj);
                break;
        }
    }
}

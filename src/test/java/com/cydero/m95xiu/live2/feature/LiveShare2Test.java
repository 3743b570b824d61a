package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * L12: the room shared from its share button to WeChat; when WeChat reports the share done, the room
 * is liked (thumbupMessage, type 4) and the others in it hear it (msgType 56).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveShare2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void sharedRoomIsLikedForOthers() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        ChatPeer other = ChatPeer.enter(100001, 100011);
        View button = room.findViewById(R.id.btn_share);
        assertEquals(View.VISIBLE, button.getVisibility());
        LiveRoomHost.tap(button);
        DialogFragment share = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("shareDialog");
        assertNotNull(share);
        assertTrue(share.getDialog().isShowing());
        // QQ, QQ空间, 微信好友, 微信朋友圈: WeChat friends, tapped as drawn
        View wechat = AppHost.shown(share.getDialog().getWindow().getDecorView(), "微信好友");
        assertNotNull(wechat);
        int before = OnekeyShare.SHARED.size();
        int lines = LiveRoomHost.chatLines(room).size();
        AppHost.tap(wechat);
        // the share stand-in takes the share and reports it done to the app's listener
        assertTrue(waitFor(() -> OnekeyShare.SHARED.size() > before, 8000));
        assertEquals(Wechat.NAME, OnekeyShare.SHARED.get(before).get("platform"));
        // the room likes itself: its own chat draws the thumbs-up line
        assertTrue(waitFor(() -> LiveRoomHost.chatLines(room).size() > lines, 8000));
        assertTrue(waitFor(() -> other.heard(56, "\"mUid\":100010"), 8000));
        other.leave();
    }
}

package com.cydero.m95xiu.live2.feature;

import static com.cydero.m95xiu.live2.view.LiveRoomHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.view.ChatPeer;
import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;

import host.AppHost;
import host.AppTest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/** L12: the audience panel's seats row (GrabSeatV2 list); an empty seat tapped is taken for seat_price coins. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LiveSeat2Test extends AppTest {

    @After
    public void leaveRoom() {
        LiveRoomHost.close();
    }

    @Test
    public void emptySeatTakenShowsUserAndCostsSeatPrice() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        long before = LiveRoomHost.coins(100010);
        LiveRoomHost.tap(room.findViewById(R.id.btn_audience));
        // the seats row of the list: four empty seats
        assertTrue(waitFor(() -> LiveRoomHost.find(room, "Live fans ranking item empty") != null, 8000));
        LiveRoomHost.tap(LiveRoomHost.find(room, "Live fans ranking item empty"));

        assertTrue(waitFor(() -> LiveRoomHost.find(room, "测试土豪") != null && LiveRoomHost.find(room, "200金币") != null, 8000));
        assertEquals(before - 100, LiveRoomHost.coins(100010));
        List<?> seats = (List<?>) server.Server.store().find("rooms", "rid", 100001L).get("seats");
        assertEquals(100010L, ((Number) ((Map<?, ?>) seats.get(0)).get("uid")).longValue());

        // 老王 takes the held seat (100 paid + 100): the room goes on, its seat shows him at the next price
        ChatPeer wang = ChatPeer.enter(100001, 100012);
        wang.request("GrabSeatV2", new JSONObject().put("type", "2").put("number", "1"));
        assertTrue(waitFor(() -> LiveRoomHost.find(room, "老王") != null && LiveRoomHost.find(room, "300金币") != null, 8000));
        assertEquals(100012L, ((Number) ((Map<?, ?>) seats.get(0)).get("uid")).longValue());
        // the list's title tapped closes it: the room's layer, which it hid, shows the chair animation of his grab
        AppHost.tap(room.findViewById(R.id.tv_dialog_title));
        assertTrue(waitFor(() -> room.findViewById(R.id.iv_chair_bg) != null && AppHost.drawn(room.findViewById(R.id.iv_chair_bg)), 8000));
        wang.leave();
    }

}

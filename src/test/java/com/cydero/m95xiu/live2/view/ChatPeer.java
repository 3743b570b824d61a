package com.cydero.m95xiu.live2.view;

import com.netease.pomelo.DataCallBack;
import com.netease.pomelo.DataEvent;
import com.netease.pomelo.DataListener;
import com.netease.pomelo.PomeloClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Another viewer's phone in the same room: the pomelo client the app is built on, entered at the
 * server stand-in's chat server (as a guest, or as a user whose session the store holds). It keeps
 * every push it hears.
 */
public final class ChatPeer {

    private static final String[] ROUTES = {"onChat", "onWelcome", "onSendGift", "onAudienceList", "onKicking",
            "onNoTalking", "onFreeTalking", "onSetGuard", "onLeave", "onthumbup", "onBroadcast", "onSystemBroadcast",
            "onHeadlinesTop", "disconnect"};

    public final List<JSONObject> heard = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final PomeloClient client;

    private ChatPeer() {
        client = new PomeloClient("localhost", server.Server.chatPort());
    }

    /** Enters room rid as uid (0: a guest); a user gets a session row in the store, as a login makes. */
    public static ChatPeer enter(long rid, long uid) throws Exception {
        String sid = "";
        if (uid != 0) {
            sid = "peer-session-" + uid;
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("session_id", sid);
            s.put("uid", uid);
            s.put("time", System.currentTimeMillis() / 1000);
            server.Server.store().insert("sessions", s);
        }
        ChatPeer peer = new ChatPeer();
        for (String route : ROUTES) {
            peer.client.a(route, new DataListener() {
                @Override
                public void a(DataEvent e) {
                    try {
                        peer.heard.add(e.a() == null ? new JSONObject().put("route", route) : e.a());
                    } catch (org.json.JSONException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            });
        }
        peer.client.e();
        final Object[] reply = new Object[1];
        peer.client.a("sioconnector.entryHandler.enter", new JSONObject().put("sid", sid).put("rid", rid).put("userid", uid),
                new DataCallBack() {
                    @Override
                    public void a(JSONObject data) {
                        reply[0] = data;
                    }
                });
        for (int i = 0; i < 100 && reply[0] == null; i++) {
            Thread.sleep(50);
        }
        if (reply[0] == null) {
            throw new IllegalStateException("peer not entered");
        }
        return peer;
    }

    /** A request on the room's chat handler, e.g. send {content}. */
    public void request(String event, JSONObject body) {
        client.a("chat.chatHandler." + event, body, new DataCallBack() {
            @Override
            public void a(JSONObject data) {
                heard.add(data);
            }
        });
    }

    /** Whether a push of that msgType has been heard whose text holds the given piece. */
    public boolean heard(int msgType, String piece) {
        synchronized (heard) {
            for (JSONObject j : heard) {
                JSONObject body = j.optJSONObject("body");
                if (body != null && body.optInt("msgType", -1) == msgType && body.toString().contains(piece)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void leave() {
        client.a();
    }
}

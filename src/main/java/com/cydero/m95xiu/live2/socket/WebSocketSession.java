/*
 * Turns live-room actions into named socket events. Each sender checks isReady, builds a small
 * JSON body, and hands it to sendEvent, which puts the session's route in front of the event name
 * and goes through sendToServer. Many ids and counts are sent as decimal strings, so giftId 12
 * goes out as "12". sendToServer both schedules a background send on this Chunk and returns the
 * result of a direct send. onTimeout tears the session down: it drops the socket reference,
 * releases the chunk, and releases the message handler of the manager given through bindManager.
 */
package com.cydero.m95xiu.live2.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunkStatus;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.socket.ILiveSocket;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.FightDragonBetBean;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketSession extends Chunk implements ISession {
    /**
     * Fixed prefix that sendEvent joins in front of every event name. It is set once in the
     * constructor, so one session only ever sends on one route.
     */
    private final String route;
    /**
     * Set by the constructor and set to null by onTimeout. Every sender that checks isReady sends
     * nothing after that, because isReady treats null as not ready.
     */
    protected ILiveSocket liveSocket;
    /**
     * Set only through bindManager. onTimeout reads it to release the manager's message handler
     * and skips that step while it is null.
     */
    private WebSocketManager socketManager;

    public WebSocketSession(ILiveSocket liveSocket, String route) {
        this.liveSocket = liveSocket;
        this.route = route;
    }

    @Override
    public boolean isReady() {
        // Both parts are needed. A null socket counts as not ready, so the senders below need no
        // null check of their own.
        return liveSocket != null && liveSocket.isConnected();
    }

    @Override
    public boolean isClosed() {
        return liveSocket != null && liveSocket.isAlive2();
    }

    // 关注 逻辑
    @Override
    public void setStates(boolean isFollow, boolean isLoveFans) {
        // Booleans go out as 1 or 0. For example, following without being a love fan sends
        // love_type 1 and fans_type 0.
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("love_type", isFollow ? 1 : 0);
                object.put("fans_type", isLoveFans ? 1 : 0);
                this.sendEvent(".userstatisc", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean checkParams(String uid, String content, String name) {
        // The first argument is stored under content, the second under uid and the third under
        // target. LivePublicEnterStatus passes the filtered text, then the receiver uid string,
        // then "*". This is the only sender here that returns the send result: false when not
        // ready or when building the JSON throws, otherwise whatever sendEvent reports.
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("content", uid);
                object.put("target", name);
                object.put("uid", content);
                return this.sendEvent(".send", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void sendText(String kuid) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("kuid", kuid);
                this.sendEvent(".kicking", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 禁言
    @Override
    public void onNotice(String guid) {
        // Sends the same guid body as onTextReceived; the two differ only in the event name.
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("guid", guid);
                this.sendEvent(".NoTalking", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 解除禁言
    @Override
    public void onTextReceived(String guid) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("guid", guid);
                this.sendEvent(".FreeTalking", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleMessageFlagged(int giftId, int count, String usession, int uid, boolean isShort) {
        // The log line runs before the ready check, so it appears even when nothing is sent.
        XiuLog.info("bqt", "++++++送礼物");
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                // Ids and counts become decimal strings, so giftId 12 and count 10 become "12" and
                // "10", while is_shortcut stays a number, 1 or 0.
                object.put("gift_id", "" + giftId);
                object.put("acount", "" + count);
                object.put("session_id", usession);
                object.put("touid", "" + uid);
                object.put("is_shortcut", isShort ? 1 : 0);
                this.sendEvent(".sendGiftMixV2", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleMessage2(int giftId, int count, String usession, int uid) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("isweb", 0);
                object.put("gift_id", "" + giftId);
                object.put("acount", "" + count);
                object.put("session_id", usession);
                object.put("touid", "" + uid);
                // Integer division drops the milliseconds. For example, 12345 ms becomes 12
                // seconds.
                object.put("client_time", System.currentTimeMillis() / 1000);
                this.sendEvent(".sendBackpackGiftMix", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCodeChanged(int countNumber) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("acount", "" + countNumber);
                // Here isweb is the string "0", while the backpack and red-packet events send the
                // number 0.
                object.put("isweb", "0");
                this.sendEvent(".sendFreeGiftMix", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void resetSession() {
        // Empty-body requests like this one are identified only by their event name.
        if (isReady()) {
            this.sendEvent(".linkmicList", new JSONObject());
        }
    }

    @Override
    public void startLoop() {
        if (isReady()) {
            this.sendEvent(".guardManagerLovefansList", new JSONObject());
        }
    }

    @Override
    public void stopLoop() {
        if (isReady()) {
            this.sendEvent(".onlineList", new JSONObject());
        }
    }

    @Override
    public void setCodeFlag(int number, boolean tapDis) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("uid", "" + number);
                // When tapDis is false the key is left out entirely rather than sent as 0.
                if (tapDis) {
                    object.put("faceu_status", 1);
                }
                this.sendEvent(".checkUserStatusMix", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onIndexChanged(int heartnumber) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("heart", "" + heartnumber);
                this.sendEvent(".freeGiftTime", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataString(String cdnUrl) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                // Shares the ".BroadcastGoldV2" event with onCountChanged; this one fills content
                // with a string, that one fills content_index with an int.
                object.put("content", cdnUrl);
                this.sendEvent(".BroadcastGoldV2", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCountChanged(int extraParamsPrefix) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("content_index", extraParamsPrefix);
                this.sendEvent(".BroadcastGoldV2", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleCode(int code, int reason) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "" + code);
                object.put("number", "" + reason);
                this.sendEvent(".GrabSeatV2", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorCode(int number) {
        if (isReady()) {
            try {
                JSONObject object = new JSONObject();
                object.put("uid", "" + number);
                this.sendEvent(".setGuard", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setReadyState(int number) {
        if (isReady()) {
            try {
                JSONObject object = new JSONObject();
                object.put("uid", "" + number);
                this.sendEvent(".unsetGuard", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendRoutePayload(String swid, String giftId) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                // The session id is read from the current AppUser record at send time rather than
                // passed in by the caller.
                object.put("session_id", AppUser.getInstance().getUser().getuSessionId());
                object.put("isweb", 0);
                object.put("redid", swid);
                object.put("gift_id", giftId);
                XiuLog.info("auto_red", "++++++抢红包socket："+ object);
                this.sendEvent(".rodRed", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRoomEnter() {
        if (isReady()) {
            this.sendEvent(".refreshUserinfo", new JSONObject());
        }
    }

    @Override
    public void onRoomLeave() {
        // Besides the socket check, this one also needs a logged-in user.
        if (isReady() && AppUser.getInstance().isLoggedIn()) {
            this.sendEvent(".updateBackpackGift", new JSONObject());
        }
    }

    @Override
    public void onReconnect() {
        if (isReady()) {
            this.sendEvent(".getTopThree", new JSONObject());
        }
    }

    @Override
    public void onClose() {
        if (isReady()) {
            try {
                JSONObject object = new JSONObject();
                object.put("game", 4);
                object.put("client", 2);
                this.sendEvent(".gameSwitch", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        if (isReady()) {
            this.sendEvent(".getRandomAnchorsMix", new JSONObject());
        }
    }

    public boolean sendEvent(String event, JSONObject params) {
        // Joins route and event by plain concatenation. onFightDragonBet shows the shape:
        // "chat.dragonHandler" plus ".gameRequest" gives "chat.dragonHandler.gameRequest".
        return sendToServer(this.route, event, params);
    }

    public boolean sendToServer(String what, String event, final JSONObject params) {
        // Gives up only when both parts are empty. If one part is empty, the other alone becomes
        // the full route.
        if (TextUtils.isEmpty(what) && TextUtils.isEmpty(event)) {
            return false;
        }
        // The background step checks the chunk status and isReady again when it runs, because the
        // socket may have been dropped after scheduling. Exceptions from sendMessage are printed
        // and swallowed.
        runInBackground(new Run() {
            @Override
            public void execute(IChunkStatus artery) {
                if (artery != null && artery.isAlive() && isReady()) {
                    try {
                        XiuLog.info("pomeloTag", "send to server-->" + params + "---------route----" + event);
                        liveSocket.sendMessage(what + event, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The return value comes from this direct call with its option flag set to true, not from
        // the background send. It is false whenever the socket is null.
        return liveSocket != null && liveSocket.sendMessageWithOption(what + event, params, true);
    }

    @Override
    public void onGroupChanged(int type) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("egg_type", type);
                object.put("session_id", AppUser.getInstance().getUser().getuSessionId());
                this.sendEvent(".smashingEggs", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHeartbeat(int status) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("status", status);
                this.sendEvent(".headlinesTop", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAnchorPk() {
        if (isReady()) {
            this.sendEvent(".anchorPk", new JSONObject());
        }
    }

    @Override
    public void onSplitScreen() {
        if (isReady()) {
            this.sendEvent(".getSplitScreenPkData", new JSONObject());
        }
    }

    @Override
    public void onIdChanged(int number) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("session_id", AppUser.getInstance().getUser().getuSessionId());
                // The guard length in months is sent as a string, so 3 becomes "3".
                object.put("month", "" + number);
                this.sendEvent(".buyGuardV2", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setActive(boolean myToolsChanged) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            // klive_mode is added only when the flag is true. The event is still sent, with an
            // empty body, if the put throws.
            if (myToolsChanged) {
                try {
                    object.put("klive_mode", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.sendEvent(".getAnchorCdnMix", object);
        }
    }

    @Override
    public void onStop() {
        if (isReady()) {
            this.sendEvent(".getUsertoolValue", new JSONObject());
        }
    }

    @Override
    public void onTimeout() {
        if (liveSocket != null) {
            liveSocket.connect();
            liveSocket = null;
        }
        // After the socket reference is dropped, this Chunk is released. The bound manager's
        // handler is then released and the manager's field cleared; the null check above treats a
        // cleared field as already done.
        this.release();
        if (socketManager != null && socketManager.messageHandler != null) {
            socketManager.messageHandler.release();
            socketManager.messageHandler = null;
        }
    }

    @Override
    public void bindManager(WebSocketManager socketManager) {
        // Must run before onTimeout for the manager's message handler to be released there.
        this.socketManager = socketManager;
    }

    @Override
    public void onUpdate() {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("is_ninety", 1);
                object.put("list_type", 1);
                this.sendEvent(".threeList", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendThumbUp(int level, int need) {
        XiuLog.info("bqt", "++++++点赞");
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "" + level);
                // share_type is sent only for level 4. sendThumbUp(4, 2) sends type "4" with
                // share_type 2, while sendThumbUp(1, 2) sends only type "1".
                if (level == 4) {
                    object.put("share_type", need);
                }
                this.sendEvent(".thumbupMessage", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLevelChanged(int params) {
        // Always uses level 4, so the argument always goes out as share_type.
        sendThumbUp(4, params);
    }

    @Override
    public void onRefresh() {
        if (isReady()) {
            this.sendEvent(".onlineGoldPhone", new JSONObject());
        }
    }

    @Override
    public void onFightDragonBet(FightDragonBetBean dragonBetBean) {
        // Skips isReady and the session route and uses a fixed route instead; a null bean sends
        // nothing. sendToServer still needs a non-null socket for its direct send, and the
        // background step still checks isReady.
        if (null != dragonBetBean) {
            sendToServer("chat.dragonHandler", ".gameRequest", dragonBetBean.createJsonParams());
        }
    }

    @Override
    public void onWarning() {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                this.sendEvent(".getGuardinfo", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onKindChanged(int params) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                // The tool id is sent as a string, so 5 becomes "5".
                object.put("tool_id", "" + params);
                this.sendEvent(".sendSplitScreenPkTool", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEventData(int status, Object params) {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", status);
                // passth is included only when ObjectUtils.isEmpty is false. A null or empty
                // string leaves it out.
                if (!ObjectUtils.isEmpty(params)) {
                    object.put("passth", params);
                }
                this.sendEvent(".setSplitScreenPkGame", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onExit() {
        if (isReady()) {
            JSONObject object = new JSONObject();
            try {
                // Sent with an empty body; the try here never sees a JSON put.
                this.sendEvent(".getBroadcastList", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

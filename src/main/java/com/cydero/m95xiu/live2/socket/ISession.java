/*
 * Declares the operations that a live-room socket session offers to its callers. They cover
 * sending gift, route, text and event data, changing ready, active and follow state, and starting
 * or stopping a loop. The interface also declares lifecycle and data callbacks for connection,
 * room and notice events. bindManager attaches a WebSocketManager, and isClosed and isReady let
 * callers check state before they send. The declarations carry no behaviour, so each
 * implementation decides what every call does.
 */
package com.cydero.m95xiu.live2.socket;

import com.cydero.m95xiu.live2.bean.FightDragonBetBean;

public interface ISession {
    void handleCode(int type, int number);

    void handleMessage2(int giftId, int count, String sessionId, int toUid);

    void handleMessageFlagged(int giftId, int count, String sessionId, int toUid, boolean isShortcut);

    void setCodeFlag(int uid, boolean faceuStatus);

    void onFightDragonBet(FightDragonBetBean fightDragonBetBean);

    /**
     * Links the session to the WebSocketManager that drives it.
     */
    void bindManager(WebSocketManager webSocketManager);

    boolean checkParams(String content, String uid, String target);

    void onClose();

    void onCodeChanged(int i);

    void onCountChanged(int i);

    void onDataString(String content);

    void onErrorCode(int i);

    void onEventData(int i, Object obj);

    void onExit();

    void onGroupChanged(int i);

    void onHeartbeat(int i);

    void onIdChanged(int i);

    void onIndexChanged(int i);

    void onKindChanged(int i);

    void onLevelChanged(int i);

    void onNotice(String guid);

    void onPause();

    void onReconnect();

    void onRefresh();

    void onRoomEnter();

    void onRoomLeave();

    void onStop();

    void onTextReceived(String guid);

    void onTimeout();

    void onUpdate();

    void onWarning();

    void onAnchorPk();

    void onSplitScreen();

    boolean isClosed();

    boolean isReady();

    void resetSession();

    void setActive(boolean isActive);

    /**
     * Takes both the route and the payload as plain strings, not as a JSON object.
     */
    void sendRoutePayload(String route, String payload);

    void sendText(String kuid);

    void setReadyState(int i);

    void setStates(boolean isFollow, boolean isLoveFans);

    void startLoop();

    void stopLoop();
}

package com.cydero.m95xiu.live2.socket;

import com.cydero.m95xiu.live2.bean.FightDragonBetBean;

/**
 * Contract for one live-room socket session. A session is built by
 * ISocketSessionProvider.createSession and attached to its WebSocketManager through bindManager.
 */
public interface ISession {
    void handleCode(int i, int i2);

    void handleMessage2(int i, int i2, String str, int i3);

    void handleMessageFlagged(int i, int i2, String str, int i3, boolean z);

    void setCodeFlag(int i, boolean z);

    void onFightDragonBet(FightDragonBetBean fightDragonBetBean);

    void bindManager(WebSocketManager webSocketManager);

    boolean checkParams(String str, String str2, String str3);

    void onClose();

    void onCodeChanged(int i);

    void onCountChanged(int i);

    void onDataString(String str);

    void onErrorCode(int i);

    void onEventData(int i, Object obj);

    void onExit();

    void onGroupChanged(int i);

    void onHeartbeat(int i);

    void onIdChanged(int i);

    void onIndexChanged(int i);

    void onKindChanged(int i);

    void onLevelChanged(int i);

    void onNotice(String str);

    void onPause();

    void onReconnect();

    void onRefresh();

    void onRoomEnter();

    void onRoomLeave();

    void onStop();

    void onTextReceived(String str);

    void onTimeout();

    void onUpdate();

    void onWarning();

    void onAnchorPk();

    void onSplitScreen();

    boolean isClosed();

    /**
     * LivePlayingWebSocketSession sends its talent-room request only while this returns true.
     */
    boolean isReady();

    void resetSession();

    void setActive(boolean isActive);

    /**
     * The route and its payload are passed as two separate strings.
     */
    void sendRoutePayload(String route, String payload);

    void sendText(String str);

    void setReadyState(int i);

    void setStates(boolean z, boolean z2);

    void startLoop();

    void stopLoop();
}

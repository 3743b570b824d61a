/*
 * Holds one live room's id and type, owns the WebSocketManager built for it and the ISession that
 * manager provides, and forwards every ISession call to that session. connect builds a manager
 * only when no ready session exists, reconnect closes the current manager and connects again, and
 * disconnect or close release both and record a state code. The available flag gates connect and
 * reconnect: once it is cleared, the next attempt closes the connection and fails. The message
 * listener is handed to the manager when the manager is created, so setMessageListener must be
 * called before connect for it to take effect.
 */
package com.cydero.m95xiu.live2.model;

import android.text.TextUtils;

import com.cydero.library.dobyfunction.base.BaseModel;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.FightDragonBetBean;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;

public class LiveModel extends BaseModel implements ISession {
  /**
   * Numeric state code: 0 after construction, 3 while reconnecting, 2 after close, otherwise
   * whatever disconnect or setState was given.
   */
  protected int state;
  protected boolean available = true; // 标识是否可用 如果不可用则重置socket连接
  protected String roomId;
  protected int liveType;

  protected WebSocketManager socketManager; // 连接socket
  protected ISession session; // 封装处理socket消息
  protected WebSocketManager.OnWebSocketMessageListener messageListener; // socket消息监听

  public LiveModel(String roomId, int liveType) {
    this.state = 0;
    this.roomId = roomId;
    this.liveType = liveType;
  }

  /**
   * Returns false only when unavailable. A session that is not ready is first sent onTimeout and
   * dropped, then a fresh manager is created through createSocketManager, which subclasses can
   * override to change its parameters. A ready session is left in place.
   */
  public boolean connect() {
    if (!ensureAvailable()) return false;
    if (!isReady()) {
      if (session != null) {
        session.onTimeout();
        session = null;
      }
      socketManager = createSocketManager();
      session = socketManager.getSession();
    }
    return true;
  }

  /**
   * Reads the current user's session id and uid from AppUser at call time, so each new connection
   * uses the user signed in at that moment.
   */
  protected WebSocketManager createSocketManager() {
    return WebSocketFactory.createManager(AppUser.getInstance().getUser().getuSessionId(), "" + AppUser.getInstance().getUser().getuId(),
      roomId, liveType, messageListener);
  }

  public void resetLiveType(){
    liveType=0;
  }

  public void setLiveType(int liveType) {
    this.liveType = liveType;
  }

  /**
   * Acts only when the session does not report closed, which includes having no session at all. It
   * closes the old manager and calls connect while the old session is still assigned, so connect's
   * readiness check decides whether a new manager is built. Returns false only when unavailable.
   */
  public boolean reconnect() {
    if (!ensureAvailable()) return false;
    if (!isClosed()) {
      if (socketManager != null) {
        socketManager.close();
        socketManager = null;
      }
      state = 3;
      connect();
    }
    return true;
  }

  /**
   * Releases the manager and the session without notifying the session, then records the given
   * state code.
   */
  public void disconnect(int state) {
    if (socketManager != null) socketManager.close();
    socketManager = null;
    session = null;
    this.state = state;
  }

  public void close() {
    disconnect(2);
  }

  @Override public boolean isReady() {
    return session != null && session.isReady();
  }

  @Override public boolean isClosed() {
    return session != null && session.isClosed();
  }

  public void setMessageListener(WebSocketManager.OnWebSocketMessageListener listener) {
    messageListener = listener;
  }

  /**
   * close() does not reset available, so whenever close runs here the method returns false.
   */
  protected boolean ensureAvailable() {
    if (!available) close();
    return isAvailable();
  }

  /**
   * This and the other ISession overrides below pass the call to the current session and do
   * nothing when none is held; checkParams returns false in that case.
   */
  @Override public void setStates(boolean isFollow, boolean isLoveFans) {
    if (session != null) session.setStates(isFollow, isLoveFans);
  }

  @Override public boolean checkParams(String content, String uid, String target) {
    return session != null && session.checkParams(content, uid, target);
  }

  @Override public void sendText(String kuid) {
    if (session != null) session.sendText(kuid);
  }

  @Override public void onNotice(String guid) {
    if (session != null) session.onNotice(guid);
  }

  @Override public void onTextReceived(String guid) {
    if (session != null) session.onTextReceived(guid);
  }

  @Override
  public void handleMessageFlagged(int giftId, int count, String sessionId, int toUid, boolean isShortcut) {
    if (session != null) session.handleMessageFlagged(giftId, count, sessionId, toUid, isShortcut);
  }

  @Override public void handleMessage2(int giftId, int count, String sessionId, int toUid) {
    if (session != null) session.handleMessage2(giftId, count, sessionId, toUid);
  }

  @Override public void onCodeChanged(int i) {
    if (session != null) session.onCodeChanged(i);
  }

  @Override public void resetSession() {
    if (session != null) session.resetSession();
  }

  @Override public void startLoop() {
    if (session != null) session.startLoop();
  }

  @Override public void stopLoop() {
    if (session != null) session.stopLoop();
  }

  @Override public void setCodeFlag(int uid, boolean faceuStatus) {
    if (session != null) session.setCodeFlag(uid, faceuStatus);
  }

  @Override public void onIndexChanged(int i) {
    if (session != null) session.onIndexChanged(i);
  }

  @Override public void onDataString(String content) {
    if (session != null) session.onDataString(content);
  }

  @Override public void onCountChanged(int i) {
    if (session != null) session.onCountChanged(i);
  }

  @Override public void handleCode(int type, int number) {
    if (session != null) session.handleCode(type, number);
  }

  @Override public void onErrorCode(int i) {
    if (session != null) session.onErrorCode(i);
  }

  @Override public void setReadyState(int readyState) {
    if (session != null) session.setReadyState(readyState);
  }

  @Override public void sendRoutePayload(String d, String t) {
    if (session != null) session.sendRoutePayload(d, t);
  }

  @Override public void onRoomEnter() {
    if (session != null) session.onRoomEnter();
  }

  @Override public void onRoomLeave() {
    if (session != null) session.onRoomLeave();
  }

  @Override public void onReconnect() {
    if (session != null) session.onReconnect();
  }

  @Override public void onClose() {
    if (session != null) session.onClose();
  }

  @Override public void onPause() {
    if (session != null) session.onPause();
  }

  @Override public void onGroupChanged(int code) {
    if (session != null) session.onGroupChanged(code);
  }

  @Override public void onHeartbeat(int heartbeatCount) {
    if (session != null) session.onHeartbeat(heartbeatCount);
  }

  @Override public void onIdChanged(int id) {
    if (session != null) session.onIdChanged(id);
  }

  @Override public void setActive(boolean active) {
    if (session != null) session.setActive(active);
  }

  @Override public void onStop() {
    if (session != null) session.onStop();
  }

  @Override public void onTimeout() {
    if (session != null) session.onTimeout();
  }

  @Override public void bindManager(WebSocketManager manager) {
    if (session != null) session.bindManager(manager);
  }

  @Override public void onUpdate() {
    if (session != null) session.onUpdate();
  }

  @Override public void onRefresh() {
    if (session != null) session.onRefresh();
  }

  @Override public void onLevelChanged(int level) {
    if (session != null) session.onLevelChanged(level);
  }

  @Override public void onFightDragonBet(FightDragonBetBean bean) {
    if (session != null) session.onFightDragonBet(bean);
  }

  @Override public void onWarning() {
    if (session != null) session.onWarning();
  }

  @Override public void onKindChanged(int k) {
    if (session != null) session.onKindChanged(k);
  }

  @Override public void onEventData(int eventDataType, Object data) {
    if (session != null) session.onEventData(eventDataType, data);
  }

  @Override public void onExit() {
    if (session != null) session.onExit();
  }

  @Override public void onAnchorPk() {
    if (session != null) session.onAnchorPk();
  }

  @Override public void onSplitScreen() {
    if (session != null) session.onSplitScreen();
  }

  /**
   * Null or empty ids never match; any other id is compared as an exact string with the stored
   * one.
   */
  public boolean matchesRoomId(String roomId) {
    if (!TextUtils.isEmpty(roomId)) return roomId.equals(this.roomId);
    return false;
  }

  /**
   * Compares the decimal text of the number, so 1005 matches "1005" but not "01005".
   */
  public boolean matchesRoomId(int roomId) {
    return matchesRoomId("" + roomId);
  }

  public void setState(int state) {
    this.state = state;
  }

  public boolean isAvailable() {
    return available;
  }

  public void setAvailable(boolean available) {
    this.available = available;
  }

  public String getRoomId() {
    return roomId;
  }
}

/*
 * Extends LiveModel for playing rooms: the socket manager is also built with playMode and
 * playSubMode, and the session that connect yields is kept typed as LivePlayingWebSocketSession
 * for stopPlaying.
 */
package com.cydero.m95xiu.live2.model;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.socket.LivePlayingWebSocketSession;
import com.cydero.m95xiu.live2.socket.WebSocketFactory;
import com.cydero.m95xiu.live2.socket.WebSocketManager;

public class LivePlayingModel extends LiveModel {
  protected int playMode;
  protected int playSubMode;
  protected LivePlayingWebSocketSession playingSession;

  public LivePlayingModel(String roomId, int liveType, int playMode, int playSubMode) {
    super(roomId, liveType);
    this.playMode = playMode;
    this.playSubMode = playSubMode;
  }

  @Override public boolean connect() {
    boolean reuslt = super.connect();
    // The cast expects the factory's manager to supply a LivePlayingWebSocketSession; when connect
    // fails the session is null, and so is playingSession.
    playingSession = ((LivePlayingWebSocketSession) session);
    return reuslt;
  }

  @Override protected WebSocketManager createSocketManager() {
    return WebSocketFactory.createManagerWithParams(
      AppUser.getInstance().getUser().getuSessionId(),
      "" + AppUser.getInstance().getUser().getuId(), roomId, liveType, playMode, playSubMode,
      messageListener);
  }

  /**
   * Asks the playing session for the talent room list, and does nothing before a successful
   * connect.
   */
  public void stopPlaying(){
    if(playingSession!=null){
      playingSession.requestTalentRoomList();
    }
  }

}

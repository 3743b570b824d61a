/*
 * Game-room model that forwards gold exchange, init, single bets and repeat bets to a game socket
 * session. Each call is guarded, so nothing is sent while no session is attached. Subclasses
 * create the socket manager, attach the session in connect(), and supply refreshAudience().
 */
package com.cydero.m95xiu.live2.zgame.model;

import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.zgame.socket.GameWebSocketSession;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LiveGameBaseModel extends LiveModel{
    /**
     * Null until a subclass's connect() stores the current session here; until then every
     * forwarding method does nothing and sendInit returns false.
     */
    protected GameWebSocketSession session2;

    public LiveGameBaseModel(String roomId) {
        // Every game model passes 0 as LiveModel's second constructor argument.
        super(roomId, 0);
    }

    public void requestGoldExchange(int exchange) {
        if(session2 != null) {
            session2.requestGoldExchange(exchange);
        }
    }

    public boolean sendInit(JSONObject json){
        if(session2 != null){
            return session2.sendInit(json);
        }
        return false;
    }

    /**
     * 投注
     * @param result 押注区域位置
     * @param score 单注押注的筹码额度
     */
    public void placeBet(int result,int score) {
        if(session2 != null) {
            session2.placeBet(result, score);
        }
    }

    public void repeatBet(JSONArray array,String identifierOrder) {
        if(session2 != null) {
            session2.repeatBet(array,identifierOrder);
        }
    }

    public abstract void refreshAudience();

}

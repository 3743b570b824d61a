/*
 * Socket session for the game rooms that turns bet, repeat-bet, gold-exchange, init, chat,
 * audience and top-5 requests into JSON messages sent with sendToServer. Each method first checks
 * isReady() and sends nothing otherwise. A JSONException while building a payload is printed and
 * the message is dropped. Subclasses override sendInit to use a different route, and the nested
 * provider creates this base kind of session.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import android.content.Context;

import com.welraro.android.sdk.socket.ILiveSocket;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.socket.ISocketSessionProvider;
import com.cydero.m95xiu.live2.socket.WebSocketSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameWebSocketSession extends WebSocketSession {

    /**
     * Holds the room identifier argument, not the handler name given to the superclass, and hides
     * any same-named superclass field; every request here passes this value as the first argument
     * to sendToServer.
     */
    protected final String handlerName;

    public GameWebSocketSession(ILiveSocket socket, String handlerName, String identifier) {
        super(socket, handlerName);
        this.handlerName = identifier;
    }

    public void requestGoldExchange(int cost) {
        if(isReady()){
            JSONObject json = new JSONObject();
            try {
                json.put("exchange", cost);
                json.put("type", 1);
                json.put("client_side", "2");
                // Sends the amount with a fixed type 1 and client_side "2"; no send result reaches
                // the caller.
                sendToServer(handlerName, ".reqSocreGoldExchage", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送公聊消息
     * @param content 消息内容
     * @param uid useId
     * @param target 目标
     */
    @Override
    public boolean checkParams(String content, String uid, String target) {
        // Stays false unless the session is ready and sendToServer reports success; a
        // payload-building failure also leaves it false.
        boolean result = false;
        if(isReady()){
            JSONObject json = new JSONObject();
            try {
                json.put("content", content);
                json.put("target", target);
                json.put("uid", uid);
                result = sendToServer(handlerName, ".send", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void requestAudience(int type){
        if(isReady()) {
            // Type 1 asks for ".reqAudienceList" and type 2 for ".onlineList"; any other value
            // sends nothing.
            switch (type) {
                case 1:
                    sendToServer(handlerName, ".reqAudienceList", new JSONObject());
                    break;
                case 2:
                    sendToServer(handlerName, ".onlineList", new JSONObject());
                    break;
            }
        }
    }

    public boolean sendInit(JSONObject params){
        if(isReady()) {
            return sendToServer(handlerName, ".reqInit", params);
        }
        return false;
    }

    public void placeBet(int result,int score){
        if(isReady()) {
            JSONObject params = new JSONObject();
            try {
                params.put("result", result);
                params.put("score", score);
                params.put("client_side", "2");
                // The order id joins the area and the amount, e.g. result 3 and score 100 give
                // "3,100".
                params.put("identifierOrder", "" + result + "," + score);
                sendToServer(handlerName, ".reqBet", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public void repeatBet(JSONArray array,String identifierOrder){
        if(isReady()) {
            JSONObject params = new JSONObject();
            try {
                params.put("bet", array);
                params.put("client_side", "2");
                // Unlike placeBet, the order identifier comes from the caller unchanged.
                params.put("identifierOrder", identifierOrder);
                sendToServer(handlerName, ".reqRepeat", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestTop5() {
        if(isReady()){
            // No payload is sent; the cast gives null a static JSONObject type for the call.
            sendToServer(handlerName, ".reqTop5", (JSONObject)null);
        }
    }

    /**
     * Provider that creates plain GameWebSocketSession instances; its init does nothing.
     */
    public static class SocketSessionProvider implements ISocketSessionProvider{
        @Override
        public ISession createSession(ILiveSocket socket, String handlerName, String roomIdentifier) {
            return new GameWebSocketSession(socket, handlerName, roomIdentifier);
        }

        @Override
        public void init(Context context) {

        }

    }
}

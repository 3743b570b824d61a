/*
 * The static parse method turns a message shaped as {route, body: {cmd, msg: {content,
 * game_result}}} into flat fields, and returns null for a null message.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class GGPrizeResult {

    private String cmd;
    private String content;
    private int gameResult;
    private int contentCode;
    private String route;

    public static GGPrizeResult parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        GGPrizeResult result = new GGPrizeResult();
        JSONObject body = jsonObject.optJSONObject("body");
        result.cmd = body.optString("cmd","");
        JSONObject msg = body.optJSONObject("msg");
        result.content = msg.optString("content","");
        result.gameResult = msg.optInt("game_result",-1);
        // The same "content" key is read again as a number, so contentCode is -1 unless that value
        // is numeric.
        result.contentCode = msg.optInt("content",-1);
        result.route = jsonObject.optString("route","");
        return result;
    }

    public String getContent() {
        return content;
    }
}

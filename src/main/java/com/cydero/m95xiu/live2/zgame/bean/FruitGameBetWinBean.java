/*
 * Holds the outcome of one fruit game round read from a JSON object: the result, the winner
 * nickname text, the winner count, the round number and the total score. Each value is read once
 * in the constructor with optInt or optString, so a missing key leaves 0 or an empty string, and a
 * null object leaves every field at its Java default.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import org.json.JSONObject;

public class FruitGameBetWinBean {
    private int gameResult;
    private String nicknameList;
    private int winnersCounts;//中奖观众
    private int phase;//期数
    private int allScore;

    public FruitGameBetWinBean(JSONObject jsonObject) {
        if (jsonObject != null && !jsonObject.equals("{}")) {
            gameResult = jsonObject.optInt("game_result");
            nicknameList = jsonObject.optString("nicknameList");
            // The server key is spelled "winers_counts", which differs from the field name.
            winnersCounts = jsonObject.optInt("winers_counts");
            phase = jsonObject.optInt("phase");
            allScore = jsonObject.optInt("all_score");
        }
    }

    public int getGameResult() {
        return gameResult;
    }

    public String getNicknameList() {
        return nicknameList;
    }

    public int getWinnersCounts() {
        return winnersCounts;
    }

    public int getPhase() {
        return phase;
    }

    public int getAllScore() {
        return allScore;
    }

}

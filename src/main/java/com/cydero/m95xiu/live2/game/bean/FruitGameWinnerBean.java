/*
 * Reads score_now and win_score from a user JSON object; null or "{}" input leaves both at zero.
 */
package com.cydero.m95xiu.live2.game.bean;

import org.json.JSONObject;

public class FruitGameWinnerBean {
    private int scoreNow;
    private int winScore;

    public FruitGameWinnerBean(final JSONObject user) {
        if (user != null && !user.toString().equals("{}")) {
            this.scoreNow = user.optInt("score_now");
            this.winScore = user.optInt("win_score");
        }
    }
}

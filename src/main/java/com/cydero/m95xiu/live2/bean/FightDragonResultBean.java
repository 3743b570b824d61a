/*
 * Collects the outcome of one round from a result JSONObject: result, state, current gold, game
 * result, score times and total, gift id and count, and gold. A separate extra object is carried
 * alongside.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

public class FightDragonResultBean {

    // 当前的金币数
    private int goldNow;
    private int gameResult;
    private int result;
    private int scoreTimes;
    private int state;
    private int scoreTotal;
    private int giftId;
    private int giftCount;
    private int gold;
    private JSONObject extra;//额外数据

    /**
     * A null or empty json leaves every number at 0, and so does any missing key. "gameResult" is
     * the one camelCase key; the others are snake_case.
     */
    public FightDragonResultBean(JSONObject json, JSONObject extra) {

        if (ObjectUtils.isNotEmpty(json)) {
            result = json.optInt("result", 0);
            state = json.optInt("state", 0);
            goldNow = json.optInt("gold_now", 0);
            gameResult = json.optInt("gameResult", 0);
            scoreTimes = json.optInt("score_times", 0);
            scoreTotal = json.optInt("score_total", 0);
            giftId = json.optInt("gift_id", 0);
            giftCount = json.optInt("gift_count", 0);
            gold = json.optInt("gold", 0);
        }
        // A null extra is replaced by a new empty JSONObject, so getExtra never returns null.
        this.extra = extra == null ? new JSONObject() : extra;
    }

    public int getResult() {
        return result;
    }

    public int getGoldNow() {
        return goldNow;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getGold() {
        return gold;
    }

    public JSONObject getExtra() {
        return extra;
    }
}

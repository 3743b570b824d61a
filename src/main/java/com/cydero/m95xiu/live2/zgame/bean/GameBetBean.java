/*
 * Parses a bet response JSON into a status, current gold and score, a win flag, an order id,
 * display text and a map from bet result to bet gold. All parsing happens once in the constructor,
 * and the getters only read the stored fields. The balances come from a nested "dataContent"
 * object; everything else comes from the top level.
 */
package com.cydero.m95xiu.live2.zgame.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameBetBean {
    private int gameStatus;
    private int goldNow;    //当前金币
    private int scoreNow;    //当前积分
    private int result;
    private boolean won;
    private String identifierOrder;
    private String showText;
    private int betScore;//下注积分
    private int betResult;
    private boolean hasBets;
    /**
     * 下注注码数
     */
    Map<Integer, Integer> resultGoldMap;

    public GameBetBean(JSONObject json) {
        if (json == null || json.equals("{}"))
            return;
        gameStatus = json.optInt("gameStatus");
        JSONObject dataContent = getDataContent(json);
        if (dataContent != null) {
            // Without a dataContent object both balances stay 0.
            goldNow = dataContent.optInt("gold_now", 0);
            scoreNow = dataContent.optInt("score_now", 0);
        }
        result = json.optInt("result", 0);
        // Only a result of exactly 1 counts as a win; 0 from a missing key and any other value
        // count as not won.
        won = result == 1;
        identifierOrder = json.optString("identifierOrder");
        showText = json.optString("showtext", "");
        betScore = json.optInt("bet_score");
        betResult = json.optInt("bet_result");

        JSONArray array = json.optJSONArray("");
        if (ObjectUtils.isNotEmpty(array)) {
            if (resultGoldMap == null) {
                resultGoldMap = new HashMap<>();
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject tempObject = array.optJSONObject(i);
                if (ObjectUtils.isNotEmpty(tempObject)) {

                    int resultBet = tempObject.optInt("result");
                    int goldBet = tempObject.optInt("gold");
                    // Entries whose result or gold is 0, including missing keys, are dropped. A
                    // repeated result overwrites the earlier gold, e.g.
                    // [{result:2,gold:10},{result:2,gold:30}] leaves 2 mapped to 30.
                    if (resultBet != 0 && goldBet != 0) {
                        //下注注码值
                        resultGoldMap.put(resultBet, goldBet);
                    }
                }
            }
        }
        // True only when at least one entry survived the filter; a null or empty map gives false.
        hasBets = ObjectUtils.isNotEmpty(resultGoldMap);
    }

    /**
     * Returns null when the key is absent or does not hold an object.
     */
    private JSONObject getDataContent(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("dataContent");
        return jsonObject;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public int getGoldNow() {
        return goldNow;
    }

    public boolean isWon() {
        return won;
    }

    public int getScoreNow() {
        return scoreNow;
    }

    public String getIdentifierOrder() {
        return identifierOrder;
    }

    public int getResult() {
        return result;
    }

    public String getShowText() {
        return showText;
    }
}

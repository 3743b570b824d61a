/*
 * Builds a fruit game bet state from a JSON object: game status, result flag, bets and score limit
 * are read from the top level, while current gold and the fruit list come from the nested
 * "dataContent" object. Fruits are keyed by their code and bets map a target to its score. For a
 * null or "{}" input the fields keep their defaults, with fruits and bets null. Any exception
 * stops parsing at that point, and the fields not yet set keep their defaults.
 */
package com.cydero.m95xiu.live2.game.bean;

import android.util.SparseArray;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameLotteryBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FruitGameBetInitBean {

    /**
     * Keyed by each FruitGameLotteryBean's code, filled by parseFruits.
     */
    private SparseArray<FruitGameLotteryBean> fruits;
    /**
     * Target id to bet score, filled by parseBets.
     */
    private Map<Integer, Integer> bets;
    private int gameStatus;
    private int scoreLimit;
    private int goldNow;
    private boolean won;


    public FruitGameBetInitBean(final JSONObject initBean) {
        if (initBean != null && !initBean.toString().equals("{}")) {
            try {
                gameStatus = initBean.optInt("gameStatus");
                JSONObject dataContent = getDataContent(initBean);
                goldNow = dataContent.optInt("gold_now");
                // A result of exactly 1 counts as won; any other value, including a missing key,
                // counts as not won.
                won = initBean.optInt("result") == 1;
                fruits = parseFruits(getDataContent(initBean).optJSONArray("fruits"));
                bets = parseBets(initBean.optJSONArray("bets"));
                scoreLimit = initBean.optInt("score_limit");
            } catch (Exception e) {
                e.printStackTrace();
                XiuLog.error("fruit_game", "create fruit game bet bean error");
            }
        }
    }

    private JSONObject getDataContent(final JSONObject initBean) {
        return initBean.optJSONObject("dataContent");
    }

    /**
     * Returns an empty map, never null, for missing or empty input. Entries with target 0 or no
     * target are skipped, and a repeated target keeps the last score:
     * [{target:3,score:100},{target:3,score:50}] gives {3=50}.
     */
    private Map<Integer, Integer> parseBets(final JSONArray bets) {
        final Map<Integer, Integer> betList = new HashMap<>();
        if (bets != null && bets.length() != 0) {
            for (int i=0; i<bets.length(); i++) {
                try {
                    final JSONObject bet = bets.getJSONObject(i);
                    final int target = bet.optInt("target", 0);
                    final int score = bet.optInt("score");
                    if (target != 0) {
                        betList.put(target, score);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return betList;
    }

    /**
     * Returns an empty array for missing input; fruits sharing a code overwrite each other, so the
     * last one read is kept.
     */
    private SparseArray<FruitGameLotteryBean> parseFruits(final JSONArray data) {
        SparseArray<FruitGameLotteryBean> fruitsArray = new SparseArray<>();;
        if (data != null && data.length() != 0) {
            for (int i=0; i<data.length(); i++) {
                try {
                    final FruitGameLotteryBean bean = new FruitGameLotteryBean(data.getJSONObject(i));
                    fruitsArray.put(bean.getCode(), bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return fruitsArray;
    }

    public int getGoldNow() {
        return goldNow;
    }

    public SparseArray<FruitGameLotteryBean> getFruits() {
        return fruits;
    }

    public Map<Integer, Integer> getBets() {
        return bets;
    }

    public int getScoreLimit() {
        return scoreLimit;
    }
}

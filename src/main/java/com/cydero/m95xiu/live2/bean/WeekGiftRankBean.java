/*
 * Holds one gift's data on the weekly ranking: its id plus three texts for rank, gap and count.
 * The JSON constructor fills them through the setters, while the no-argument constructor leaves
 * every field unset for callers to fill in.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import org.json.JSONObject;

/**
 * 周榜获取上面礼物对应的数据bean
 */
public class WeekGiftRankBean {

        /**
         * 礼物id
         */
        private int giftId;
        /**
         * 第几名，只取值（例如：第8名，则传8）
         */
        private String ranking;
        /**
         * 与第n名主播相差的礼物个数，只取值及礼物个数
         */
        private String giftGap;
        /**
         * 第n名主播竞猜的礼物个数，只取值及礼物个数
         */
        private String giftCount;

        public WeekGiftRankBean(){}

        public WeekGiftRankBean(JSONObject jsonObject) {
                if (ObjectUtils.isNotEmpty(jsonObject)){
                        // gift_id is read as text and then parsed. A missing key parses the
                        // fallback "0", while a non-numeric value throws NumberFormatException out
                        // of the constructor.
                        setGiftId(Integer.valueOf(jsonObject.optString("gift_id","0")));
                        // With the JSON constructor, the three text fields fall back to an empty
                        // string, never null, when their keys are absent. With the no-argument
                        // constructor they stay null until set.
                        setRanking(jsonObject.optString("ranking", ""));
                        setGiftGap(jsonObject.optString("gift_gap", ""));
                        setGiftCount(jsonObject.optString("gift_count", ""));
                }
        }



        public int getGiftId() {
                return giftId;
        }

        public void setGiftId(int giftId) {
                this.giftId = giftId;
        }

        public String getRanking() {
                return ranking;
        }

        public void setRanking(String ranking) {
                this.ranking = ranking;
        }

        public String getGiftGap() {
                return giftGap;
        }

        public void setGiftGap(String giftGap) {
                this.giftGap = giftGap;
        }

        public String getGiftCount() {
                return giftCount;
        }

        public void setGiftCount(String giftCount) {
                this.giftCount = giftCount;
        }
}

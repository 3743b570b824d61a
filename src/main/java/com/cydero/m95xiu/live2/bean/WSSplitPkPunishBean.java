/*
 * Parses a punishment-choice message into a status, a punish flag, skip counters and a list of
 * WSPunishSubject entries, one per element of "list". Subjects compare equal when both their id
 * and their text match.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分开PK 给另一个人使用惩罚
 */
public class WSSplitPkPunishBean {

    private int status;
    private List<WSPunishSubject> punishList; // 可选惩罚列表
    private int total;
    private boolean punish;
    private int jumpMaxNum;
    private int jumpNum; // 跳过次数

    public WSSplitPkPunishBean(JSONObject jsonObject) {
        if(ObjectUtils.isNotEmpty(new Object[]{jsonObject})){
            status = jsonObject.optInt("status");
            // Any is_punish value above 0 counts as true; a missing key reads as 0 and so gives
            // false.
            punish = (jsonObject.optInt("is_punish") > 0 );
            jumpMaxNum = jsonObject.optInt("jump_max_num");
            jumpNum = jsonObject.optInt("jump_num");
            // When "list" is missing or empty, the list field stays null rather than becoming an
            // empty list, so callers of getPunishList must check for null.
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if(ObjectUtils.isNotEmpty(jsonArray)){
                List<WSPunishSubject> wsPunishSubjectList = new ArrayList<>();
                for (int i = 0;i < jsonArray.length();i++){
                    // For a non-object entry, optJSONObject returns null, and the loop still adds
                    // a subject whose id is 0 and whose text is null.
                    wsPunishSubjectList.add(new WSPunishSubject(jsonArray.optJSONObject(i)));
                }
                this.punishList = wsPunishSubjectList;
            }
        }
    }

    public List<WSPunishSubject> getPunishList() {
        return punishList;
    }

    public int getTotal() {
        return total;
    }


    public boolean isPunish() {
        return punish;
    }

    public int getJumpMaxNum() {
        return jumpMaxNum;
    }

    public int getJumpNum() {
        return jumpNum;
    }

    @Override
    public String toString() {
        return "WSSplitPkPunishBean:" + "  is_punish:" +isPunish() + " status:" +status;
    }

    public static class WSPunishSubject {
        private int id;
        private String punish;

        public WSPunishSubject(JSONObject jsonObject) {
            if(ObjectUtils.isNotEmpty(jsonObject)){
                punish = jsonObject.optString("punish");
                id = jsonObject.optInt("id");
            }
        }

        public int getId() {
            return id;
        }



        public String getPunish() {
            return punish;
        }

        /**
         * Equal when the ids match and both texts are the same non-null string. Otherwise it falls
         * back to Object identity, so two subjects with null text are equal only if they are the
         * same instance.
         */
        @Override
        public boolean equals(Object o) {
            if(!(o instanceof WSPunishSubject)){
                return false;
            }
            String mPupish = this.punish;
            WSPunishSubject wsPunishSubject = ((WSPunishSubject)o);
            if(this.id == wsPunishSubject.getId() && mPupish != null && mPupish.equals(wsPunishSubject.getPunish())){
                return true;
            }
            return super.equals(o);
        }
    }
}

/*
 * Lists the users who did not win a given red pack. It tells whether the logged-in user is one of
 * them by comparing each parsed uid with AppUser's current user id.
 */
package com.cydero.m95xiu.live2.data;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.user.AppUser;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSRedPackUnprizeBean {

    private int redId;
    private int unprizeCount;
    private int[] unprizeUidList;

    public WSRedPackUnprizeBean(JSONObject jsonObj) {
        if (ObjectUtils.isNotEmpty(new Object[]{jsonObj})) {
            redId = jsonObj.optInt("redid");
            // The count key is spelled "unpPrizeCount", which differs from the list key
            // "unPrizeUidData".
            unprizeCount = jsonObj.optInt("unpPrizeCount", 0);

            JSONArray temp = jsonObj.optJSONArray("unPrizeUidData");
            if (ObjectUtils.isNotEmpty(temp)) {
                unprizeUidList = new int[temp.length()];
                for (int i = 0; i < temp.length(); i++) {
                    // Only string entries are converted, as decimal integers, and any other entry
                    // leaves its slot at 0. Example: ["12", 34] gives {12, 0}.
                    if (temp.opt(i) instanceof String) {
                        unprizeUidList[i] = Integer.valueOf((String) temp.opt(i));
                    }
                }
            }
        }
    }

    public boolean isUnprizeUser(){
        // Returns false when no list was parsed or the list is empty.
        if (unprizeUidList == null || unprizeUidList.length <= 0){
            return false;
        }

        for (int i = 0; i < unprizeUidList.length; i++) {
            if (unprizeUidList[i] == AppUser.getInstance().getUser().getuId()){
                return true;
            }
        }

        return false;
    }

    public int getRedId() {
        return redId;
    }

    public int[] getUnprizeUidList() {
        return unprizeUidList;
    }
}

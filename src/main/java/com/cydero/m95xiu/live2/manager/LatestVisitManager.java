/*
 * Keeps a most-recent-first list of visited user ids as a JSON array in preferences under
 * "lastAccess", capped at 11 entries, and joins the ids into a comma-separated string.
 */
package com.cydero.m95xiu.live2.manager;

import android.text.TextUtils;

import com.welraro.android.sdk.util.SharePreUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <pre>
 *  最近访问记录
 * </pre>
 */

public class LatestVisitManager {
    public void addVisit(int uid) {
        List<Integer> visits = loadVisits();

        // A repeated id is taken out so that it moves to the front instead of appearing twice.
        if(visits.contains(uid)){
            for(int i = 0; i < visits.size(); i++){
                if(visits.get(i) == uid){
                    visits.remove(i);
                }
            }
        }

        // With 11 stored ids, this removes the oldest (last) one and the new id brings the count back
        // to 11.
        if (visits.size() > 10) {
            visits.remove(visits.size() - 1);
        }

        visits.add(0, uid);
        saveVisits(new JSONArray(visits));
    }

    /**
     * Each id is followed by a comma, including the last one: [5, 3] gives "5,3," and an empty
     * list gives an empty string.
     */
    public String getVisitIdsString(){
        List<Integer> visits = loadVisits();
        StringBuilder sb = new StringBuilder();
        for (Integer uid : visits) {
            sb.append(uid).append(",");
        }
        return sb.toString();
    }

    private List<Integer> loadVisits() {
        List<Integer> visits = new ArrayList<>();
        if (!TextUtils.isEmpty(readStoredJson())) {
            try {
                // Each element is cast to Integer; on a JSONException the ids read so far are
                // kept.
                JSONArray arr = new JSONArray(readStoredJson());
                for (int i = 0; i < arr.length(); i++) {
                    visits.add((Integer)arr.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return visits;
    }

    private void saveVisits(JSONArray visits) {
        // A null array is saved as an empty string, which loadVisits reads as no visits.
        SharePreUtils.putString("lastAccess", visits == null ? "" : visits.toString());
    }

    private String readStoredJson() {
        return SharePreUtils.getString4("lastAccess", "");
    }
}

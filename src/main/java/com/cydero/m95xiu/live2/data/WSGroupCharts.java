/*
 * Builds last-week and this-week lists of FamilyBean entries through the static parseFromJson. The
 * constructor is private, so that method is the only way to get an instance. A list stays null
 * when its array is absent, and entries for which FamilyBean.parseFromJson returns null are
 * skipped.
 */
package com.cydero.m95xiu.live2.data;

import com.cydero.library.user.bean.FamilyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSGroupCharts {
    private List<FamilyBean> lastWeekList;
    private List<FamilyBean> thisWeekList;

    private WSGroupCharts() {
        // 默认构造
    }

    public static WSGroupCharts parseFromJson(JSONObject jsonObject) {
        // Returns null, not an empty chart, for null input or an empty object, so callers must
        // check the result.
        if (null == jsonObject || jsonObject.toString().equals("{}"))
            return null;
        WSGroupCharts charts = new WSGroupCharts();

        JSONArray last_weeks = jsonObject.optJSONArray("lastWeekList");
        if (null != last_weeks && !last_weeks.equals("[]")) {
            charts.lastWeekList = new ArrayList<>();
            for (int i = 0; i < last_weeks.length(); i++) {
                FamilyBean jBean = FamilyBean.parseFromJson(last_weeks.optJSONObject(i));
                // Entries that parse to null are dropped, so the list can be shorter than the JSON
                // array.
                if (null != jBean) {
                    charts.lastWeekList.add(jBean);
                }
            }
        }
        JSONArray this_weeks = jsonObject.optJSONArray("thisWeekList");
        // An empty array leaves thisWeekList null rather than an empty list.
        if (null != this_weeks && !this_weeks.toString().equals("[]")) {
            charts.thisWeekList = new ArrayList<>();
            for (int i = 0; i < this_weeks.length(); i++) {
                FamilyBean jBean = FamilyBean.parseFromJson(this_weeks.optJSONObject(i));
                if (null != jBean) {
                    charts.thisWeekList.add(jBean);
                }
            }
        }
        return charts;
    }
}

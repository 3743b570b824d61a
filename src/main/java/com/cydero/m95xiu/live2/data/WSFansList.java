/*
 * Parses a ranking payload into three WSFansList entries in a fixed order (本场, 7天, 30天), one for
 * each of the arrays mBeanList1 to mBeanList3 inside the nested mAudienceBean object. fromJson
 * calls parseList once per array and then tags each result with its title, and parseList builds
 * one WSFansBean per JSON entry through its setters. Callers must handle a null return and also a
 * null bean list inside any entry.
 */
package com.cydero.m95xiu.live2.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSFansList {
    private String title;// 贡献榜上榜类型
    private List<WSFansBean> beans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WSFansBean> getBeans() {
        return beans;
    }

    public void setBeans(List<WSFansBean> beans) {
        this.beans = beans;
    }

    /**
     * Returns a list of exactly three entries on success, or null when jsonObject is null or has
     * no mAudienceBean object.
     */
    public static List<WSFansList> fromJson(JSONObject jsonObject) {
        List<WSFansList> list = new ArrayList<>();
        if (jsonObject != null && !jsonObject.equals("{}")) {
            JSONObject mlJSONObject = jsonObject.optJSONObject("mAudienceBean");
            if (mlJSONObject == null || mlJSONObject.equals("{}")) {
                return null;
            }

            // A missing array still yields an entry, because parseList returns a WSFansList with
            // null beans. If only mBeanList1 is present, the result has three entries and the
            // second and third give getBeans() == null.
            WSFansList wsFansList = parseList(mlJSONObject.optJSONArray("mBeanList1"));
            wsFansList.setTitle("本场");
            list.add(wsFansList);

            wsFansList = parseList(mlJSONObject.optJSONArray("mBeanList2"));
            wsFansList.setTitle("7天");
            list.add(wsFansList);

            wsFansList = parseList(mlJSONObject.optJSONArray("mBeanList3"));
            wsFansList.setTitle("30天");
            list.add(wsFansList);

            return list;
        }
        return null;
    }

    private static WSFansList parseList(JSONArray jsonArray) {
        WSFansList wsFansList = new WSFansList();
        if (jsonArray != null && !jsonArray.equals("[]")) {
            try {
                List<WSFansBean> beans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements must be JSON objects; a failed cast raises ClassCastException,
                    // which the JSONException handler below does not catch.
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    if (object == null || object.equals("{}")) {
                        continue;
                    }
                    WSFansBean fansBean = new WSFansBean();
                    // optInt without a default gives 0 for a missing uid, which matches the
                    // explicit 0 defaults below.
                    fansBean.setUid(object.optInt("uid"));
                    fansBean.setNickname(object.optString("nickname", ""));
                    fansBean.setContributionVal(object.optString("contribution_val", ""));
                    fansBean.setAvatarUrl(object.optString("avatar_url", ""));
                    fansBean.setWealthLevel(object.optInt("wealth_lev", 0));
                    fansBean.setVip(object.optInt("vip", 0));
                    fansBean.setLiang(object.optInt("liang", 0));
                    fansBean.setSid(object.optInt("sid", 0));
                    fansBean.setGuard(object.optInt("guard", 0));
                    fansBean.setFansLevel(object.optInt("fans_level", 0));

                    //---------------------粉丝团---------------------------
                    fansBean.setFansGroupLevel(object.optInt("fans_group_level",0));
                    fansBean.setFansBadgeName(object.optString("fans_badge_name"));

                    beans.add(fansBean);
                }
                // Beans are attached only after the whole array parses. A JSONException partway
                // through discards every row read so far and leaves beans null.
                wsFansList.setBeans(beans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return wsFansList;
    }
}

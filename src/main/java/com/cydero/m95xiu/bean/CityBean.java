/*
 * Holds one city's id, name and pinyin parsed from JSON, with setters for later edits, and orders
 * cities by pinyin alone so a sorted list falls into pinyin groups.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 同城城市；按拼音排序，拼音也是城市列表的分组名
 */
public class CityBean implements Serializable, Comparable<CityBean> {
    private static final long serialVersionUID = 1L;
    private String cityId;
    private String cityName;
    private String pinyin;

    public CityBean(JSONObject obj) {
        // A null obj leaves all three fields null; compareTo copes with the null pinyin.
        if (obj != null) {
            cityId = obj.optString("city_id");
            cityName = obj.optString("city_name");
            pinyin = obj.optString("pinyin");
        }
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(CityBean another) {
        // A null pinyin on either side, or a null other bean, compares as an empty string, so such
        // entries sort first instead of throwing.
        String mine = pinyin == null ? "" : pinyin;
        String other = another == null || another.pinyin == null ? "" : another.pinyin;
        // String.compareTo is case-sensitive, so "Beijing" sorts before "anshan" because 'B' is
        // below 'a'.
        return mine.compareTo(other);
    }
}

/*
 * An AnchorBean built from the same JSON as its parent; the recommendation fields are not parsed
 * from it and change only through the setters.
 */
package com.cydero.m95xiu.live2.bean;

import org.json.JSONObject;

public class RecommendBean extends AnchorBean {

    private int sortWeight;
    private int category;
    private int liveStatus2;
    private String tag;

    public RecommendBean(JSONObject jsonObject) {
        super(jsonObject);
    }

    public void setLiveStatus2(int liveStatus2) {
        this.liveStatus2 = liveStatus2;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String newTag) {
        tag = newTag;

    }

    public boolean isCategoryValid() {
        // category defaults to 0, so an item whose category was never set counts as valid.
        return category == 0 || category == 1;
    }

    public boolean isLive() {
        // liveStatus2 is 0 until setLiveStatus2 is called, so a fresh bean reports not live.
        return liveStatus2 == 1;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSortWeight(int sortWeight) {
        this.sortWeight = sortWeight;
    }
}

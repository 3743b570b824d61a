/*
 * Models one anchor label row for a multi-type adapter list, built either empty or from a JSON
 * object. itemType picks between TYPE_LABEL for display and TYPE_IMPESSION for impression setting.
 * isChecked is UI state toggled by the list and is never read from JSON.
 */
package com.cydero.m95xiu.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

/**
 * 主播印象 和 显示在标签的 标签
 */

public class AnchorLabelBean implements MultiItemEntity {
    public static final int TYPE_LABEL = 0;//用于显示标签
    /**
     * Derived from TYPE_LABEL so the two item types are the consecutive values 0 and 1.
     */
    public static final int TYPE_IMPESSION = TYPE_LABEL +1;//用于设置主播印象
    /**
     * Neither constructor sets this, so it stays 0 (TYPE_LABEL) until setItemType is called.
     */
    private int itemType;

    private int id;
    private int u_status;
    private int a_status;
    private int count;
    private String name;
    private String rank;
    private boolean isChecked;//主播印象用到这个字段，用于主播印象UI展示，不是数据 获取的

    /**
     * Leaves every field at its default: numbers 0, strings null, isChecked false and itemType 0.
     */
    public AnchorLabelBean() {
    }

    /**
     * Fields are read only when ObjectUtils.isNotEmpty(json) holds; otherwise numbers stay 0 and name and
     * rank stay null. Missing keys give 0 or an empty string.
     */
    public AnchorLabelBean(JSONObject json) {
        if (ObjectUtils.isNotEmpty(json)) {
            id = json.optInt("id", 0);
            u_status = json.optInt("u_status", 0);
            a_status = json.optInt("a_status", 0);
            count = json.optInt("count", 0);
            name = json.optString("name", "");
            rank = json.optString("rank","");
        }

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getU_status() {
        return u_status;
    }

    public void setU_status(int u_status) {
        this.u_status = u_status;
    }

    public int getA_status() {
        return a_status;
    }

    public void setA_status(int a_status) {
        this.a_status = a_status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}

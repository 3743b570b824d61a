/*
 * Holds one tool record, filled either setter by setter or in one step from a JSON object, and
 * serializable so it can be passed as a whole. As a thumbnail dispatcher it gives the thumbnail
 * cache its animation image address through getUrl. The fields are public and also sit behind
 * getters and setters, so both routes read and write the same state.
 */
package com.cydero.library.user.bean;

import com.welraro.android.sdk.manager.ThumbnailCacheManager;

import java.io.Serializable;

import org.json.JSONObject;

public class ToolsBean implements ThumbnailCacheManager.ThumbnailDispatcher, Serializable {
    /**
     * These are the possible values of show_type. A record built from JSON without a show_type key
     * gets -1, which matches none of them.
     */
    public static final int SHOW_TYPE_ACTS = 1;
    public static final int SHOW_TYPE_CONSUME = 2;
    public static final int SHOW_TYPE_PK = 3;

    public int id;  // 道具id
    public int type;
    public String tool_name;
    public String description;  // 描述
    public String price;  // 价格
    public String sort;
    public int status;
    public int can_sell;
    public int show_type; // 1活动2消费
    public String tool_image;// 图片
    public String anim_image; //动画图
    /**
     * The JSON constructor does not read this field, red_flag or datavalue. Unless a caller sets
     * them, they stay false, 0 and null.
     */
    public boolean isSeen;// 是否查看过，默认false
    public int red_flag;
    public int tool_id;
    public String datavalue;

    public ToolsBean() {
    }

    /**
     * A null object leaves every field at its default. Otherwise each missing key falls back to -1
     * for the int fields, 0 for tool_id and an empty string for the string fields. So -1 marks an
     * absent number, except for tool_id, where an absent key and 0 look the same.
     */
    public ToolsBean(JSONObject object) {
        if (object != null) {
            setId(object.optInt("id", -1));
            setType(object.optInt("type", -1));
            setTool_id(object.optInt("tool_id", 0));
            setTool_name(object.optString("tool_name", ""));
            setPrice(object.optString("price", ""));
            setDescription(object.optString("description", ""));
            setSort(object.optString("sort", ""));
            setStatus(object.optInt("status", -1));
            setCan_sell(object.optInt("can_sell", -1));
            setShow_type(object.optInt("show_type", -1));
            setTool_image(object.optString("tool_image", ""));
            setAnim_image(object.optString("anim_image", ""));
        }
    }

    /**
     * The thumbnail address is the animation image, not tool_image. It is null until anim_image is
     * set, and an empty string when the JSON had no anim_image key.
     */
    @Override
    public String getUrl() {
        return getAnim_image();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTool_name() {
        return tool_name;
    }

    public void setTool_name(String tool_name) {
        this.tool_name = tool_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCan_sell() {
        return can_sell;
    }

    public void setCan_sell(int can_sell) {
        this.can_sell = can_sell;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getTool_image() {
        return tool_image;
    }

    public void setTool_image(String tool_image) {
        this.tool_image = tool_image;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public int getRed_flag() {
        return red_flag;
    }

    public void setRed_flag(int red_flag) {
        this.red_flag = red_flag;
    }

    public int getTool_id() {
        return tool_id;
    }

    public void setTool_id(int tool_id) {
        this.tool_id = tool_id;
    }

    public String getDatavalue() {
        return datavalue;
    }

    public void setDatavalue(String datavalue) {
        this.datavalue = datavalue;
    }

    public String getAnim_image() {
        return anim_image;
    }

    public void setAnim_image(String anim_image) {
        this.anim_image = anim_image;
    }

}

/*
 * Badge icon parsed from a JSON object, identified by its numeric id. It is handed to
 * ThumbnailCacheManager as a dispatcher whose URL is the lit-up image.
 */
package com.cydero.m95xiu.live2.bean;

import com.welraro.android.sdk.manager.ThumbnailCacheManager;

import org.json.JSONObject;

public class BadgeIconBean implements ThumbnailCacheManager.ThumbnailDispatcher {
    private String tag;
    private String image;//挂件图标地址
    private String name;
    private int id;//badge id
    private String desc;
    private String dateEnd;//结束时间
    private String illumeImage;//点亮后的挂件地址
    private int aType;//挂件类型
    private int categoryId;
    private boolean selected;
    private boolean limited; // 限定的
    private boolean notHidden;// 不隐藏的挂件
    private boolean expires;//是否过期

    /**
     * True when the server flag needhide is 0; any other value hides the badge.
     */
    public boolean isVisible() {
        return this.notHidden;
    }

    public boolean isExpires() {
        return expires;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public String getIllumeImage() {
        return illumeImage;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public int getAType() {
        return aType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public BadgeIconBean(JSONObject object) {
        // A null object leaves every field at its default, including aType at 0 rather than the -1
        // used when the key is missing.
        if (object == null) return;

        this.id = object.optInt("id");
        this.name = object.optString("name");
        this.desc = object.optString("desc");
        this.dateEnd = object.optString("date_end");
        this.aType = object.optInt("a_type", -1);
        this.limited = object.optInt("islimit") == 1;
        // Flags are decoded by comparing ints: islimit 1 and is_expires 1 mean true, while
        // needhide is inverted so that 0 means visible.
        this.notHidden = object.optInt("needhide") == 0;
        this.expires = object.optInt("is_expires") == 1;
        this.illumeImage = object.optString("illume_image");
        this.image = object.optString("image");
        this.categoryId = object.optInt("category_id");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality and hashCode both use only id, so badges from different JSON with the same id
        // collapse in sets. Selected state does not affect equality.
        return obj instanceof BadgeIconBean
                && this.id == ((BadgeIconBean) obj).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String getUrl() {
        return illumeImage;
    }
}

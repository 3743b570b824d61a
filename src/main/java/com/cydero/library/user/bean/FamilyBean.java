/*
 * Holds one family or guild record for list display and for passing between screens as
 * Serializable. The JSONObject constructor copies each known key into a field and keeps the full
 * JSON text in jsonString. parseFromJson adds a guard for null or empty objects. itemType is never
 * read from JSON, so whoever builds the list must call setItemType before an adapter asks for
 * getItemType.
 */
package com.cydero.library.user.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.json.JSONObject;

public class FamilyBean implements MultiItemEntity, Serializable {

    public static final int NORMAL = 0;
    public static final int TOP_THREE = 1;

    /**
     * A fixed serial id keeps previously serialized instances readable. Changing it makes them
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2195859168958082009L;
    private String id;
    private String familyName;
    private String familyUrl;
    private int familyStatus;
    private String familyManager;
    private int familyLevel;
    private int familyMemberCount;
    private String familyCreateTime;
    private String description;
    private int createStatus;
    private String badgeName;//徽章名字
    private int contributeValues;//公会人集体捐赠金额
    private int reputation;//公会信誉

    private int memberType;
    private int memberActor;//会员贡献等级

    /**
     * A public field, read and written directly, unlike the private fields that use accessors.
     */
    public int user_type;//公会成员在公会中的角色

    /**
     * Holds the raw JSON text, so keys without a field of their own can still be reached later.
     */
    private String jsonString;
    /**
     * Defaults to 0 and is set only through setItemType.
     */
    private int itemType;

    /**
     * On null, every field keeps its Java default. Otherwise, missing string keys give "" through
     * optString and missing int keys give 0, except create_status, which defaults to 1.
     */
    public FamilyBean(JSONObject object){
        if(object != null){
            // 将json 字符串 存起来
            jsonString = object.toString();
            id = object.optString("id");
            familyName = object.optString("family_name");
            familyManager = object.optString("creator_nickname");
            familyCreateTime = object.optString("create_time");
            familyLevel = object.optInt("level");
            familyMemberCount = object.optInt("member_count", 0);
            familyStatus = object.optInt("apply_status");
            familyUrl = object.optString("logo_image");
            description = object.optString("publish");
            // Missing create_status yields 1 here. A bean from the no-arg constructor has
            // createStatus 0 instead.
            createStatus = object.optInt("create_status", 1);
            badgeName = object.optString("badge_name", "");
            contributeValues = object.optInt("gold_count");
            reputation = object.optInt("level_integral");
            memberType = object.optInt("ufType",0);
            memberActor = object.optInt("honour");
            user_type = object.optInt("user_type");
        }
    }

    /**
     * Returns null for a null object or one that serializes to "{}". For example, {} gives null
     * and {"id":"7"} gives a bean with id "7" and other fields defaulted.
     */
    public static FamilyBean parseFromJson(JSONObject object) {
        if (object == null || TextUtils.isEmpty(object.toString()) || "{}".equals(object.toString())) {
            return null;
        }
        return new FamilyBean(object);
    }

    public FamilyBean(){
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCreateStatus() {
        return createStatus;
    }

    public void setCreateStatus(int createStatus) {
        this.createStatus = createStatus;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyUrl() {
        return familyUrl;
    }

    public void setFamilyUrl(String familyUrl) {
        this.familyUrl = familyUrl;
    }

    public int getFamilyStatus() {
        return familyStatus;
    }

    public void setFamilyStatus(int familyStatus) {
        this.familyStatus = familyStatus;
    }

    public String getFamilyManager() {
        return familyManager;
    }

    public void setFamilyManager(String familyManager) {
        this.familyManager = familyManager;
    }


    public int getFamilyLevel() {
        return familyLevel;
    }

    public void setFamilyLevel(int familyLevel) {
        this.familyLevel = familyLevel;
    }

    public int getFamilyMemberCount() {
        return familyMemberCount;
    }

    public void setFamilyMemberCount(int familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    public String getFamilyCreateTime() {
        return familyCreateTime;
    }

    public void setFamilyCreateTime(String familyCreateTime) {
        this.familyCreateTime = familyCreateTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public int getContributeValues() {
        return contributeValues;
    }

    public void setContributeValues(int contributeValues) {
        this.contributeValues = contributeValues;
    }

    public int getReputation() {
        return reputation;
    }

    public void setReputation(int reputation) {
        this.reputation = reputation;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public int getMemberType(){
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberActor() {
        return memberActor;
    }

    public void setMemberActor(int memberActor) {
        this.memberActor = memberActor;
    }

    public void setItemType(int type){
        this.itemType = type;
    }

    /**
     * A MultiItemEntity adapter uses this value to choose the row layout, so it must be set before
     * the list is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Parses a user profile response into a serializable bean. Most user fields come from a nested
 * object: "data" when parsing at login, otherwise "msg". vip, family, the dynamic count, car,
 * badge and fans club come from the top-level object. An AnchorBean is also built from the nested
 * object.
 */
package com.cydero.m95xiu.live2.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.GSONUtils;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.bean.FansClubIntro;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class UserDocumentBean implements Serializable {

    private String username;
    private String nickname;
    private String isLiang;
    private int sid;
    private int id;
    private int userType;
    private int vip;
    private int starLevel;
    private int wealthLevel;
    private int roomId;
    private String headImage;
    private String signature;
    private boolean isPlay;
    private AnchorBean anchor;
    private List<String> anchorPics;
    private int dynamicCount;
    private FamilyBean family;//家族信息

    private String allCarTime;//座驾过期时间

    private String allCar;//座驾

    private int liveMode;
    private String openupLiang;
    private String userBadge;// 用户徽章
    private double score;// 主播分数
    private String tagName;
    private FansClubIntro fansClub;//粉丝团信息


    public int getLiveMode() {
        return liveMode;
    }

    public int getSid() {
        return sid;
    }

    public String getLiangStatus() {
        return isLiang;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public FamilyBean getFamily() {
        return family;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getUserType() {
        return userType;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public int getVip() {
        return vip;
    }

    public String getSignature() {
        return signature;
    }

    public String getAllCarTime() {
        return allCarTime;
    }


    public String getAllCar() {
        return allCar;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public String getUserBadge() {
        return userBadge;
    }

    public String getTagName() {
        return tagName;
    }

    public FansClubIntro getFansClub() {
        return fansClub;
    }

    public int getRoomId() {
        return roomId;
    }

    public UserDocumentBean(JSONObject jsonObject) {
        this(jsonObject, false);
    }

    public UserDocumentBean(JSONObject jsonObject, boolean parseInLogin) {
        if (jsonObject != null) {
            // The boolean only chooses which key holds the user data; every field is read the same
            // way after that.
            JSONObject object = jsonObject.optJSONObject(parseInLogin ? "data" : "msg");
            if (object != null) {
                this.id = object.optInt("id");
                this.username = object.optString("username", "");
                this.userType = object.optInt("user_type");
                this.nickname = object.optString("nickname", "");
                this.headImage = object.optString("head_image", "");
                this.wealthLevel = object.optInt("wealth_level");
                this.starLevel = object.optInt("star_level");
                this.signature = object.optString("signature", "");
                // Only exactly 1 counts as playing; a missing key or any other value gives false.
                this.isPlay = object.optInt("is_play") == 1;
                this.liveMode = object.optInt("live_mode", 0);
                this.sid = object.optInt("sid", 0);
                this.isLiang = object.optString("is_liang", "");
                this.openupLiang = object.optString("openup_liang", "");
                this.tagName = object.optString("tag_name", "");
                this.roomId = object.optInt("room_id", 0);
                parseAnchorPics(object);
                score = object.optDouble("score", 0);
            }
            // These keys are read from the outer object, so they are filled even when the nested
            // object is missing.
            this.vip = jsonObject.optInt("vip");
            this.family = FamilyBean.parseFromJson(jsonObject.optJSONObject("family_info"));
            // A missing nested object leaves anchor null, because ObjectUtils.isNotEmpty rejects
            // null.
            parseAnchor(object);
            JSONObject dynamicJson = jsonObject.optJSONObject("dynamic");
            if (dynamicJson != null) {
                dynamicCount = dynamicJson.optInt("count");
            }
            JSONObject carJson = jsonObject.optJSONObject("car");
            if (carJson != null) {
                allCar = carJson.optString("allcar");
                this.allCarTime = carJson.optString("allcar_time");
            }
            userBadge = jsonObject.optString("user_badge");
            // Read as a string, so a nested JSON object reaches GSONUtils as its JSON text.
            String fansClubStr = jsonObject.optString("fans_club");
            fansClub = GSONUtils.fromJson(fansClubStr, FansClubIntro.class);
        }
    }

    /**
     * 解析主播的相关信息
     */
    private void parseAnchor(JSONObject jsonObject) {

        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // The anchor is built from the same nested user object; then both its uid and its
            // anchor uid are set from "id".
            anchor = new AnchorBean(jsonObject);
            anchor.setUid(jsonObject.optInt("id"));
            anchor.setAnchorUid(jsonObject.optInt("id"));
        }
    }

    private void parseAnchorPics(JSONObject jsonObject) {
        String anchorPic = jsonObject.optString("anchor_pic");
        // The literal "[]" leaves anchorPics null rather than an empty list.
        if (ObjectUtils.isNotEmpty(jsonObject) && !"[]".equals(anchorPic)) {
            try {
                anchorPics = GSONUtils.fromJson(anchorPic, new TypeToken<List<String>>() {
                });
            } catch (Exception e) {
                // A parse failure is only printed, and anchorPics stays null.
                e.printStackTrace();
            }
        }
    }
}

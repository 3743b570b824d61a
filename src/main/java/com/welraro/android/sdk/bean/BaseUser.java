/*
 * Holds the logged-in user's account state as plain mutable fields with accessors, and derives a
 * few answers from them: the anchor kind from uType, which avatar to show from the pending-review
 * url, and a count parsed from stored JSON. Every field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all of them, by default under their field
 * names. Being Serializable, the object can also pass through Java serialization, which the fixed
 * serialVersionUID governs. Nothing here is synchronized, so threads that share one instance must
 * order their own access.
 */
package com.welraro.android.sdk.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The account fields every part of the app reads from the logged-in user (id, session, nickname,
 * levels, coins, follows ...). The library's User extends it with the rest; User.init() sets the
 * logged-out defaults.
 */
public class BaseUser implements Serializable {

    /**
     * Fixed so that objects written by Java serialization still read back after compatible changes
     * such as added fields; changing it makes previously written objects fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive fields start at 0 or false and String fields at null until set; when Gson builds
     * the object, a key absent from the JSON leaves its field at that default.
     */
    @Expose
    protected int uId;
    /**
     * isAnchor compares this with 1 and isLineChatAnchor with 7; any other value, including the
     * default 0, makes both false.
     */
    @Expose
    protected int uType;
    @Expose
    protected int uIsLiving;
    @Expose
    protected String uPassword;
    @Expose
    protected String uNickName;
    @Expose
    protected String uPhone;
    @Expose
    protected String uQQ;
    @Expose
    protected int uSex;
    @Expose
    protected String uAvatarUrl;
    @Expose
    protected int chargeStatus;
    @Expose
    protected int uStarLev;
    @Expose
    protected int uWealthLev;
    @Expose
    protected int vipType;
    @Expose
    protected int vipExpires;
    @Expose
    protected int uRegisterType;
    @Expose
    protected String uSignature;
    /**
     * Coin, free-gift and diamond counts are plain ints with no range check anywhere in this
     * class; their setters store negative values or any other int exactly as given.
     */
    @Expose
    protected int uCoin;
    @Expose
    protected int uFreeGift;
    @Expose
    protected String uAttnTags;
    @Expose
    protected int uAttnedCount;
    @Expose
    protected int uAttnOthersCount;
    /**
     * Kept as one raw string exactly as set; this class never splits or validates it, and the same
     * holds for the other String fields such as uAllCars and badgeIds.
     */
    @Expose
    protected String uAttnOthersIds;
    @Expose
    protected String uNewAttnOthersIds;
    @Expose
    protected String uCarTime;
    @Expose
    protected int uCarId;
    @Expose
    protected String uAllCars;
    /**
     * The four exp fields are long while the level fields are int, so exp values beyond
     * Integer.MAX_VALUE survive being stored and serialized.
     */
    @Expose
    protected long uCurStarExps;
    @Expose
    protected long uStarLevNextExps;
    @Expose
    protected long uCurWealthExps;
    @Expose
    protected long uWealthLevNextExps;
    @Expose
    protected String uSessionId;
    @Expose
    protected String uLivingIds;
    @Expose
    protected boolean uIsBindPhone;
    @Expose
    protected boolean uIsBuyTC;
    /**
     * Snake_case names like this one are used as they stand, so under Gson's default naming their
     * JSON keys keep the underscores too.
     */
    @Expose
    protected String third_uid;
    @Expose
    protected String third_token;
    @Expose
    protected long third_expires;
    /**
     * Raw JSON text; in this class only getDynamicCount reads it, and it parses the text afresh on
     * each call.
     */
    @Expose
    protected String uDynamicJSON;
    @Expose
    protected String uAlbumJSON;
    @Expose
    protected String extra_identity;
    @Expose
    protected String extra_identity2;
    /**
     * Written through setGuider; Gson reads and writes the field name isGuider, not the accessor
     * name.
     */
    @Expose
    protected boolean isGuider;
    @Expose
    protected String giftPack;
    @Expose
    protected int sid;
    @Expose
    protected String is_liang;
    @Expose
    protected String openup_liang;
    @Expose
    protected String openup_price;
    @Expose
    protected String badgeIds;
    @Expose
    protected String badgeTimes;
    @Expose
    protected String expireBadge;
    @Expose
    protected int hastools;
    @Expose
    protected int has_uncheck_tools;
    @Expose
    protected int uUnreadNewsCount;
    /**
     * Reached through getDiamond and setDiamond, whose names drop the u prefix; renaming the field
     * would change its serialized key but not those accessors.
     */
    @Expose
    protected int uDiamond;
    @Expose
    protected int task_switch;
    @Expose
    protected int daily_task_switch;
    @Expose
    protected int nickname_ticket;

    @Expose
    protected String uName;
    /**
     * isAvatarVerify and getAvatarUrlAfterVerify both depend on whether this is null or empty;
     * setting it to either one brings uAvatarUrl back into use.
     */
    @Expose
    protected String uVerifyAvatarUrl;
    @Expose
    protected int uAnchorApply;
    @Expose
    protected int uFreeGiftState;
    @Expose
    protected int knightType;
    @Expose
    protected int knightStatus;
    @Expose
    protected int hideStatus;
    @Expose
    protected int exchangeSwitch;
    @Expose
    protected boolean fans;
    @Expose
    protected boolean hasnewMessage;

    /**
     * A user of type 7 is a line-chat (one-to-one video) anchor.
     */
    public boolean isLineChatAnchor() {
        // Strict equality on the raw type code, so a type-7 user is not an anchor by isAnchor,
        // which only accepts 1.
        return uType == 7;
    }


    public int getuId() {
        return uId;
    }

    /**
     * No check that the id is positive; 0, the default, is also what a never-filled user reports.
     */
    public void setuId(int uId) {
        this.uId = uId;
    }

    public int getuType() {
        return uType;
    }

    public void setuType(int uType) {
        this.uType = uType;
    }

    public void setuIsLiving(int uIsLiving) {
        this.uIsLiving = uIsLiving;
    }

    public String getuPassword() {
        return uPassword;
    }

    public void setuPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public String getuNickName() {
        return uNickName;
    }

    public void setuNickName(String uNickName) {
        this.uNickName = uNickName;
    }

    public String getuPhone() {
        return uPhone;
    }

    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getuQQ() {
        return uQQ;
    }

    public void setuQQ(String uQQ) {
        this.uQQ = uQQ;
    }

    public int getuSex() {
        return uSex;
    }

    public void setuSex(int uSex) {
        this.uSex = uSex;
    }

    public String getuAvatarUrl() {
        return uAvatarUrl;
    }

    public void setuAvatarUrl(String uAvatarUrl) {
        this.uAvatarUrl = uAvatarUrl;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getuStarLev() {
        return uStarLev;
    }

    public void setuStarLev(int uStarLev) {
        this.uStarLev = uStarLev;
    }

    public int getuWealthLev() {
        return uWealthLev;
    }

    public void setuWealthLev(int uWealthLev) {
        this.uWealthLev = uWealthLev;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipExpires() {
        return vipExpires;
    }

    public void setVipExpires(int vipExpires) {
        this.vipExpires = vipExpires;
    }

    public int getuRegisterType() {
        return uRegisterType;
    }

    public void setuRegisterType(int uRegisterType) {
        this.uRegisterType = uRegisterType;
    }

    public String getuSignature() {
        return uSignature;
    }

    public void setuSignature(String uSignature) {
        this.uSignature = uSignature;
    }

    public int getuCoin() {
        return uCoin;
    }

    public void setuCoin(int uCoin) {
        this.uCoin = uCoin;
    }

    public int getuFreeGift() {
        return uFreeGift;
    }

    public void setuFreeGift(int uFreeGift) {
        this.uFreeGift = uFreeGift;
    }

    public void setuAttnTags(String uAttnTags) {
        this.uAttnTags = uAttnTags;
    }

    public int getuAttnedCount() {
        return uAttnedCount;
    }

    public void setuAttnedCount(int uAttnedCount) {
        this.uAttnedCount = uAttnedCount;
    }

    public int getuAttnOthersCount() {
        return uAttnOthersCount;
    }

    public void setuAttnOthersCount(int uAttnOthersCount) {
        this.uAttnOthersCount = uAttnOthersCount;
    }

    public String getuAttnOthersIds() {
        return uAttnOthersIds;
    }

    public void setuAttnOthersIds(String uAttnOthersIds) {
        this.uAttnOthersIds = uAttnOthersIds;
    }

    public void setuNewAttnOthersIds(String uNewAttnOthersIds) {
        this.uNewAttnOthersIds = uNewAttnOthersIds;
    }

    public String getuCarTime() {
        return uCarTime;
    }

    public void setuCarTime(String uCarTime) {
        this.uCarTime = uCarTime;
    }

    public int getuCarId() {
        return uCarId;
    }

    public void setuCarId(int uCarId) {
        this.uCarId = uCarId;
    }

    public String getuAllCars() {
        return uAllCars;
    }

    public void setuAllCars(String uAllCars) {
        this.uAllCars = uAllCars;
    }

    public long getuCurStarExps() {
        return uCurStarExps;
    }

    public void setuCurStarExps(long uCurStarExps) {
        this.uCurStarExps = uCurStarExps;
    }

    public long getuStarLevNextExps() {
        return uStarLevNextExps;
    }

    public void setuStarLevNextExps(long uStarLevNextExps) {
        this.uStarLevNextExps = uStarLevNextExps;
    }

    public long getuCurWealthExps() {
        return uCurWealthExps;
    }

    public void setuCurWealthExps(long uCurWealthExps) {
        this.uCurWealthExps = uCurWealthExps;
    }

    public long getuWealthLevNextExps() {
        return uWealthLevNextExps;
    }

    public void setuWealthLevNextExps(long uWealthLevNextExps) {
        this.uWealthLevNextExps = uWealthLevNextExps;
    }

    public String getuSessionId() {
        return uSessionId;
    }

    /**
     * Replaced as given, null included; the previous session id is not kept anywhere here.
     */
    public void setuSessionId(String uSessionId) {
        this.uSessionId = uSessionId;
    }

    public void setuLivingIds(String uLivingIds) {
        this.uLivingIds = uLivingIds;
    }

    public boolean getuIsBindPhone() {
        return uIsBindPhone;
    }

    public void setuIsBindPhone(boolean uIsBindPhone) {
        this.uIsBindPhone = uIsBindPhone;
    }

    public void setuIsBuyTC(boolean uIsBuyTC) {
        this.uIsBuyTC = uIsBuyTC;
    }

    public String getThird_uid() {
        return third_uid;
    }

    public void setThird_uid(String third_uid) {
        this.third_uid = third_uid;
    }

    public String getThird_token() {
        return third_token;
    }

    public void setThird_token(String third_token) {
        this.third_token = third_token;
    }

    public void setThird_expires(long third_expires) {
        this.third_expires = third_expires;
    }

    public void setuDynamicJSON(String uDynamicJSON) {
        this.uDynamicJSON = uDynamicJSON;
    }

    public void setuAlbumJSON(String uAlbumJSON) {
        this.uAlbumJSON = uAlbumJSON;
    }

    public String getGiftPack() {
        return giftPack;
    }

    public void setGiftPack(String giftPack) {
        this.giftPack = giftPack;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getIs_liang() {
        return is_liang;
    }

    public void setIs_liang(String is_liang) {
        this.is_liang = is_liang;
    }

    public String getOpenup_liang() {
        return openup_liang;
    }

    public void setOpenup_liang(String openup_liang) {
        this.openup_liang = openup_liang;
    }

    public void setOpenup_price(String openup_price) {
        this.openup_price = openup_price;
    }

    public String getBadgeIds() {
        return badgeIds;
    }

    public void setBadgeIds(String badgeIds) {
        this.badgeIds = badgeIds;
    }

    public String getBadgeTimes() {
        return badgeTimes;
    }

    public void setBadgeTimes(String badgeTimes) {
        this.badgeTimes = badgeTimes;
    }

    public String getExpireBadge() {
        return expireBadge;
    }

    public void setExpireBadge(String expireBadge) {
        this.expireBadge = expireBadge;
    }

    public void setHastools(int hastools) {
        this.hastools = hastools;
    }

    public void setHas_uncheck_tools(int has_uncheck_tools) {
        this.has_uncheck_tools = has_uncheck_tools;
    }

    public int getuUnreadNewsCount() {
        return uUnreadNewsCount;
    }

    public void setuUnreadNewsCount(int uUnreadNewsCount) {
        this.uUnreadNewsCount = uUnreadNewsCount;
    }

    public int getTask_switch() {
        return task_switch;
    }

    public void setTask_switch(int task_switch) {
        this.task_switch = task_switch;
    }

    public void setDaily_task_switch(int daily_task_switch) {
        this.daily_task_switch = daily_task_switch;
    }

    /**
     * Anchors have user type 1.
     */
    public boolean isAnchor() {
        // Type 1 only, so line-chat anchors of type 7 get false here.
        return uType == 1;
    }

    /**
     * True while a new avatar waits for review.
     */
    public boolean isAvatarVerify() {
        // TextUtils.isEmpty treats null and "" alike, so a field that was never set and one
        // cleared to an empty string both mean no pending avatar.
        return !TextUtils.isEmpty(uVerifyAvatarUrl);
    }

    /**
     * The avatar the user sees for himself: the one under review, if any, else the current one.
     */
    public String getAvatarUrlAfterVerify() {
        // Example: with uAvatarUrl "a.jpg" and uVerifyAvatarUrl "b.jpg" the result is "b.jpg";
        // with uVerifyAvatarUrl null or "" it is "a.jpg", which may itself be null.
        return isAvatarVerify() ? uVerifyAvatarUrl : uAvatarUrl;
    }

    /**
     * The number in the "count" field of the stored dynamics JSON (0 without one).
     */
    public int getDynamicCount() {
        // Null or empty text returns 0 before any parsing, so a user without dynamics never causes
        // a JSONException.
        if (TextUtils.isEmpty(uDynamicJSON)) {
            return 0;
        }
        try {
            // optInt falls back to 0 when "count" is missing or cannot be read as a number;
            // numeric strings are coerced and doubles truncated, so {"count":"4"} gives 4 and
            // {"count":2.9} gives 2.
            return new JSONObject(uDynamicJSON).optInt("count", 0);
        } catch (JSONException e) {
            // Text that is not a JSON object, such as "[]" or "abc", lands here and also reads as
            // 0, so the result cannot tell bad data from having no dynamics.
            return 0;
        }
    }

    public int getDiamond() {
        return uDiamond;
    }

    public void setDiamond(int uDiamond) {
        this.uDiamond = uDiamond;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getuVerifyAvatarUrl() {
        return uVerifyAvatarUrl;
    }

    public void setuVerifyAvatarUrl(String uVerifyAvatarUrl) {
        this.uVerifyAvatarUrl = uVerifyAvatarUrl;
    }

    public int getuAnchorApply() {
        return uAnchorApply;
    }

    public void setuAnchorApply(int uAnchorApply) {
        this.uAnchorApply = uAnchorApply;
    }

    public int getuFreeGiftState() {
        return uFreeGiftState;
    }

    public void setuFreeGiftState(int uFreeGiftState) {
        this.uFreeGiftState = uFreeGiftState;
    }

    public int getKnightType() {
        return knightType;
    }

    public void setKnightType(int knightType) {
        this.knightType = knightType;
    }

    public int getKnightStatus() {
        return knightStatus;
    }

    public void setKnightStatus(int knightStatus) {
        this.knightStatus = knightStatus;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public void setHideStatus(int hideStatus) {
        this.hideStatus = hideStatus;
    }

    public int getExchangeSwitch() {
        return exchangeSwitch;
    }

    public void setExchangeSwitch(int exchangeSwitch) {
        this.exchangeSwitch = exchangeSwitch;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public void setNickname_ticket(int nickname_ticket) {
        this.nickname_ticket = nickname_ticket;
    }

    public void setGuider(boolean isGuider) {
        this.isGuider = isGuider;
    }

    public void setHasnewMessage(boolean hasnewMessage) {
        this.hasnewMessage = hasnewMessage;
    }
}

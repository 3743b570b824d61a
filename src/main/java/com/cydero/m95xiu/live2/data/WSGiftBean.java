/*
 * Holds one gift event parsed from a live-room JSON message and answers questions about it: which
 * order id identifies it, which combo count applies, and whether it qualifies for special display.
 * The JSON constructor fills the fields in one pass and stamps createTime with the moment of
 * construction. getEffectiveOid and getValidHits each prefer one field and fall back to another.
 * hasOid, isHitInRange, isSpecialGift, equals and hashCode are built on those two, so beans with
 * the same effective oid count as the same gift in sets and maps.
 */
package com.cydero.m95xiu.live2.data;

import android.text.TextUtils;

import com.cydero.m95xiu.live2.manager.LiveGiftManager2;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WSGiftBean {

    private int hits;
    private String oid;
    private int grade;
    private int composeGrade;
    private int countGrade;
    private int comHits;
    private String comOid;
    private int tGold;
    private WSChater sender;
    private WSChater receiver;
    private int giftId;
    private int giftCount;
    private String giftName;
    private int status;
    private int totalGold;
    private int anchorFreeAcount;
    private String msgContent;
    private int activeGold; // 活动送出的星币
    private int integral;
    private boolean shortcut; // 是否是赠送捷径礼物
    private boolean enabled;
    private Date createTime;
    private int type = 0;
    private int position;

    public WSGiftBean() {

    }

    /**
     * createTime is set before any check, so even a null input yields a bean with its creation
     * time set and every other field left at zero or null.
     */
    public WSGiftBean(JSONObject jobject) {
        createTime = new Date();
        if (null == jobject || jobject.equals("{}"))
            return;
        // mSender and mReciever are read with getJSONObject, which throws JSONException when the
        // key is missing or not an object. The catch then leaves every later field at its Java
        // default, so giftName stays null rather than "礼物" and grade stays 0 rather than 1.
        try {
            sender = WSChater.parseFromJson(jobject.getJSONObject("mSender"));
            receiver = WSChater.parseFromJson(jobject
                    .getJSONObject("mReciever"));
            giftId = jobject.optInt("mGiftId", 0);
            giftCount = jobject.optInt("mGiftCount", 0);
            status = jobject.optInt("status", 0);
            giftName = jobject.optString("mGiftName", "礼物");
            totalGold = jobject.optInt("totalGold", 0);
            msgContent = jobject.optString("mMsgContent", "");

            anchorFreeAcount = jobject.optInt("mAnchorFreeAcount");
            hits = jobject.optInt("hits", 0);

            oid = jobject.optString("oid", "");
            // grade defaults to 1 when absent, unlike the other counters, which default to 0.
            grade = jobject.optInt("grade", 1);
            composeGrade = jobject.optInt("composegrade", 0);
            countGrade = jobject.optInt("countgrade");

            comHits = jobject.optInt("comhits");
            comOid = jobject.optString("comoid");

            tGold = jobject.optInt("tgold");
            activeGold = jobject.optInt("active_gold", 0);
            integral = jobject.optInt("a_integral", 0);
            // is_shortcut is an int flag, and only the value 1 maps to true, so 2 or -1 give
            // false.
            shortcut = jobject.optInt("is_shortcut", 0) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns oid when it is non-empty, else comOid when that is non-empty, else "". The result is
     * never null. Example: oid "" and comOid "c7" give "c7".
     */
    public String getEffectiveOid() {
        if (!TextUtils.isEmpty(oid)) {
            return oid;
        }

        if (!TextUtils.isEmpty(comOid)) {
            return comOid;
        }

        return "";
    }

    public boolean hasOid() {
        return !TextUtils.isEmpty(getEffectiveOid());
    }

    /**
     * 获取有效的连击数
     */
    public int getValidHits() {
        // comHits wins whenever it is positive, and hits is used only when comHits is zero or
        // negative. The result is 0 when neither is positive. Example: comHits 0 and hits 3 give
        // 3.
        if (comHits > 0) {
            return comHits;
        } else if (hits > 0) {
            return hits;
        }

        return 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 是否在连击范围内
     */
    public boolean isHitInRange() {
        // The range is exclusive at both ends, so valid combo counts run from 1 to 519, and 520 or
        // more gives false.
        int validHit = getValidHits();
        return validHit > 0 && validHit < 520;
    }

    public WSChater getSender() {
        return sender;
    }

    public void setSender(WSChater sender) {
        this.sender = sender;
    }

    public WSChater getReceiver() {
        return receiver;
    }

    public void setReceiver(WSChater receiver) {
        this.receiver = receiver;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getStatus() {
        return status;
    }

    public int getHits() {
        return hits;
    }

    public String getOid() {
        return oid;
    }

    public int getTGold() {
        return tGold;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getComposeGrade() {
        return composeGrade;
    }

    public int getCountGrade() {
        return countGrade;
    }

    public String getComOid() {
        return comOid;
    }

    public int getComHits() {
        return comHits;
    }

    public boolean hasComOid() {
        return !TextUtils.isEmpty(comOid);
    }

    public int getActiveGold() {
        return activeGold;
    }

    public boolean isShortcut() {
        return shortcut;
    }

    /**
     * 是否是特效礼物或者是连击礼物
     */
    public boolean isSpecialGift() {
        // The gift definition is looked up by giftId through the shared LiveGiftManager2 instance,
        // so the result depends on that manager's loaded gifts. All four conditions must hold:
        // anim type 2, a non-empty effective oid, a combo count in range, and a gift count from 1
        // to 519.
        boolean special = LiveGiftManager2
                .getInstance().getGift(giftId).getAnimType() == 2
                && hasOid() // 需要有oid
                && isHitInRange() // 连击数需要在范围内
                && giftCount > 0 && giftCount < 520;

        return special;
    }

    @Override
    public boolean equals(Object o) {
        // Beans match when their effective oids are non-empty and equal. Otherwise
        // only the same instance matches.
        return o != null && o instanceof WSGiftBean
                && ((hasOid() && getEffectiveOid().equals(((WSGiftBean)o).getEffectiveOid()))
                || super.equals(o));

    }

    @Override
    public int hashCode() {
        // Hashes the effective oid when one exists, matching equals so equal beans land in the
        // same bucket. Beans without an oid fall back to the identity hash, just as equals falls
        // back to identity.
        return hasOid() ? getEffectiveOid().hashCode() : super.hashCode();
    }

    /**
     * Returns the value read from the "totalGold" key, which is 0 when the key is absent.
     */
    public int getTotalCoins() {
        return totalGold;
    }

    /**
     * The receiving anchor's star integral after this gift; 0 when not sent.
     */
    public int getIntegral() {
        return integral;
    }

    public String getMsgContent() {
        return msgContent;
    }

}

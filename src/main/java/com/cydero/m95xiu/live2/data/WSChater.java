/*
 * Holds one live-room user in protected fields: the JSON constructor copies each m-prefixed key
 * into its field, with numeric 0/1 keys becoming booleans, and parseFromJson wraps it so an absent
 * object gives null instead of an empty user. Hand-built users start from the no-arg constructor
 * with empty strings and zero numbers and are filled by setters or by fromAnchor, which returns
 * the same object for chaining. syncToUser pushes the current user's coins, and on request levels,
 * experience, VIP type and diamonds, into AppUser and then saves the user. Fields such as action,
 * linkUrl, planeMsg and the fans club are never read from JSON and come only through setters.
 */
package com.cydero.m95xiu.live2.data;

import android.text.TextUtils;

import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.m95xiu.live2.bean.AnchorBean;

import org.json.JSONObject;

/**
 * A user of the live room as the chat server sends it (mSender, mReciever, an audience list entry):
 * the m-prefixed keys of the chat messages. Also built by hand for chat links (action) and for
 * users picked from lists.
 */
public class WSChater {

    protected int uid;
    /**
     * String fields start as empty strings, so a user from the no-arg constructor or from a null
     * JSON object returns "" rather than null from getNickName, getAvatarUrl, getFansBadgeName,
     * getFamilyName, getBadges and getPlaneMsg; action, linkUrl, planeSender and fansClub have no
     * default and stay null.
     */
    protected String nickName = "";
    protected String headImage = "";
    protected int wealthLevel;
    protected int starLevel;
    protected int vipType;
    protected int carId;
    protected int userType;
    protected int sid;
    protected int liangFlag;
    protected int coin;
    protected int diamond;
    /**
     * Each experience pair is the current amount and the amount for the next level; syncToUser
     * copies them into AppUser only when all is true.
     */
    protected long curWealthExps;
    protected long wealthLevNextExps;
    protected long curStarExps;
    protected long starLevNextExps;
    protected long curStarLevelExps;
    protected int knightType;
    protected boolean guider;
    protected int managerType;
    protected int roleType;
    protected int fansLevel;
    protected String fansBadgeName = "";
    protected boolean fans;
    protected String familyName = "";
    protected int familyLevel;
    protected int familyPosition;
    protected String badges = "";
    protected boolean hidden;
    protected boolean gagged;
    protected boolean guard;
    protected boolean seat;
    protected boolean overseas;
    protected boolean chatActive;
    protected int rank;
    protected int cdn;
    protected int liveType;
    protected int followState;
    protected boolean linkMicEnabled;
    protected int shortNum;
    protected int freeGiftCount;
    protected int idDisplayType;
    protected int roomId;
    protected int type;
    protected int source;
    protected FansClubIntro fansClub;
    protected boolean anonymous;

    // 进场飞机：公告文字和送飞机的人
    protected String planeMsg = "";
    /**
     * Another user nested in this one, set only by hand; null until setPlaneSender is called.
     */
    protected WSChater planeSender;

    // 点击名字时的动作（95xiu_charge、95xiu_jum_to_room ...）和网页地址
    protected String action;
    protected String linkUrl;

    public WSChater() {
    }

    /**
     * A null object leaves every field at its default; callers wanting null for a missing user use
     * parseFromJson instead.
     */
    public WSChater(JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong give 0 for a missing or non-numeric key, so an absent mUid yields uid
        // 0, the value WSChatBean treats as no receiver.
        uid = json.optInt("mUid");
        nickName = json.optString("mNickName", "");
        headImage = json.optString("mHeadImage", "");
        wealthLevel = json.optInt("mWealthLev");
        starLevel = json.optInt("mStarLev");
        vipType = json.optInt("mVipType");
        carId = json.optInt("mCarId");
        userType = json.optInt("mUserType");
        sid = json.optInt("mSid");
        liangFlag = json.optInt("mIsLiang");
        coin = json.optInt("mCoin");
        diamond = json.optInt("mDiamond");
        curWealthExps = json.optLong("mCurWealthExps");
        wealthLevNextExps = json.optLong("mWealthLevNextExps");
        curStarExps = json.optLong("mCurStarExps");
        starLevNextExps = json.optLong("mStarLevNextExps");
        // mCurStarLevExps lands here and is read through getCurStarLevelValue, not through a
        // getter named after the field.
        curStarLevelExps = json.optLong("mCurStarLevExps");
        knightType = json.optInt("mKnightType");
        // Flags count as true only for exactly 1: mGuider 2 or a missing key both give false, and
        // the same rule holds for the other boolean keys below.
        guider = json.optInt("mGuider") == 1;
        managerType = json.optInt("mManager");
        roleType = json.optInt("mRoleType");
        fansLevel = json.optInt("mFansLevel");
        fansBadgeName = json.optString("mFansTitle", "");
        // mFansLevel must be read first because it supplies the fallback: with no mIsFans and
        // mFansLevel 3 the user counts as a fan, while an explicit mIsFans 0 wins over any level.
        fans = json.optInt("mIsFans", fansLevel > 0 ? 1 : 0) == 1;
        familyName = json.optString("mFamilyName", "");
        familyLevel = json.optInt("mFamilyLevel");
        familyPosition = json.optInt("mFamilyPosition");
        badges = json.optString("mBadges", "");
        hidden = json.optInt("mHidden") == 1;
        gagged = json.optInt("mGag") == 1;
        guard = json.optInt("mGuard") == 1;
        seat = json.optInt("mSeat") == 1;
        overseas = json.optInt("mOverseas") == 1;
        chatActive = json.optInt("mChatActive") == 1;
        rank = json.optInt("mRank");
        cdn = json.optInt("mCdn");
        liveType = json.optInt("mLiveType");
        followState = json.optInt("mFollowState");
        linkMicEnabled = json.optInt("mLinkMic") == 1;
        shortNum = json.optInt("mShortNum");
        freeGiftCount = json.optInt("mFreeGift");
        idDisplayType = json.optInt("mIdType");
        roomId = json.optInt("mRoomId");
    }

    /**
     * null when the message carries no such user.
     */
    public static WSChater parseFromJson(JSONObject json) {
        // Returns null only for a null object; an empty object still gives a user with uid 0.
        if (json == null) {
            return null;
        }
        return new WSChater(json);
    }

    /**
     * Copies what the server says about the current user into AppUser: always the coins, with all
     * also levels, experience, VIP and diamonds. Other users are ignored.
     */
    public static void syncToUser(WSChater chater) {
        syncToUser(chater, false);
    }

    public static void syncToUser(WSChater chater, boolean all) {
        if (chater == null || !AppUser.isCurrentUserId(chater.getUid())) {
            return;
        }
        User user = AppUser.getInstance().getUser();
        // The coin balance is written in both modes; all only adds the other eight values below.
        user.setuCoin(chater.coin);
        if (all) {
            user.setDiamond(chater.diamond);
            user.setuWealthLev(chater.wealthLevel);
            user.setuStarLev(chater.starLevel);
            user.setuCurWealthExps(chater.curWealthExps);
            user.setuWealthLevNextExps(chater.wealthLevNextExps);
            user.setuCurStarExps(chater.curStarExps);
            user.setuStarLevNextExps(chater.starLevNextExps);
            user.setVipType(chater.vipType);
        }
        // Saved after every call that matches the current user, so even a coin-only update reaches
        // the stored user JSON.
        AppUser.getInstance().saveUserJson();
    }

    /**
     * Fills this chater from the anchor (whisper to the anchor, gift receiver) and returns it.
     */
    public WSChater fromAnchor(AnchorBean anchor) {
        // A null anchor leaves this object unchanged but still returns it; only seven fields are
        // copied, so fields such as sid, managerType and fansLevel keep what they held.
        if (anchor != null) {
            uid = anchor.getUid();
            nickName = anchor.getNickname();
            headImage = anchor.getHeadImage();
            wealthLevel = anchor.getWealthLevel();
            starLevel = anchor.getStarLevel();
            userType = anchor.getUserType();
            cdn = anchor.getCdn();
        }
        return this;
    }

    public boolean hasLink() {
        // False for a null or empty action and for "95xiu_none"; any other action counts as a
        // link, whether or not linkUrl is set.
        return !TextUtils.isEmpty(action) && !"95xiu_none".equals(action);
    }

    public boolean isManager() {
        // Any positive mManager value counts; 0 or a missing key does not.
        return managerType > 0;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return headImage;
    }

    /**
     * Writes headImage, the field the JSON constructor fills from mHeadImage.
     */
    public void setAvatarUrl(String headImage) {
        this.headImage = headImage;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getCarId() {
        return carId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getLiangFlag() {
        return liangFlag;
    }

    public void setLiangFlag(int liangFlag) {
        this.liangFlag = liangFlag;
    }

    public long getCurWealthExps() {
        return curWealthExps;
    }

    public void setCurWealthExps(long curWealthExps) {
        this.curWealthExps = curWealthExps;
    }

    public long getWealthLevNextExps() {
        return wealthLevNextExps;
    }

    public void setWealthLevNextExps(long wealthLevNextExps) {
        this.wealthLevNextExps = wealthLevNextExps;
    }

    public long getCurStarExps() {
        return curStarExps;
    }

    public void setCurStarExps(long curStarExps) {
        this.curStarExps = curStarExps;
    }

    public long getStarLevNextExps() {
        return starLevNextExps;
    }

    public void setStarLevNextExps(long starLevNextExps) {
        this.starLevNextExps = starLevNextExps;
    }

    /**
     * The star experience at which the current star level begins.
     */
    public long getCurStarLevelValue() {
        return curStarLevelExps;
    }

    public int getKnightType() {
        return knightType;
    }

    public void setKnightType(int knightType) {
        this.knightType = knightType;
    }

    public boolean isGuider() {
        return guider;
    }

    public int getManagerType() {
        return managerType;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getFansBadgeName() {
        return fansBadgeName;
    }

    public void setFansBadgeName(String fansBadgeName) {
        this.fansBadgeName = fansBadgeName;
    }

    /**
     * Shown without name and picture (a list entry of someone who chose to stay anonymous).
     */
    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isFans() {
        return fans;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }

    public int getFamilyPosition() {
        return familyPosition;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isGagged() {
        return gagged;
    }

    public boolean isGuard() {
        return guard;
    }

    public void setGuard(boolean guard) {
        this.guard = guard;
    }

    public boolean isSeat() {
        return seat;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public boolean isChatActive() {
        return chatActive;
    }

    public int getRank() {
        return rank;
    }

    public int getCdn() {
        return cdn;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getFollowState() {
        return followState;
    }

    public boolean isLinkMicEnabled() {
        return linkMicEnabled;
    }

    public int getShortNum() {
        return shortNum;
    }

    public int getFreeGiftCount() {
        return freeGiftCount;
    }

    public int getIdDisplayType() {
        return idDisplayType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public FansClubIntro getFansClub() {
        return fansClub;
    }

    public void setFansClub(FansClubIntro fansClub) {
        this.fansClub = fansClub;
    }

    public String getPlaneMsg() {
        return planeMsg;
    }

    public void setPlaneMsg(String planeMsg) {
        this.planeMsg = planeMsg;
    }

    public WSChater getPlaneSender() {
        return planeSender;
    }

    public void setPlaneSender(WSChater planeSender) {
        this.planeSender = planeSender;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        // Any value other than empty or "95xiu_none" makes hasLink true; linkUrl is stored
        // separately and hasLink does not check it.
        this.action = action;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        // Only uid, name and wealth level are included; every other field is left out of the text.
        return "WSChater{uid=" + uid + ", nickName=" + nickName + ", wealthLevel=" + wealthLevel + "}";
    }
}

/*
 * Full anchor record used in list adapters and live rooms. It extends the base parse with follow
 * counts, star integrals, images, tags, PK and pull data, and for user type 7 an extended profile
 * with media, prices and pictures. The item type chosen for a list also sets a recommendation tag.
 * Several ids coexist: uid from the base, uid2 read from the same uid key, and anchorUid from
 * cr_uid, each with its own getter.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.GSONUtils;
import com.google.gson.reflect.TypeToken;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>主播实体<br>
 */
public class AnchorBean extends BaseAnchorBean implements MultiItemEntity {

    /**
     * Returned through getItemType as the multi-item view type. Set it through setItemType so the
     * recommendation tag follows.
     */
    public int itemType;

    protected int connectionRate;

    private String anchorImage;

    protected String anchorVoice;

    protected String anchorVideo;

    protected String anchorVideoCover;

    private String anchorVideoSize;

    protected String anchorTitle;

    protected int liveStatus;

    private int voicePrice;

    private int videoPrice;

    private String score;

    private int fansCount;

    protected int isPlay;

    protected AnchorBean() {
    }

    /**
     * The base constructor calls the overridden parseJson before this class's field declarations
     * run. None of them has an initializer, so parsed values survive; adding one would overwrite
     * them.
     */
    public AnchorBean(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // The base parse already returned early for null or empty input; this check skips the
        // anchor fields the same way, leaving them at their defaults.
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // A missing room_id becomes the text 0, and following is true only for the exact
            // string 1 of is_follow.
            roomId = jsonObject.optString("room_id", "0");
            following = jsonObject.optString("is_follow", "").equals("1");
            atFollowNum = jsonObject.optInt("at_follow_num");
            followNum = jsonObject.optInt("follow_num");
            liveNum = jsonObject.optInt("live_num");
            vip = jsonObject.optInt("vip");
            // A missing or empty anchor_tags falls back to three fixed default tags. Otherwise the
            // text is split on commas, so a,b gives two tags.
            if (!TextUtils.isEmpty(jsonObject.optString("anchor_tags", ""))) {
                anchorTags = jsonObject.optString("anchor_tags", "").split(",");
            } else {
                anchorTags = new String[]{"可爱", "善良", "美丽"};
            }
            signature = jsonObject.optString("signature", "");
            anrShowType = jsonObject.optString("anr_show_type", "");
            // sp_value defaults to the text 0, and the three star integrals default to 0 when
            // absent.
            spValue = jsonObject.optString("sp_value", "0");
            starIntegral = jsonObject.optLong("star_integral", 0);
            starNextIntegral = jsonObject.optLong("star_next_integral", 0);
            starBeginIntegral = jsonObject.optLong("star_begin_integral", 0);
            anchorImageUrl = jsonObject.optString("anchor_image", "");
            anchorNewImage = jsonObject.optString("anchor_new_image", "");
            hotRank = jsonObject.optInt("hot_rank");
            hangingUrl = jsonObject.optString("hanging_url");
            hangingNewUrl = jsonObject.optString("hanging_new_url");
            hangingUrlV3 = jsonObject.optString("hanging_url_v3");
            // leftDays stays null rather than empty when left_days is missing, so readers must
            // check for null.
            leftDays = jsonObject.optString("left_days", null);
            giftImage = jsonObject.optString("gift_image", "");
            // is_play defaults to 2 when absent; this is separate from the base playing flag,
            // which is true only for the string 1.
            isPlay = jsonObject.optInt("is_play", 2);
            this.sid = jsonObject.optInt("sid", 0);
            this.uid2 = jsonObject.optInt("uid", 0);
            this.isLiang = jsonObject.optString("is_liang", "");
            this.whisperAnnoun = jsonObject.optString("whisper_announ", "");
            // is_follow is read twice: as a boolean above and as an int here, defaulting to 1 when
            // absent.
            this.followState = jsonObject.optInt("is_follow", 1);
            this.userType2 = jsonObject.optInt("user_type", 0);
            this.specialType = jsonObject.optInt("is_special", 0);
            this.rank = jsonObject.optInt("rank", 0);
            this.rivalId = jsonObject.optInt("rival_id", 0);
            this.pkEndTime = jsonObject.optLong("pk_endtime", 0);
            this.pullId = jsonObject.optString("pull_id", "");
            this.allScreen = jsonObject.optInt("all_screen", 0);
            // in_spk has no explicit default, so a missing key gives 0.
            this.inSpeaker = jsonObject.optInt("in_spk");

            // Fan badge name and level are set only when level_badge is a non-empty object;
            // otherwise earlier values stay.
            JSONObject data = jsonObject.optJSONObject("level_badge");
            if (ObjectUtils.isNotEmpty(data)) {
                this.fansBadgeName = data.optString("fans_badge_name", "");
                this.fansLevel = data.optInt("fans_lv");
            }

            // Once true, carouselRoom stays true on later parses because the current value is ORed
            // in. The JSON flag counts only when the app flavor supports talent shows.
            this.carouselRoom = isCarouselRoom() || (AppFlavor.getInstance().isTalentShowSupport() && jsonObject.optInt("is_carousel_room", 0) > 0);

            this.chatAnchor = jsonObject.optInt("is_chat_anchor");

            // Extended profile fields are parsed only for user type 7, the same type isVipUser
            // checks.
            if (this.userType2 == 7) {
                setAnchorImage(jsonObject.optString("anchor_image"));
                setAnchorVoice(jsonObject.optString("anchor_voice"));
                setAnchorVideo(jsonObject.optString("anchor_video"));
                setAnchorVideoCover(jsonObject.optString("anchor_video_cover"));
                setAnchorVideoSize(jsonObject.optString("anchor_video_size"));
                parseAnchorPics(this, jsonObject);
                setAnchorTitle(jsonObject.optString("anchor_title"));
                setLiveStatus(jsonObject.optInt("live_status"));
                setVoicePrice(jsonObject.optInt("voice_price"));
                setVideoPrice(jsonObject.optInt("video_price"));
                // rank is read a second time as text. The int form defaults to 0, while rankText
                // keeps whatever string the server sent.
                setRankText(jsonObject.optString("rank"));
                setChangeTime(jsonObject.optLong("change_time"));
                setScore(jsonObject.optString("score"));
                setConnectionRate(jsonObject.optInt("connection_rate"));
                setFansCount(jsonObject.optInt("fans_count"));
            }
            // cr_uid fills anchorUid, which getCrUid reads. It sits outside the type 7 branch, so
            // every non-empty parse sets it.
            this.anchorUid = jsonObject.optInt("cr_uid", 0);
        }
    }

    private boolean linkmicSwitch;

    /**
     * Posts a sticky event, so subscribers registered later still receive the latest switch state.
     */
    public void setLinkmicSwitch(boolean linkmicSwitch) {
        this.linkmicSwitch = linkmicSwitch;
        EventBus.getDefault().postSticky(new LiveEvent.AnchorLinkmicSwitch(this, linkmicSwitch));

    }

    private int chatAnchor;

    /**
     * True only when the stored int is exactly 1. setChatAnchor writes 1 or 0, while parsing can
     * store other values from is_chat_anchor.
     */
    public boolean isChatAnchor() {
        return chatAnchor == 1;
    }

    public void setChatAnchor(boolean chatAnchor) {
        this.chatAnchor = chatAnchor ? 1 : 0;
    }

    protected String pullId;

    protected int allScreen;

    protected boolean showFlag;

    protected long lastTime;

    /**
     * 粉丝勋章名
     */
    protected String fansBadgeName;

    /**
     * 粉丝勋章等级
     */
    protected int fansLevel;

    private boolean carouselRoom; // 是否轮询房
    private int anchorUid;

    /**
     * Item type 112 tags the anchor as recommended, and 111 and 120 tag it as featured hot. Other
     * types leave the previous tag unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;

        if (itemType == 112) {
            recommendTag = "推荐主播";
        } else if (itemType == 111
                || itemType == 120) {
            recommendTag = "精选热门";
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Strips the first p from pullId and parses the rest, so p12 gives 12. An empty pullId or a
     * non-numeric rest, such as px, returns 0 after printing the exception.
     */
    public int getPullNumber() {
        if (!TextUtils.isEmpty(pullId)) {
            try {
                return Integer.valueOf(pullId.replaceFirst("p", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return 0;

    }

    public boolean isCarouselRoom() {
        return carouselRoom;
    }

    /**
     * Returns uid2, the value parsed from uid and written by setAnchorUid, not the cr_uid value
     * returned by getCrUid.
     */
    public int getAnchorUid() {
        return uid2;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns the same roomId text as getRoomId.
     */
    public String getRoomIdText() {
        return roomId;
    }

    public int getUserId() {
        return uid2;
    }

    protected String roomId;

    public void setAnchorImage(String anchorImage) {
        this.anchorImage = anchorImage;
    }

    public void setAnchorVoice(String anchorVoice) {
        this.anchorVoice = anchorVoice;
    }

    public void setAnchorVideo(String anchorVideo) {
        this.anchorVideo = anchorVideo;
    }

    public void setAnchorVideoCover(String anchorVideoCover) {
        this.anchorVideoCover = anchorVideoCover;
    }

    public void setAnchorVideoSize(String anchorVideoSize) {
        this.anchorVideoSize = anchorVideoSize;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    private String rankText;

    public void setRankText(String rankText) {
        this.rankText = rankText;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    protected long changeTime;

    public void setScore(String score) {
        this.score = score;
    }

    public void setConnectionRate(int connectionRate) {
        this.connectionRate = connectionRate;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    protected List<String> anchorPics;

    private JSONArray picsJson;

    /**
     * Runs only in the user type 7 branch. An anchor_pic of exactly [] leaves anchorPics unset, a
     * JSON string array fills it, and malformed text is printed and ignored.
     */
    private static void parseAnchorPics(AnchorBean anchorBean, JSONObject jsonObject) {
        String pics = jsonObject.optString("anchor_pic");
        if (!ObjectUtils.isNotEmpty(jsonObject)) {
            return;
        }
        if ("[]".equals(pics)) {
            return;
        }
        try {
            List<String> pics_list = GSONUtils.fromJson(pics, new TypeToken<List<String>>() {
            });
            anchorBean.setAnchorPics(pics_list);

        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    public void setAnchorPics(List<String> anchorPics) {
        this.anchorPics = anchorPics;
    }

    public JSONArray getPicsJson() {
        return picsJson;
    }

    public void setPicsJson(JSONArray picsJson) {
        this.picsJson = picsJson;
    }

    private String recommendTag;

    public String getRecommendTag() {
        return recommendTag;
    }

    public boolean isHasTag() {
        return hasTag;
    }

    public void setHasTag(boolean hasTag) {
        this.hasTag = hasTag;
    }

    private boolean hasTag;

    protected long starBeginIntegral;
    protected long starIntegral;
    protected long starNextIntegral;
    protected int atFollowNum;
    protected int followNum;
    protected int liveNum;
    protected int vip;
    protected boolean following;
    protected String anchorImageUrl;
    protected String anchorNewImage;
    protected String[] anchorTags;
    protected String signature;
    protected String anrShowType;
    protected String spValue;
    protected int hotRank;
    protected String hangingUrl;
    protected String hangingNewUrl;
    protected String hangingUrlV3;
    protected String leftDays;
    protected String giftImage;
    protected String isLiang;
    protected int followState;
    protected String whisperAnnoun;
    protected int specialType;
    protected int rank;
    protected int sid;
    protected int uid2;
    protected int rivalId;
    protected long pkEndTime;
    protected int inSpeaker;

    protected int userType2;

    /**
     * Builds an anchor from a chat participant without running parseJson, so rawJson stays null;
     * the same uid goes into both uid and uid2. A null chater gives an empty bean.
     */
    public static AnchorBean fromChater(WSChater chater, int livemodel) {
        AnchorBean anchorBean = new AnchorBean();

        if (null != chater) {
            anchorBean.setUid(chater.getUid());
            anchorBean.setAnchorUid(chater.getUid());
            anchorBean.setCdn(chater.getCdn());
            anchorBean.setWealthLevel(chater.getWealthLevel());
            anchorBean.setStarLevel(chater.getStarLevel());
            anchorBean.setHeadImage(chater.getAvatarUrl());
        }
        return anchorBean;
    }

    /**
     * Goes through parseJson, unlike the no-argument constructor used by fromChater.
     */
    public static AnchorBean empty() {
        return new AnchorBean(new JSONObject());
    }

    // <----------- Getter --------->

    public long getStarBeginIntegral() {
        return starBeginIntegral;
    }

    public long getStarIntegral() {
        return starIntegral;
    }

    public long getStarNextIntegral() {
        return starNextIntegral;
    }

    public int getAtFollowNum() {
        return atFollowNum;
    }

    public void setAtFollowNum(int atFollowNum) {

        this.atFollowNum = atFollowNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public String[] getAnchorTags() {
        return anchorTags;
    }

    public String getSignature() {
        return signature;
    }

    public String getSpValue() {
        return spValue;
    }

    public int getVip() {
        return vip;
    }

    public String getAnchorNewImage() {
        return anchorNewImage;
    }

    public int getHotRank() {
        return hotRank;
    }

    public String getHangingNewUrl() {
        return hangingNewUrl;
    }

    public void setHangingNewUrl(String hangingNewUrl) {
        this.hangingNewUrl = hangingNewUrl;
    }

    public String getHangingUrlV3() {
        return hangingUrlV3;
    }

    public void setHangingUrlV3(String hangingUrlV3) {
        this.hangingUrlV3 = hangingUrlV3;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public int getIsPlay() {
        return isPlay;
    }

    /**
     * Writes uid2, the field getAnchorUid and getUserId read, leaving anchorUid and the base uid
     * untouched.
     */
    public void setAnchorUid(int anchorUid) {
        this.uid2 = anchorUid;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getSpecialType() {
        return specialType;

    }

    public int getRank() {
        return rank;
    }

    public int getRivalId() {
        return rivalId;
    }

    public void setRivalId(int rivalId) {
        this.rivalId = rivalId;

    }

    public void setPkEndTime(long pkEndTime) {
        this.pkEndTime = pkEndTime;

    }

    public String getPullId() {
        return pullId;
    }

    public void setPullId(String pullId) {
        this.pullId = pullId;
    }

    public void setAllScreen(int allScreen) {
        this.allScreen = allScreen;
    }

    public boolean isShowFlag() {
        return showFlag;
    }

    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getFansBadgeName() {
        return fansBadgeName;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    /**
     * Equal when uid and itemType match, so the same anchor shown under two item types in one list
     * stays distinct.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof AnchorBean
                && uid == ((AnchorBean) obj).uid
                && itemType == ((AnchorBean) obj).itemType;
    }

    public int getCrUid() {
        return anchorUid;
    }

    /**
     * Returns false for every tag.
     */
    public boolean isSpecialTag(String tag) {
        return false;
    }
}

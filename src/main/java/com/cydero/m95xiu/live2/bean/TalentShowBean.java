/*
 * An anchor bean for a carousel room. It maps server state codes to a playingStatus of 1
 * (playing), 2 (waiting) or 3 (idle). While the room is waiting or idle, the identity getters
 * return room-level values: roomId2 stands in for the uid and roomName for the room id. While
 * waiting, the carousel images take the place of the user's images. checkPlayingStateDiff compares
 * the state with an earlier bean and posts a change event on EventBus.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.util.LiveEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TalentShowBean extends AnchorBean {

    private String carouselHeadImage;
    private String carouselAnchorImage;
    //1 直播中 2 准备中 3 空闲
    private int playingStatus = 1;
    private int roomId2;
    private String roomName;
    private String imageUrl;
    private int status;
    private int waitingTime;
    private int result;
    private long serverTime;
    private String message;

    private TalentShowBean() {

    }

    public TalentShowBean(int roomId2, String roomName, String imageUrl, JSONObject jsonObject) {
        this.roomId2 = roomId2;
        this.roomName = roomName;
        this.imageUrl = imageUrl;
        parseJson(jsonObject);
    }

    public static TalentShowBean create(int talentShowRoomId2, String desc) {
        // Parses no JSON, so the bean is marked playing with user type 1 and has only the room id
        // and description.
        TalentShowBean bean = new TalentShowBean();
        bean.roomId2 = talentShowRoomId2;
        bean.roomName = desc;
        bean.setUserType(1);
        bean.setPlaying(true);
        return bean;
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            // result is copied into both fields; 0 becomes 3 (idle) and other values stay as they
            // are, e.g. 2 means waiting, while 5 matches none of the status checks.
            playingStatus = result = jsonObject.optInt("result", 0);
            if (playingStatus == 0) {
                playingStatus = 3;
            }
            status = jsonObject.optInt("status", 0);
            serverTime = jsonObject.optLong("servertime", 0);
            waitingTime = jsonObject.optInt("waiting_time", 0);
            message = jsonObject.optString("msg", "");
            parseCarousel(jsonObject);
            // Top-level keys hold the room state and carousel images; the user fields come from
            // the nested "user_info" object.
            super.parseJson(jsonObject.optJSONObject("user_info"));
        }
    }

    private void parseCarousel(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONObject carousel_info = jsonObject.optJSONObject("carousel_info");
        if (ObjectUtils.isNotEmpty(carousel_info)) {
            carouselHeadImage = carousel_info.optString("carousel_head_image", "");
            carouselAnchorImage = carousel_info.optString("carousel_anchor_image", "");
        }
    }

    /**
     * Same as parseJson except that the user fields come from "anchor_info" and no status, time or
     * message keys are read.
     */
    private void parseAnchorInfo(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        parseCarousel(jsonObject);
        super.parseJson(jsonObject.optJSONObject("anchor_info"));
    }

    private void copyFrom(TalentShowBean preOne) {
        if (preOne != null) {
            this.roomId2 = preOne.roomId2;
            this.roomName = preOne.roomName;
            // Carries the room identity and hanging image over from the previous bean; without it
            // a fresh response would lose the room id and name.
            this.hangingNewUrl = preOne.getHangingNewUrl();
            this.imageUrl = preOne.imageUrl;
        }
    }

    public static TalentShowBean fromResponse(int rawState, TalentShowBean preOne, JSONObject jsonObject, int waitingTime) {
        TalentShowBean bean = new TalentShowBean();
        // copyFrom runs after parsing, so the copied values replace any that were parsed into the
        // same fields.
        bean.parseAnchorInfo(jsonObject);
        bean.copyFrom(preOne);
        bean.waitingTime = waitingTime;
        // Maps 1 to playing, 3 to waiting, and 4 or 5 to idle; any other code, e.g. 2, leaves the
        // default 1 (playing).
        switch (rawState) {
            // 直播中
            case 1:
                bean.playingStatus = 1;
                break;
            // 准备中
            case 3:
                bean.playingStatus = 2;
                break;
            // 空闲
            case 4:
            case 5:
                bean.playingStatus = 3;
                break;
        }
        return bean;
    }

    public boolean isPlaying() {
        return playingStatus == 1;
    }

    public boolean isWaiting() {
        return playingStatus == 2;
    }

    public boolean isFinished() {
        return playingStatus == 3;
    }

    public boolean isInactive() {
        return isWaiting() || isFinished();
    }

    @Override
    public boolean isSpecialTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // Compares with the decimal form of roomId2, e.g. roomId2 12 matches "12".
        return tag.equals(roomId2 + "");
    }

    public boolean isIdle() {
        return isInactive();
    }

    /**
     * 检查room播放活动状态的差异
     */
    public boolean checkPlayingStateDiff(AnchorBean preOne) {
        XiuLog.info("talent111", "==============> TalentShowBean checkPlayingStateDiff ");
        boolean isTalentShowBean = preOne instanceof TalentShowBean;
        if (isTalentShowBean) {
            XiuLog.info("talent111", "==============> TalentShowBean checkPlayingStateDiff preOne instanceof TalentShowBean：" + isTalentShowBean + "  preOne.isCarouselRoom(): " + preOne.isCarouselRoom() + "  ((TalentShowBean) preOne).playingStatus != this.playingStatus: " + (((TalentShowBean) preOne).playingStatus != this.playingStatus));
        }
        // 轮播间并且状态没有变化
        if (preOne.isCarouselRoom() && isTalentShowBean && !isWaiting()
                && ((TalentShowBean) preOne).playingStatus == playingStatus) {
            return false;
        }
        XiuLog.info("talent111", "==============> TalentShowBean checkPlayingStateDiff post TalentShowStatusChange");
        EventBus.getDefault().post(new LiveEvent.TalentShowStatusChange(TalentShowBean.this, playingStatus));
        return true;
    }

    @Override
    public String getNicknameOrDefault(int def) {
        // With def 1 this returns imageUrl, not a nickname.
        if (def == 1) {
            return imageUrl;
        } else {
            return super.getNicknameOrDefault(def);
        }
    }

    @Override
    public String getHeadImageOrDefault(int def) {
        // 1 selects the carousel head image, 2 the parent's image (skipping the waiting override
        // below), and anything else the overridden getHeadImage.
        if (def == 1) {
            return carouselHeadImage;
        } else if (def == 2) {
            return super.getHeadImage();
        } else {
            return getHeadImage();
        }
    }

    @Override
    public String getHeadImage() {
        // The carousel image is used only while waiting and only when it is non-empty; otherwise
        // the user's image is returned.
        if (isWaiting() && !TextUtils.isEmpty(carouselHeadImage)) {
            return carouselHeadImage;
        }
        return super.getHeadImage();
    }

    @Override
    public String getAnchorNewImage() {
        if (isWaiting() && !TextUtils.isEmpty(carouselAnchorImage)) {
            return carouselAnchorImage;
        }
        return super.getAnchorNewImage();
    }

    public boolean isRoomAvailable() {
        return !isFinished();
    }

    @Override
    public String getRoomIdText() {
        // While waiting or idle, the room id text is roomName, through getRoomId.
        if (isInactive()) {
            return getRoomId();
        }
        return super.getRoomIdText();
    }

    @Override
    public int getUserId() {
        // While inactive, the user id becomes roomId2, through getAnchorUid.
        if (isInactive()) {
            return getAnchorUid();
        }
        return super.getUserId();
    }

    @Override
    public int getUid() {
        if (isInactive()) {
            return getAnchorUid();
        }
        return super.getUid();
    }

    @Override
    public String getNickname() {
        return super.getNickname();
    }

    @Override
    public boolean isCarouselRoom() {
        return true;
    }

    public int getPlayingStatus() {
        return playingStatus;
    }

    @Override
    public int getAnchorUid() {
        return roomId2;
    }

    @Override
    public String getRoomId() {
        return roomName;
    }

    public int getStatus() {
        return status;
    }

    public int getWaitingTime() {
        return waitingTime;
    }
}

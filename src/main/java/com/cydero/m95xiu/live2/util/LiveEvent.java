/*
 * Defines immutable-by-convention message objects, each a static nested class that only stores the
 * constructor arguments in public fields for live-room code to read. Most of them extend the outer
 * LiveEvent class, so a handler typed on LiveEvent can receive them. PkTimeLimit,
 * LocationResetDimen, SplitPkViewVisibilityChanged, SplitPkStateChanged, VideoLocationChanged,
 * LiveRoomOut and SlidingLayoutStatusEvent do not extend it. The classes share no state, do no
 * validation and call nothing, so meaning comes entirely from the values the sender picks.
 */
package com.cydero.m95xiu.live2.util;

import android.view.View;

import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.bean.TalentShowBean;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

/**
 * Has no fields of its own and serves as the common supertype for the nested message classes that
 * extend it.
 */
public class LiveEvent {
    //anchor更新
    public static class AnchorChanged extends LiveEvent {
        public AnchorBean anchor;
        /**
         * Set by the caller to tell receivers whether the anchor change came from a switch rather
         * than a plain update. No other rule is enforced here.
         */
        public boolean fromSwitch;

        public AnchorChanged(AnchorBean anchor, boolean fromSwitch) {
            this.anchor = anchor;
            this.fromSwitch = fromSwitch;
        }
    }

    /**
     * cdn线路修改
     */
    public static class LiveCDNchangedEvent extends LiveEvent {
        public int cdnId;
        public int cdnStatus;
        public int cdnLine;

        public LiveCDNchangedEvent(int cdnId, int cdnStatus, int cdnLine) {
            this.cdnId = cdnId;
            this.cdnStatus = cdnStatus;
            this.cdnLine = cdnLine;
        }
    }

    /**
     * 用于同步钱包余额
     */
    public static class LiveCoinUpdate extends LiveEvent {

    }

    /**
     * Carries no data, like the other empty subclasses here: the receiver learns everything from
     * the runtime type alone.
     */
    public static class LiveGiftDataChanged extends LiveEvent {

    }

    /**
     * 更新礼物
     */
    public static class LiveSendedGift extends LiveEvent {
        public WSGiftBean gift;

        public LiveSendedGift(WSGiftBean gift) {
            this.gift = gift;
        }
    }

    /**
     * 发送了消息
     */
    public static class LiveSendedPublicMessage extends LiveEvent {
        public int messageType;

        public LiveSendedPublicMessage(int messageType) {
            this.messageType = messageType;
        }
    }

    /**
     * 聊天被操作
     */
    public static class LiveChatOperated extends LiveEvent {

    }

    /**
     * 发送了私信
     */
    public static class LiveSendedWhisperMessage extends LiveEvent {

    }

    /**
     * 关注列表变化
     */
    public static class AttenListChangedEvent extends LiveEvent {
    }

    /**
     * 礼物变化
     */
    public static class HomeCourseGiftValue extends LiveEvent {
        public int courseRank;
        public int courseId;
        public int totalValue;
        public int giftValue;
        public int giftCount;
        /**
         * Starts at -1, not 0, so an unset index can be told apart from a real first entry at
         * index 0.
         */
        public int selectedIndex = -1;
    }

    public static class GiftSplitPkIndex extends LiveEvent {
        public int index;

        public GiftSplitPkIndex(int index) {
            this.index = index;
        }
    }

    /**
     * 惩罚显示状态
     */
    public static class SplitPkPunishBeanEvent extends LiveEvent {
        public int punishTime;
        public int punishIndex;

        /**
         * Takes punishIndex first, which is the reverse of the field declaration order. For
         * example, new SplitPkPunishBeanEvent(1, 30) gives punishIndex 1 and punishTime 30.
         */
        public SplitPkPunishBeanEvent(int punishIndex, int punishTime) {
            this.punishTime = punishTime;
            this.punishIndex = punishIndex;
        }
    }

    /**
     * pk时间限制
     */
    public static class PkTimeLimit {
        /**
         * These initializers are always overwritten, because the only constructor assigns both
         * fields.
         */
        public int limitSeconds = 0;
        public String limitText = null;

        public PkTimeLimit(int limitSeconds, String limitText) {
            this.limitSeconds = limitSeconds;
            this.limitText = limitText;
        }
    }

    public static class AnchorLinkmicSwitch extends LiveEvent {
        public AnchorBean anchor;
        public boolean enabled;

        public AnchorLinkmicSwitch(AnchorBean anchor, boolean enabled) {
            this.anchor = anchor;
            this.enabled = enabled;
        }
    }

    public static class LiveActionStateChange extends LiveEvent {

        public int state;

        public LiveActionStateChange(int state) {
            this.state = state;
        }
    }

    /**
     * 检测直播状态的结果
     */
    public static class CheckLivingResult extends LiveEvent {
        public boolean living;
        public boolean allowed;

        public CheckLivingResult(boolean living, boolean allowed) {
            this.living = living;
            this.allowed = allowed;
        }
    }

    public static class LocationResetDimen {
        public boolean dimenReset;

        /**
         * Leaves dimenReset at its default false, giving the same result as passing false to the
         * other constructor.
         */
        public LocationResetDimen() {

        }

        public LocationResetDimen(boolean dimenReset) {
            this.dimenReset = dimenReset;
        }
    }

    public static class LocationResetEvent extends LiveEvent {

        public int resetType;
        /**
         * Typed as Object, so a receiver must cast it. The expected runtime type is chosen by
         * resetType, and nothing here checks that the two match.
         */
        public Object resetData;

        public LocationResetEvent(int resetType, Object resetData) {
            this.resetType = resetType;
            this.resetData = resetData;
        }
    }

    /**
     * pk (包括分屏pk)隐藏礼物attach,动画view,用户资料attach等
     */
    public static class SplitPkViewVisibilityChanged {
        public int visibility;
        public View view;

        public SplitPkViewVisibilityChanged(View view, int visibility) {
            this.visibility = visibility;
            this.view = view;
        }
    }

    public static class SplitPkStateChanged {
        /**
         * pk是否开始
         */
        public boolean pkStarted;
        /**
         * pk是否结束
         */
        public boolean pkEnded;
        public int leftValue;
        public int rightValue;

        /**
         * Stores both flags independently. Nothing stops a sender from passing pkStarted and
         * pkEnded as true together.
         */
        public SplitPkStateChanged(boolean pkStarted, boolean pkEnded, int leftValue, int rightValue) {
            this.pkStarted = pkStarted;
            this.pkEnded = pkEnded;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
        }
    }

    public static class VideoLocationChanged {
        public Live2Location videoLocation;

        public VideoLocationChanged(Live2Location videoLocation) {
            this.videoLocation = videoLocation;
        }
    }

    /**
     * chatListView和chatListAdapter变化
     */
    public static class LiveChatListSizeChanged extends LiveEvent {
        public Live2Location location;

        public LiveChatListSizeChanged(Live2Location location) {
            this.location = location;
        }
    }

    public static class Festival extends LiveEvent {
        public int festivalId;
        public boolean festivalActive;

        public Festival(int festivalId, boolean festivalActive) {
            this.festivalId = festivalId;
            this.festivalActive = festivalActive;
        }
    }

    public static class Live2LinkMicCreate extends LiveEvent {
    }

    public static class LiveRoomOut {
        public Params roomParams;
        public int outType;

        public LiveRoomOut(Params roomParams, int outType) {
            this.roomParams = roomParams;
            this.outType = outType;
        }
    }

    public static class AccountDestroyEvent extends LiveEvent{

    }

    public static class SlidingLayoutStatusEvent {
        public int position;
        public int status;

        /**
         * Takes position before status, while assigning status first. Assignment order has no
         * effect because the two fields are independent.
         */
        public SlidingLayoutStatusEvent(int position, int status) {
            this.status = status;
            this.position = position;
        }
    }

    public static class LiveFansRankingRefreshEvent extends LiveEvent {
        public int type;

        public LiveFansRankingRefreshEvent(int type) {
            this.type = type;
        }
    }

    public static class FansGroupSetttingEvent extends LiveEvent {
        public int settingType;
        public String settingValue;

        public FansGroupSetttingEvent(int settingType, String settingValue) {
            this.settingType = settingType;
            this.settingValue = settingValue;
        }
    }


    public static class TalentShowChange extends LiveEvent {
        /**
         * Holds a direct reference to the view model, so a receiver acts on that same instance
         * rather than on a snapshot of its values.
         */
        public LiveViewModel viewModel;
        public boolean showing;

        public TalentShowChange(LiveViewModel viewModel, boolean showing) {
            this.viewModel = viewModel;
            this.showing = showing;
        }
    }

    public static class TalentShowStatusChange extends LiveEvent {
        public TalentShowBean talentShow;
        public int talentStatus;
        public boolean shown;

        /**
         * Leaves shown at its default false. The three-argument form below delegates here and then
         * sets it.
         */
        public TalentShowStatusChange(TalentShowBean talentShow, int talentStatus) {
            this.talentShow = talentShow;
            this.talentStatus = talentStatus;
        }

        public TalentShowStatusChange(TalentShowBean talentShow, int talentStatus, boolean shown) {
            this(talentShow, talentStatus);
            this.shown = shown;
        }
    }

    public static class NotifyMediaResourceRelease extends LiveEvent {}

    public static class LiveUiChange extends LiveEvent {
        public int uiType;
        public int uiValue;
        public boolean uiVisible;
        public boolean uiEnabled;

        public LiveUiChange(int uiType, int uiValue) {
            this.uiType = uiType;
            this.uiValue = uiValue;
        }

        /**
         * The third argument here is uiVisible. In the four-argument form, uiVisible moves to
         * fourth place, so LiveUiChange(t, v, true) sets uiVisible but LiveUiChange(t, v, true,
         * false) sets uiEnabled true and uiVisible false.
         */
        public LiveUiChange(int uiType, int uiValue, boolean uiVisible) {
            this(uiType, uiValue);
            this.uiVisible = uiVisible;
        }

        /**
         * Chains through the three-argument constructor to set type, value and visibility, and
         * then sets uiEnabled. Callers must keep the enabled-then-visible argument order.
         */
        public LiveUiChange(int uiType, int uiValue, boolean uiEnabled, boolean uiVisible) {
            this(uiType, uiValue, uiVisible);
            this.uiEnabled = uiEnabled;
        }
    }


    public static class LiveModeChange extends LiveEvent {
        public int modeType;
        public int modeOrientation;
        public int modeLayout;
        public boolean modeEnabled;

        /**
         * Leaves modeEnabled false, so a sender that needs it true must use the four-argument
         * form.
         */
        public LiveModeChange(int modeType, int modeOrientation, int modeLayout) {
            this.modeType = modeType;
            this.modeOrientation = modeOrientation;
            this.modeLayout = modeLayout;
        }

        /**
         * Delegates to the three-argument constructor before setting modeEnabled, so both
         * constructors store the type, orientation and layout fields the same way.
         */
        public LiveModeChange(int modeType, int modeOrientation, int modeLayout, boolean modeEnabled) {
            this(modeType, modeOrientation, modeLayout);
            this.modeEnabled = modeEnabled;
        }
    }
}

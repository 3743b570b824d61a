/*
 * Root view contract of the live room. It extends IMoneyChanged, IBaseView and the feature
 * interfaces beside it, so one implementing class answers every feature callback. It also adds
 * room-wide calls for anchor access and change, studio and game checks, effect animations,
 * dialogs, socket state and login, user counts, sharing, fans status, display mode, view location,
 * and the anchor's live end.
 */
package com.cydero.m95xiu.live2.view.abs;

import android.text.Spanned;
import android.view.View;

import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.GiftSendData;

/**
 * Description: 直播间的根接口，汇总其他各功能接口
 */

public interface ILiveRoom extends IMoneyChanged, IBaseView, IAnchorInfo,
        IFightDragonGame, ILiveAction, ILiveActs, ILiveAudien, ILiveBottomActs, ILiveCar, ILiveChatMessage,
        ILiveCombo, ILiveDanmu, ILiveFans, ILiveGift, ILiveGiftCombo, ILiveGuard, ILiveHeartRain, ILiveHitEgg,
        ILiveInput, ILiveLinkMic, ILiveMenu, ILivePKGame, ILivePk, ILivePkCageBeauty, ILivePkScreen,
        ILiveRedPack, ILiveSidebar, ILiveSplitPk, ILiveVideo, ILiveWhisperChatMessage{



    void finishFromCheckInstance();

    AnchorBean getAnchorV2();
    boolean isStudio();
    boolean isGame();
    void addEffectAnim(Object push);

    void showFriendlyTipDialog(Spanned msg);
    void showKickDialog(String content, int time);

    boolean isSocketConnect();

    void login();
    void updateRealUserCount(int count);
    void onToolsUpdate();
    void onSocketOpen();

    void onSocketClose();
    void shareApp();

    void addEffectFace(GiftSendData giftSendData);

    void notifyBackgroundUpdated();

    void onFansStatusChanged(boolean isFans, boolean isHavingFans, boolean isFansGroup);

    void onFansStatusReceived(boolean data);

    boolean setDisplayEnum(int i);

    /**
     * Varargs: callers may pass any number of views, including none.
     */
    void location(View... views);

    void onAnchorChanged(AnchorBean current_anchor, boolean current_anchor_isLinkmic);

    void onAnchorLivingEndEvent(int currentShowUserId, int currentAnchor);
    void onAnchorLivingEnd();
}

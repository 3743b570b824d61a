/*
 * Controls the combo button for repeated gift sending in a live room. The selected gift, count and
 * backpack flag come from setGiftCombo or setBackpackGiftCombo, and the receiver from
 * onGiftReceived or, by default, the anchor. After the signed-in user sends a matching gift, the
 * button is shown; a change of gift, count or anchor resets the pair to zero and hides it.
 * sendGiftCombo then repeats the send through LiveViewModel after a login and send check, and
 * reports it for tracking.
 */
package com.cydero.m95xiu.live2.vm;

import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.BackpackItemBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveGift2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveGiftCombo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播-房间-送礼-连击控制
 */

public class LiveGiftComboViewModel extends BaseViewModel<ILiveGiftCombo> implements
        LiveGift2.OnGiftReceiverListener, LiveGift2.OnGiftUpdateListener {

    private LiveViewModel liveViewModel;
    private LiveGiftViewModel giftViewModel;

    /** 是否使用背包礼物 */
    private boolean useBackpack;
    /** 接收人 */
    private WSChater chater;
    /** 连击礼物id*/
    private int giftId = LiveGiftManager2.getInstance().getDefaultGiftId();
    /** 连击礼物数量 */
    private int giftCount = 1;

    public LiveGiftComboViewModel(LiveViewModel liveViewModel, ILiveGiftCombo iView) {
        super(iView);
        this.liveViewModel = liveViewModel;
        this.giftViewModel = liveViewModel.getGiftViewModelAlt();

        // The receiver starts as the anchor, so a combo can be sent before any receiver is picked.
        initAnchorChater();
    }

    @Override
    public void onGiftReceived(WSChater wsChater) {
        // A null receiver keeps the previous one.
        if (null != wsChater) {
            chater = wsChater;
        }
    }

    @Override
    public void onGiftUpdated(int giftId, int giftCount) {
        // Any change of id or count from the tracked pair ends the combo, for example switching
        // from 5 to 10 of the same gift.
        if (giftId != this.giftId || giftCount != this.giftCount) {// 礼物发生变化
            resetCombo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        // The old combo is dropped and the receiver reset to the new anchor.
        resetCombo();

        initAnchorChater();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveSendedGift(LiveEvent.LiveSendedGift event) {
        WSGiftBean gift = event.gift;
        // Shortcut sends never show the combo; it appears only when the sent gift matches the
        // tracked id and count and the sender is the signed-in user.
        if (!gift.isShortcut()) {
            if (gift.getGiftId() == giftId && gift.getGiftCount() == giftCount) {
                if (AppUser.isCurrentUserId(gift.getSender().getUid())) {
                    if (useBackpack) {
                        BackpackItemBean tip =  AppUser.getInstance().getUser().getBackPkgGiftBean(giftId);
                        // For backpack gifts the button hides when the backpack holds fewer than
                        // twice the combo count: count 10 with 15 left hides it, 20 left keeps it;
                        // a missing backpack entry keeps it shown.
                        if (tip != null && tip.getCount() < giftCount * 2) {
                            getView2().hideGiftCombo();
                            return;
                        }
                    }

                    getView2().showGiftCombo();
                    getView2().showComboText();
                }
            }
        }
    }

    public void setGiftCombo(int giftId, int giftCount, boolean forceDismiss) {
        // forceDismiss overrides the arguments and clears the combo.
        if (forceDismiss) {
            resetCombo();
            return;
        }
        // Gifts that LiveGiftManager2 marks as fans-entry gifts leave the tracked combo unchanged.
        if (!LiveGiftManager2.getInstance().isEnterFansGift(LiveGiftManager2.getInstance().getGift(giftId))) {
            this.giftId = giftId;
            this.giftCount = giftCount;
            // A non-backpack combo skips the backpack count check when a send is seen.
            this.useBackpack = false;
        }
    }

    public void setBackpackGiftCombo(int giftId, int giftCount, boolean forceDismiss) {
        if (forceDismiss) {
            resetCombo();
            return;
        }
        if (!LiveGiftManager2.getInstance().isEnterFansGift(LiveGiftManager2.getInstance().getGift(giftId))) {
            this.giftId = giftId;
            this.giftCount = giftCount;
            this.useBackpack = true;
        }
    }

    /**
     * 在送礼总控中没有选择接收人的时候使用主播信息
     */
    private void initAnchorChater() {
        // A fresh object each time, so when the anchor is unknown the receiver keeps a default
        // uid.
        chater = new WSChater();
        AnchorBean anchor = liveViewModel.getAnchor();
        if (anchor != null) {
            chater.setUid(anchor.getUid());
            chater.setNickName(anchor.getNickname());
        }
    }

    private void resetCombo() {
        // Zero id and count also make sendGiftCombo return at once, so a reset combo cannot be
        // sent.
        giftId = 0;
        giftCount = 0;
        getView2().hideGiftCombo();
    }

    /**
     * 连击送礼
     */
    public void sendGiftCombo() {
        if (giftId == 0 || giftCount == 0) return;

        if (!liveViewModel.checkLogin()) {
            return;
        }

        // The check returns a code: 0 stops here, 1 and 2 choose one of two send calls, -1 opens
        // the pay dialog, and any other code sends nothing.
        int ret = LiveGiftManager2.checkSendGift(liveViewModel.getAnchor(), useBackpack, giftId, giftCount, chater.getUid());
        if (ret == 0) {
            return;
        }
        if (ret == 1) {
            liveViewModel.sendGiftCombo(giftId, giftCount, AppUser.getInstance().getUser().getuSessionId(), chater.getUid());
        } else if (ret == 2) {
            liveViewModel.sendComboGift(giftId, giftCount, AppUser.getInstance().getUser().getuSessionId(), chater.getUid());
        } else if (ret == -1) {
            liveViewModel.showPayDialogDefault();
        }
        // Tracking runs for every code except 0, including -1, and skips gifts whose sort order is
        // 6 or 7.
        GiftBean giftBean = LiveGiftManager2.getInstance().getGift(giftId);
        if (giftBean != null && (giftBean.getSortOrder() != 7 && giftBean.getSortOrder() != 6)) {
            giftBean.setExtraInt(giftCount);
            FlavorsDispatcher.getInstance().trackEventCount(giftBean.getName(), giftBean.getExtraInt(), giftBean.getPrice());
        }
    }
}

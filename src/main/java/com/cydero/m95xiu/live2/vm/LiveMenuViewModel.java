/*
 * Drives the live room's menu buttons: public and private chat, gift list, gift shortcut, apple or
 * free gift, and whisper tips. It keeps a shortcut gift id and count, which the gift-update
 * listener changes. It also keeps a target chater, which starts as the current anchor, is replaced
 * when a gift reception reports another chater, and is rebuilt when the anchor changes.
 * onGiftShortcutClick sends with these values through the parent LiveViewModel. The constructor
 * registers with LiveGiftManager2 as a download listener, and release removes it and releases the
 * free gift manager. Most handlers act only when liveViewModel.checkLogin returns true.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.FreeGiftChangeBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveGift2;
import com.cydero.m95xiu.live2.manager.LiveFreeGiftManager;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILiveMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMenuViewModel extends BaseViewModel<ILiveMenu> implements LiveGift2.OnGiftReceiverListener, LiveGift2.OnGiftUpdateListener, LiveGiftManager2.OnGiftsDownloadedListener {
    private static final String TAG = LiveMenuViewModel.class.getSimpleName();
    /**
     * Gift used by the shortcut button. It starts as the manager's default gift and is changed
     * only by onGiftUpdated.
     */
    private int giftId;
    /**
     * Number of gifts sent per shortcut tap. It starts at 1, and onGiftUpdated keeps it at 1 or
     * more.
     */
    private int giftCount;
    /**
     * Receiver of shortcut gifts. updateChater sets it from the anchor's uid and nickname, and
     * onGiftReceived may replace it with any non-null chater.
     */
    private WSChater chater;
    private LiveViewModel liveViewModel;
    private LiveGiftViewModel giftViewModel;
    private LiveFreeGiftManager freeGiftManager;
    /**
     * Becomes true only through the user-data-changed event. Once it is true, the delayed whisper
     * tip scheduled in the constructor does nothing.
     */
    private boolean whisperTipsShown;

    /**
     * The free gift manager is built with the view field that super has already set. For a user
     * with no login history, a whisper tip is scheduled 15000 ms later. It shows only if no
     * user-data-changed event arrived in that time.
     */
    public LiveMenuViewModel(LiveViewModel liveViewModel, ILiveMenu v) {
        super(v);
        this.giftId = LiveGiftManager2.getInstance().getDefaultGiftId(); //默认赠送礼物
        this.giftCount = 1;
        this.liveViewModel = liveViewModel;
        this.giftViewModel = liveViewModel.getGiftViewModelAlt();
        this.freeGiftManager = new LiveFreeGiftManager(liveViewModel, view);
        LiveGiftManager2.getInstance().addDownloadListener(this);
        updateChater();
        if(!AppUser.getInstance().hasLoginHistory() ) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!whisperTipsShown) {
                        getView2().showWhisperTips();
                    }
                }
            }, 15000L);
        }
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }


    /**
     * Always builds a fresh chater, so an anchor change throws away any chater set by
     * onGiftReceived. With no anchor, the chater is left without a uid or nickname.
     */
    private void updateChater() {
        chater = new WSChater();
        AnchorBean anchor = liveViewModel.getAnchor();
        if (anchor != null) {
            chater.setUid(anchor.getUid());
            chater.setNickName(anchor.getNickname());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged e) {
        updateChater();
    }

    public void onFreeGiftChanged(FreeGiftChangeBean bean) {
        if (freeGiftManager != null) {
            freeGiftManager.updateFreeGift(bean);
        }
    }

    public void onFreeGiftCountChanged(int giftId) {
        if (freeGiftManager != null) {
            freeGiftManager.sendHeartbeat(giftId);
        }
    }

    /**
     * The click is recorded for analytics, and public chat opens only when checkLogin returns
     * true.
     */
    public void onPublicChatClick() {
        if (view != null) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__chat_public");
        }
        if (liveViewModel.checkLogin()) {
            view.onClickPublicChat();
        }
    }

    public void onPrivateChatClick() {
        if (view != null) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__chat_private");
        }
        if (liveViewModel.checkLogin()) {
            view.onClickPrivateChat();
        }
    }

    /**
     * Both tracking events are recorded before the login check, so a logged-out tap still counts.
     */
    public void onGiftListClick() {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__gift_list");
        FlavorsDispatcher.getInstance().trackEventMap("account_72h_gift", null);
        if (liveViewModel.checkLogin()) {
            view.onClickGift();
        }
    }

    @Override
    public void onGiftReceived(WSChater chater) {
        if (chater != null) {
            this.chater = chater;
        }
    }

    /**
     * Fans-entry gifts are skipped, so they never become the shortcut gift. A send number below 1
     * becomes 1; for example, 0 or -3 gives a count of 1. The view then shows the new shortcut.
     */
    @Override
    public void onGiftUpdated(int giftId, int sendNumber) {
        if (LiveGiftManager2.getInstance().isEnterFansGift(LiveGiftManager2.getInstance().getGift(giftId))) {
            return;
        }
        this.giftId = giftId;
        this.giftCount = sendNumber < 1 ? 1 : sendNumber;
        view.showGiftShortCut(getGiftBean(), getGiftCount());
    }

    /**
     * checkSendGift returns a code that picks the action. 0 stops at once. Otherwise, if
     * giftViewModel allows the click, 1 sends a single gift with animation, 2 sends a combo gift,
     * and -1 shows the pay dialog. Both kinds of send go from the current user's session to the
     * chater's uid. If the click is not allowed, only a log line is written.
     */
    public void onGiftShortcutClick() {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_click__gift_shortcut");
        if (liveViewModel.checkLogin()) {
            int giftType = LiveGiftManager2.checkSendGift(liveViewModel.getAnchor(), false, giftId, giftCount, chater.getUid());
            if (giftType == 0) {
                return;
            }
            if (giftViewModel.isClickAllowed()) {
                if (giftType == 1) {
                    liveViewModel.sendGiftWithAnim(giftId, giftCount,
                            AppUser.getInstance().getUser().getuSessionId(), chater.getUid(), true);
                } else if (giftType == 2) {
                    liveViewModel.sendComboGiftWithAnim(giftId, giftCount,
                            AppUser.getInstance().getUser().getuSessionId(), chater.getUid(),true);
                } else if (giftType == -1) {
                    liveViewModel.showPayDialogDefault();
                }
                // The count is tracked after any non-zero code, including -1, as long as the gift
                // exists and its sort order is neither 6 nor 7. The count is first stored on the
                // gift as its extra int, and that value is what gets tracked.
                GiftBean g = LiveGiftManager2.getInstance().getGift(giftId);
                if(g!=null&&g.getSortOrder()!=7&&g.getSortOrder()!=6){
                    g.setExtraInt(giftCount);
                    FlavorsDispatcher.getInstance().trackEventCount(g.getName(), g.getExtraInt(), g.getPrice());
                }
            } else {
                XiuLog.info(TAG, "哥哥你送礼太快啦...");
            }
        }
    }

    /**
     * Flag -1 opens the apple view and flag 1 goes to the free gift manager. Any other flag, or a
     * failed login check, does nothing.
     */
    public void onAppleClick(int flag) {
        FlavorsDispatcher.getInstance().trackEventMap("account_72h_apple", null);
        if (liveViewModel.checkLogin()) {
            if (flag == -1) {
                view.onClickApple(flag);
            } else if (flag == 1) {
                freeGiftManager.onFreeGiftClick(flag);
            }
        }
    }

    /**
     * The checkLogin result is ignored here, so the whisper tips action runs even when the user is
     * not logged in.
     */
    public void onWhisperTipsClick() {
        liveViewModel.checkLogin();
        view.onClickWhisperTips();
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftBean getGiftBean() {
        return LiveGiftManager2.getInstance().getGift(giftId);
    }

    /**
     * Undoes the listener registration made in the constructor and releases the free gift manager
     * created there.
     */
    @Override
    public void release() {
        super.release();
        freeGiftManager.release();
        LiveGiftManager2.getInstance().removeDownloadListener(this);
    }

    /**
     * The shortcut is redrawn only after a successful download. getGiftBean looks the gift up by
     * id in the manager, and that lookup depends on the downloaded data.
     */
    @Override
    public void onGiftsDownloaded(boolean flag) {
        if (flag && view != null) {
            view.showGiftShortCut(getGiftBean(), getGiftCount());
        }
    }
    /**
     * Setting the flag first means the constructor's pending whisper tip will not show after this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent e) {
        whisperTipsShown = true;
        getView2().onClickWhisperTips();
    }
}

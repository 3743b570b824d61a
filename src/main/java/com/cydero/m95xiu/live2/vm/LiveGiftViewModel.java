/*
 * Supports the gift panel: it throttles send taps, builds the list of gift tabs for the room
 * state, and keeps the list of gift receivers with the anchor and the current selection.
 * initChaters seeds the receivers with the anchor; addChater then adds picked users, keeping one
 * entry per uid and no more than five after each add.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Context;

import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.view.abs.ILiveGift;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播-房间-送礼控制
 */

public class LiveGiftViewModel extends BaseViewModel<ILiveGift> {

    private LiveViewModel liveViewModel;

    private WSChater anchorChater;
    private WSChater selectedChater;
    private List<WSChater> chaters;

    /**送礼过快时候处理*/
    public long lastClickTime;

    public LiveGiftViewModel(LiveViewModel liveViewModel, ILiveGift iView) {
        super(iView);
        this.liveViewModel = liveViewModel;
    }

    /**
     * 早上点时间间隔是否满足需求，防止点的过快
     *
     * @return true，可执行方法等
     */
    public boolean isClickAllowed() {
        long currentBeat = System.currentTimeMillis();
        // With the last allowed tap at 1000 ms, a tap at 1300 is refused and does not move
        // lastClickTime, so a tap at 1500 passes; abs also lets a backwards clock change through
        // once the gap reaches 500.
        if (Math.abs(currentBeat - lastClickTime) >= 500) {
            lastClickTime = currentBeat;
            return true;
        } else {
            return false;
        }
    }

    public List<LiveGiftManager2.GiftTypeBean> getGiftTypes(LiveActivity liveActivity) {
        // Extra tabs are appended to the list the manager returns.
        List<LiveGiftManager2.GiftTypeBean> types = LiveGiftManager2.getInstance().getGiftTypesFiltered(liveViewModel.isSplitAnchor(), liveViewModel.isAnchorPlaying());

        if (liveViewModel.isAnchorPlaying()) {
            // While the anchor is playing, only the backpack tab is added, and not when the
            // signed-in user is the anchor receiver.
            if (!isCurrentUserChater()) {
                LiveGiftManager2.GiftTypeBean bag = new LiveGiftManager2.GiftTypeBean();
                bag.setTypeId(10001);// 背包礼物
                bag.setEnabled(true);
                bag.setName("背包礼物");
                types.add(bag);
            }
        } else {
            // Otherwise a studio room puts the anchor tab first, and the backpack and PK tabs
            // always follow at the end.
            if (liveActivity.isStudio()) {
                LiveGiftManager2.GiftTypeBean typeBean = new LiveGiftManager2.GiftTypeBean();
                typeBean.setTypeId(9);// 主播
                typeBean.setName("主播");
                types.add(0, typeBean);
            }
            LiveGiftManager2.GiftTypeBean bag = new LiveGiftManager2.GiftTypeBean();
            bag.setTypeId(10001);// 背包礼物
            bag.setEnabled(true);
            bag.setName("背包礼物");
            types.add(bag);

            LiveGiftManager2.GiftTypeBean pkType = new LiveGiftManager2.GiftTypeBean();
            pkType.setTypeId(10002);// pk道具
            pkType.setEnabled(true);
            pkType.setName("PK道具");
            types.add(pkType);
        }

        return types;
    }

    public void initChaters(Context context) {
        // Resets the anchor receiver, selects it and starts a new receiver list holding only it;
        // getChaters returns null until this or addChater runs.
        selectedChater = getAnchorChater(true, context);
        chaters = new ArrayList<>();
        chaters.add(anchorChater);
    }

    public WSChater getAnchorChater(boolean forceReset, Context context) {
        // Reused unless forced; the anchor data is filled only while uid is still 0, so a known
        // anchor is not refreshed without forceReset.
        if (anchorChater == null || forceReset) {
            anchorChater = new WSChater();
        }

        if (anchorChater.getUid() == 0) {
            AnchorBean anchor = null;
            // The context is only checked for null; the anchor itself comes from the live model.
            if (null != context) {
                anchor = liveViewModel.getAnchor();
            }
            if (anchor != null) {
                anchorChater.setUid(anchor == null ? 0 : anchor.getUid());
                anchorChater.setNickName(anchor == null ? "" : anchor.getNickname());
                anchorChater.setAvatarUrl(anchor == null ? "" : anchor.getHeadImage());
            }
        }
        return anchorChater;
    }

    public boolean isCurrentUserChater() {
        return AppUser.isCurrentUserId(anchorChater == null ? 0 : anchorChater.getUid());
    }

    public void addChater(WSChater chater, Context context) {
        // Without a context nothing changes, not even the selection.
        if (context == null) {
            return;
        }
        if (chater != null) {
            if (chaters == null) {
                chaters = new ArrayList<>();
            }
            // The new receiver is appended first and the loop stops before the last slot, so at
            // most one older entry with the same uid is removed and the newest copy stays at the
            // end.
            chaters.add(chater);
            for (int i = 0; i < chaters.size() - 1; i++) {
                if (chater.getUid() == chaters.get(i).getUid()) {
                    chaters.remove(i);
                    break;
                }
            }

            selectedChater = chater;

            // Caps the list at five: [anchor, a, b, c, d] plus e makes six, so a, the first entry
            // that is neither the anchor nor the new receiver, is dropped.
            if (chaters.size() > 5) {
                for (int i = 0; i < chaters.size(); i++) {
                    if (chaters.get(i).getUid() != getAnchorChater(false, context).getUid() && chaters.get(i).getUid() != chater.getUid()) {
                        chaters.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public List<WSChater> getChaters() {
        return chaters;
    }

    public WSChater getSelectedChater() {
        return selectedChater;
    }

    public void setSelectedChater(WSChater selectedChater) {
        this.selectedChater = selectedChater;
    }
}

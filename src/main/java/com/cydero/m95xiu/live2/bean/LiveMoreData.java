package com.cydero.m95xiu.live2.bean;

import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.util.AppFlavor;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.widget.SideHeadView;

/**
 * Builds the sidebar entry arrays for the live screen. Each build overwrites the stored array and
 * returns that same instance, so callers share it until the next call.
 */
public class LiveMoreData {

    protected SideUiItem[] items;
    protected SideUiItem[] moreItems;

    /**
     * Returns null and leaves items untouched when activity or vm is null. Array order is the
     * display order.
     */
    public SideUiItem[] buildItems(LiveActivity activity, LiveViewModel vm) {
        if (activity != null && vm != null) {
            // The Lele flavor gets only three entries and skips the studio check.
            if (AppFlavor.getInstance().isLele()) {
                items = new SideUiItem[3];
                items[0] = new SideUiItem(LiveSidebar2.chargeIcon, getItemLabel(LiveSidebar2.chargeIcon));
                items[1] = new SideUiItem(LiveSidebar2.leleCenterIcon, getItemLabel(LiveSidebar2.leleCenterIcon));
                items[2] = new SideUiItem(LiveSidebar2.leleLikeIcon, getItemLabel(LiveSidebar2.leleLikeIcon));
            } else {
                // The size must equal the highest index filled plus one, or a slot stays null.
                // Studio fills 11 slots, otherwise 8.
                items = activity.isStudio() ? new SideUiItem[11] : new SideUiItem[8];
                items[0] = new SideUiItem(LiveSidebar2.chargeIcon, getItemLabel(LiveSidebar2.chargeIcon));
                items[1] = new SideUiItem(LiveSidebar2.mallIcon, getItemLabel(LiveSidebar2.mallIcon));
                items[2] = new SideUiItem(LiveSidebar2.effectOpenIcon, getItemLabel(LiveSidebar2.effectOpenIcon));
                items[3] = new SideUiItem(LiveSidebar2.effectCloseIcon, getItemLabel(LiveSidebar2.effectCloseIcon));
                items[4] = new SideUiItem(LiveSidebar2.themeIcon, getItemLabel(LiveSidebar2.themeIcon));
                if (activity.isStudio()) {
                    items[5] = new SideUiItem(LiveSidebar2.pkIcon, getItemLabel(LiveSidebar2.pkIcon));
                    items[6] = new SideUiItem(LiveSidebar2.requestMsgIcon, getItemLabel(LiveSidebar2.requestMsgIcon));
                    items[7] = new SideUiItem(LiveSidebar2.serviceIcon, getItemLabel(LiveSidebar2.serviceIcon));
                    // The badge is shortNumberBadgeIcon only while the dispatcher is enabled and
                    // the anchor uid is not a short-number anchor. Otherwise the badge id is 0.
                    // vm.getAnchor() must not be null here.
                    items[8] = new SideUiItem(LiveSidebar2.shortNumberIcon, AnchorDispatcher.getInstance().isEnabled() && vm != null
                            && !AppUser.getInstance().isShortNumberAnchor(String.valueOf(vm.getAnchor().getUid()))
                            ? LiveSidebar2.shortNumberBadgeIcon : 0, getItemLabel(LiveSidebar2.shortNumberIcon));
                    items[9] = new SideUiItem(LiveSidebar2.pauseToLiveIcon, getItemLabel(LiveSidebar2.pauseToLiveIcon));
                    items[10] = new SideUiItem(LiveSidebar2.routeTestIcon, getItemLabel(LiveSidebar2.routeTestIcon));
                } else {
                    items[5] = new SideUiItem(LiveSidebar2.serviceIcon, getItemLabel(LiveSidebar2.serviceIcon));
                    items[6] = new SideUiItem(LiveSidebar2.accountIcon, getItemLabel(LiveSidebar2.accountIcon));
                    items[7] = new SideUiItem(LiveSidebar2.routeTestIcon, getItemLabel(LiveSidebar2.routeTestIcon));
                }
            }
            return items;
        }
        return null;
    }

    /**
     * A null activity gives null and keeps moreItems as it was. Studio builds only the egg entry,
     * with a badge.
     */
    public SideUiItem[] buildMoreItems(LiveActivity activity) {
        if (activity == null) return null;

        if (activity.isStudio()) {
            moreItems = new SideUiItem[1];
            moreItems[0] = new SideUiItem(LiveSidebar2.eggIcon, LiveSidebar2.badgeIcon, getItemLabel(LiveSidebar2.eggIcon));
        } else {
            moreItems = new SideUiItem[8];
            moreItems[0] = new SideUiItem(LiveSidebar2.eggIcon, getItemLabel(LiveSidebar2.eggIcon));
            moreItems[1] = new SideUiItem(LiveSidebar2.buyIcon, getItemLabel(LiveSidebar2.buyIcon));
            // Link URLs are read from LiveShareData at build time, so later changes there need a
            // rebuild.
            moreItems[2] = new SideUiItem(LiveSidebar2.ggbIcon, LiveSidebar2.badgeIcon, getItemLabel(LiveSidebar2.ggbIcon),
                    LiveShareData.getInstance().getGgbLinkUrl());
            // Badge id 0 for this entry, unlike its neighbours.
            moreItems[3] = new SideUiItem(LiveSidebar2.fgbIcon, 0, getItemLabel(LiveSidebar2.fgbIcon),
                    LiveShareData.getInstance().getFgbLinkUrl());
            moreItems[4] = new SideUiItem(LiveSidebar2.dragonIcon, LiveSidebar2.gameBadgeIcon, getItemLabel(LiveSidebar2.dragonIcon));
            moreItems[5] = new SideUiItem(LiveSidebar2.gpbIcon, LiveSidebar2.gameBadgeIcon, getItemLabel(LiveSidebar2.gpbIcon),
                    LiveShareData.getInstance().getGpbLinkUrl());
            moreItems[6] = new SideUiItem(LiveSidebar2.gopherIcon, LiveSidebar2.gameBadgeIcon, getItemLabel(LiveSidebar2.gopherIcon),
                    LiveShareData.getInstance().getGopherLinkUrl());
            moreItems[7] = new SideUiItem(LiveSidebar2.hideAndSeekIcon, LiveSidebar2.gameBadgeIcon, getItemLabel(LiveSidebar2.hideAndSeekIcon),
                    LiveShareData.getInstance().getHideAndSeekLinkUrl());
        }
        return moreItems;
    }

    /**
     * Unknown ids give an empty string. Treasure names are read from LiveShareData on each call.
     */
    protected String getItemLabel(int imgId) {
        String str = "";
        if (imgId == LiveSidebar2.eggIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_egg);
        } else if (imgId == LiveSidebar2.buyIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_buy);
        } else if (imgId == LiveSidebar2.ggbIcon) {
            str = LiveShareData.getInstance().getGgbTreasureName();
        } else if (imgId == LiveSidebar2.fgbIcon) {
            str = LiveShareData.getInstance().getFgbTreasureName();
        }
        // A second chain, tested whatever the first one matched. A match here overwrites str.
        if (imgId == LiveSidebar2.hideAndSeekIcon) {
            str = LiveShareData.getInstance().getHideAndSeekTreasureName();
        } else if (imgId == LiveSidebar2.effectOpenIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_effect_open);
        } else if (imgId == LiveSidebar2.effectCloseIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_effect_close);
        } else if (imgId == LiveSidebar2.chargeIcon) {
            str = LanguageUtils.getString(R.string.common_charge);
        } else if (imgId == LiveSidebar2.rankingIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_ranking);
        } else if (imgId == LiveSidebar2.mallIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_mall);
        } else if (imgId == LiveSidebar2.knightIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_knight);
        } else if (imgId == SideHeadView.broadcastIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_broadcast);
        } else if (imgId == SideHeadView.modifyIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_modify);
        } else if (imgId == LiveSidebar2.accountIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_account);
        } else if (imgId == LiveSidebar2.serviceIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_service);
        } else if (imgId == LiveSidebar2.themeIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_theme);
        } else if (imgId == LiveSidebar2.dragonIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_dragon);
        } else if (imgId == LiveSidebar2.gpbIcon) {
            str = LiveShareData.getInstance().getGpbTreasureName();
        } else if (imgId == LiveSidebar2.gopherIcon) {
            str = LiveShareData.getInstance().getGopherTreasureName();
        } else if (imgId == LiveSidebar2.pkIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_pk);
        } else if (imgId == LiveSidebar2.requestMsgIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_request_msg);
        } else if (imgId == LiveSidebar2.shortNumberIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_short_number);
        } else if (imgId == LiveSidebar2.leleCenterIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_lele_center);
        } else if (imgId == LiveSidebar2.leleLikeIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_lele_like);
        } else if (imgId == LiveSidebar2.pauseToLiveIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_pause_to_live);
        } else if (imgId == LiveSidebar2.routeTestIcon) {
            str = LanguageUtils.getString(R.string.live_sidebar_route_test);
        }
        return str;
    }
}

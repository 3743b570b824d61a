/*
 * Builds the sidebar entry arrays for a live room. Each entry is a SideUiItem keyed by a
 * LiveSidebar2 or SideHeadView image id, with a label from getItemLabel. buildItems chooses its
 * function list by app flavor and by whether the activity is a studio, while buildMoreItems
 * chooses its game list by the studio check alone. Both store the array they build in a protected
 * field before returning it, so each call replaces the previous array. getItemLabel turns an image
 * id into display text taken from string resources or from LiveShareData treasure names.
 */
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

public class LiveMoreData {

    /**
     * Last array built by buildItems; null until the first call with non-null arguments.
     */
    protected SideUiItem[] items;
    /**
     * Last array built by buildMoreItems; null until it is called with a non-null activity.
     */
    protected SideUiItem[] moreItems;

    /**
     * Returns null and leaves items unchanged when activity or vm is null. Otherwise the array is
     * sized exactly for its branch and every slot is filled, so adding an entry means growing the
     * size and shifting the indices after it.
     */
    public SideUiItem[] buildItems(LiveActivity activity, LiveViewModel vm) {
        if (activity != null && vm != null) {
            // When AppFlavor reports isLele(), only three entries are built (charge, center and
            // like), and the studio check is skipped.
            if (AppFlavor.getInstance().isLele()) {
                items = new SideUiItem[3];
                items[0] = new SideUiItem(LiveSidebar2.FUNCTION_CHARGE_BG, getItemLabel(LiveSidebar2.FUNCTION_CHARGE_BG));
                items[1] = new SideUiItem(LiveSidebar2.FUNCTION_CENTER_BG, getItemLabel(LiveSidebar2.FUNCTION_CENTER_BG));
                items[2] = new SideUiItem(LiveSidebar2.FUNCTION_LIKE_BG, getItemLabel(LiveSidebar2.FUNCTION_LIKE_BG));
            } else {
                // Studio activities get 11 entries and others get 8. The first five (charge, mall,
                // effect open, effect close, theme) are the same in both.
                items = activity.isStudio() ? new SideUiItem[11] : new SideUiItem[8];
                items[0] = new SideUiItem(LiveSidebar2.FUNCTION_CHARGE_BG, getItemLabel(LiveSidebar2.FUNCTION_CHARGE_BG));
                items[1] = new SideUiItem(LiveSidebar2.FUNCTION_MALL_BG, getItemLabel(LiveSidebar2.FUNCTION_MALL_BG));
                items[2] = new SideUiItem(LiveSidebar2.EFFECT_OPEN_BG, getItemLabel(LiveSidebar2.EFFECT_OPEN_BG));
                items[3] = new SideUiItem(LiveSidebar2.EFFECT_CLOSE_BG, getItemLabel(LiveSidebar2.EFFECT_CLOSE_BG));
                items[4] = new SideUiItem(LiveSidebar2.EFFECT_THEME_BG, getItemLabel(LiveSidebar2.EFFECT_THEME_BG));
                if (activity.isStudio()) {
                    items[5] = new SideUiItem(LiveSidebar2.PK_SELECTOR, getItemLabel(LiveSidebar2.PK_SELECTOR));
                    items[6] = new SideUiItem(LiveSidebar2.EFFECT_REQUEST_MSG_BG, getItemLabel(LiveSidebar2.EFFECT_REQUEST_MSG_BG));
                    items[7] = new SideUiItem(LiveSidebar2.FUNCTION_SERVICE_BG, getItemLabel(LiveSidebar2.FUNCTION_SERVICE_BG));
                    // The middle argument is GAME_RED_BG when AnchorDispatcher is enabled and
                    // AppUser does not report the anchor's uid, as a string, as a short-number
                    // anchor; otherwise it is 0. vm.getAnchor() must not be null at this point,
                    // since its uid is read.
                    items[8] = new SideUiItem(LiveSidebar2.FUNCTION_SHORT_NUMBER_BG, AnchorDispatcher.getInstance().isEnabled() && vm != null
                            && !AppUser.getInstance().isShortNumberAnchor(String.valueOf(vm.getAnchor().getUid()))
                            ? LiveSidebar2.GAME_RED_BG : 0, getItemLabel(LiveSidebar2.FUNCTION_SHORT_NUMBER_BG));
                    items[9] = new SideUiItem(LiveSidebar2.FUNCTION_PAUSE_TO_LIVE_BG, getItemLabel(LiveSidebar2.FUNCTION_PAUSE_TO_LIVE_BG));
                    items[10] = new SideUiItem(LiveSidebar2.FUNCTION_ROUTE_TEST_BG, getItemLabel(LiveSidebar2.FUNCTION_ROUTE_TEST_BG));
                } else {
                    // Non-studio order after the shared five: service, account, then route test in
                    // the last slot.
                    items[5] = new SideUiItem(LiveSidebar2.FUNCTION_SERVICE_BG, getItemLabel(LiveSidebar2.FUNCTION_SERVICE_BG));
                    items[6] = new SideUiItem(LiveSidebar2.FUNCTION_ACCOUNT_BG, getItemLabel(LiveSidebar2.FUNCTION_ACCOUNT_BG));
                    items[7] = new SideUiItem(LiveSidebar2.FUNCTION_ROUTE_TEST_BG, getItemLabel(LiveSidebar2.FUNCTION_ROUTE_TEST_BG));
                }
            }
            return items;
        }
        return null;
    }

    /**
     * Returns null for a null activity. Studio activities get only the egg game, with GAME_NEW_BG
     * as its second image; all others get eight games.
     */
    public SideUiItem[] buildMoreItems(LiveActivity activity) {
        if (activity == null) return null;

        if (activity.isStudio()) {
            moreItems = new SideUiItem[1];
            moreItems[0] = new SideUiItem(LiveSidebar2.GAME_EGG_BG, LiveSidebar2.GAME_NEW_BG, getItemLabel(LiveSidebar2.GAME_EGG_BG));
        } else {
            moreItems = new SideUiItem[8];
            moreItems[0] = new SideUiItem(LiveSidebar2.GAME_EGG_BG, getItemLabel(LiveSidebar2.GAME_EGG_BG));
            moreItems[1] = new SideUiItem(LiveSidebar2.GAME_BUY_BG, getItemLabel(LiveSidebar2.GAME_BUY_BG));
            // The four-argument form adds a link URL, read from LiveShareData at the moment this
            // method runs.
            moreItems[2] = new SideUiItem(LiveSidebar2.GAME_MAGIC_BG, LiveSidebar2.GAME_NEW_BG, getItemLabel(LiveSidebar2.GAME_MAGIC_BG),
                    LiveShareData.getInstance().getGgbLinkUrl());
            // GAME_ANIMAL_BG passes 0 as its second image, unlike the other entries that carry a
            // link URL.
            moreItems[3] = new SideUiItem(LiveSidebar2.GAME_ANIMAL_BG, 0, getItemLabel(LiveSidebar2.GAME_ANIMAL_BG),
                    LiveShareData.getInstance().getFgbLinkUrl());
            moreItems[4] = new SideUiItem(LiveSidebar2.GAME_DRAGON_BG, LiveSidebar2.GAME_HOT_BG, getItemLabel(LiveSidebar2.GAME_DRAGON_BG));
            moreItems[5] = new SideUiItem(LiveSidebar2.GAME_PUMPKIN_BG, LiveSidebar2.GAME_HOT_BG, getItemLabel(LiveSidebar2.GAME_PUMPKIN_BG),
                    LiveShareData.getInstance().getGpbLinkUrl());
            moreItems[6] = new SideUiItem(LiveSidebar2.GAME_GOPHER_BG, LiveSidebar2.GAME_HOT_BG, getItemLabel(LiveSidebar2.GAME_GOPHER_BG),
                    LiveShareData.getInstance().getGopherLinkUrl());
            moreItems[7] = new SideUiItem(LiveSidebar2.GAME_HIDE_AND_SEEK_BG, LiveSidebar2.GAME_HOT_BG, getItemLabel(LiveSidebar2.GAME_HIDE_AND_SEEK_BG),
                    LiveShareData.getInstance().getHideAndSeekLinkUrl());
        }
        return moreItems;
    }

    /**
     * Maps an image id to its label by comparing it against known ids; an id that matches none of
     * them returns "". Labels come from string resources, except for the magic, animal,
     * hide-and-seek, pumpkin and gopher games, whose names come from LiveShareData.
     */
    protected String getItemLabel(int imgId) {
        String label = "";
        // Example: GAME_EGG_BG gets the egg label here and keeps it, because it matches nothing in
        // the next chain. GAME_DRAGON_BG misses this chain and is labelled below.
        if (imgId == LiveSidebar2.GAME_EGG_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_egg);
        } else if (imgId == LiveSidebar2.GAME_BUY_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_buy);
        } else if (imgId == LiveSidebar2.GAME_MAGIC_BG) {
            label = LiveShareData.getInstance().getGgbTreasureName();
        } else if (imgId == LiveSidebar2.GAME_ANIMAL_BG) {
            label = LiveShareData.getInstance().getFgbTreasureName();
        }
        // A second chain, tested whatever the first one matched. A match here overwrites label.
        if (imgId == LiveSidebar2.GAME_HIDE_AND_SEEK_BG) {
            label = LiveShareData.getInstance().getHideAndSeekTreasureName();
        } else if (imgId == LiveSidebar2.EFFECT_OPEN_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_effect_open);
        } else if (imgId == LiveSidebar2.EFFECT_CLOSE_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_effect_close);
        } else if (imgId == LiveSidebar2.FUNCTION_CHARGE_BG) {
            label = LanguageUtils.getString(R.string.common_charge);
        } else if (imgId == LiveSidebar2.FUNCTION_RANKING_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_ranking);
        } else if (imgId == LiveSidebar2.FUNCTION_MALL_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_mall);
        } else if (imgId == LiveSidebar2.FUNCTION_KNIGHT_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_knight);
        } else if (imgId == SideHeadView.broadcastIcon) {
            label = LanguageUtils.getString(R.string.live_sidebar_broadcast);
        } else if (imgId == SideHeadView.modifyIcon) {
            label = LanguageUtils.getString(R.string.live_sidebar_modify);
        } else if (imgId == LiveSidebar2.FUNCTION_ACCOUNT_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_account);
        } else if (imgId == LiveSidebar2.FUNCTION_SERVICE_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_service);
        } else if (imgId == LiveSidebar2.EFFECT_THEME_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_theme);
        } else if (imgId == LiveSidebar2.GAME_DRAGON_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_dragon);
        } else if (imgId == LiveSidebar2.GAME_PUMPKIN_BG) {
            label = LiveShareData.getInstance().getGpbTreasureName();
        } else if (imgId == LiveSidebar2.GAME_GOPHER_BG) {
            label = LiveShareData.getInstance().getGopherTreasureName();
        } else if (imgId == LiveSidebar2.PK_SELECTOR) {
            label = LanguageUtils.getString(R.string.live_sidebar_pk);
        } else if (imgId == LiveSidebar2.EFFECT_REQUEST_MSG_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_request_msg);
        } else if (imgId == LiveSidebar2.FUNCTION_SHORT_NUMBER_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_short_number);
        } else if (imgId == LiveSidebar2.FUNCTION_CENTER_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_lele_center);
        } else if (imgId == LiveSidebar2.FUNCTION_LIKE_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_lele_like);
        } else if (imgId == LiveSidebar2.FUNCTION_PAUSE_TO_LIVE_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_pause_to_live);
        } else if (imgId == LiveSidebar2.FUNCTION_ROUTE_TEST_BG) {
            label = LanguageUtils.getString(R.string.live_sidebar_route_test);
        }
        return label;
    }
}

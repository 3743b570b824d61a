/*
 * Builds sidebar entries for game live rooms by filling the inherited items and moreItems arrays.
 * buildItems gives five fixed function entries, plus a theme entry when
 * AppEnviron.isOverlayLegacy() is true. buildMoreItems gives six game entries, most carrying a
 * second id and a link URL from LiveShareData. Labels come from getItemLabel, which swaps in
 * game-specific strings for the audience and clear-cache entries.
 */
package com.cydero.m95xiu.live2.game.bean;

import com.welraro.android.sdk.AppEnviron;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.LiveMoreData;
import com.cydero.m95xiu.live2.bean.SideUiItem;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;

public class LiveGameMoreData extends LiveMoreData {


    @Override
    public SideUiItem[] buildItems(LiveActivity activity, LiveViewModel vm) {
        // Returns null without touching items when either argument is missing.
        if(activity == null || vm == null) {
            return null;
        }
        // The array size and the fill of index 5 both depend on isOverlayLegacy, so the two checks
        // must agree: 6 slots with the theme entry, otherwise 5.
        items = new SideUiItem[AppEnviron.isOverlayLegacy() ? 6 : 5];
        items[0] = new SideUiItem(LiveSidebar2.FUNCTION_CHARGE_BG,
                getItemLabel(
                        LiveSidebar2.FUNCTION_CHARGE_BG
                ));
        items[1] = new SideUiItem(LiveSidebar2.FUNCTION_SERVICE_BG,
                getItemLabel(
                        LiveSidebar2.FUNCTION_SERVICE_BG
                ));
        items[2] = new SideUiItem(LiveSidebar2.FUNCTION_MALL_BG,
                getItemLabel(
                        LiveSidebar2.FUNCTION_MALL_BG
                ));
        items[3] = new SideUiItem(LiveGameSidebar2.EFFECT_CLEAR_CACHE_BG,
                getItemLabel(
                        LiveGameSidebar2.EFFECT_CLEAR_CACHE_BG
                ));
        items[4] = new SideUiItem(LiveGameSidebar2.FUNCTION_AUDIENCE_BG,
                getItemLabel(
                        LiveGameSidebar2.FUNCTION_AUDIENCE_BG
                ));
        if(AppEnviron.isOverlayLegacy()) {
            items[5] = new SideUiItem(LiveSidebar2.EFFECT_THEME_BG,
                    getItemLabel(LiveSidebar2.EFFECT_THEME_BG)
            );
        }

        return items;
    }

    @Override
    public SideUiItem[] buildMoreItems(LiveActivity activity) {
        // Returns null without touching moreItems when there is no activity.
        if(activity == null) {
            return null;
        }
        moreItems = new SideUiItem[6];
        moreItems[0] = new SideUiItem(LiveSidebar2.GAME_BUY_BG,
                getItemLabel(
                        LiveSidebar2.GAME_BUY_BG
                ));
        // These use the four-argument form: icon id, a second id (0 for the animal entry), label
        // and link URL taken from LiveShareData when the list is built.
        moreItems[1] = new SideUiItem(LiveSidebar2.GAME_MAGIC_BG, LiveSidebar2.GAME_HOT_BG, getItemLabel(LiveSidebar2.GAME_MAGIC_BG), LiveShareData.getInstance().getGgbLinkUrl());
        moreItems[2] = new SideUiItem(LiveSidebar2.GAME_ANIMAL_BG, 0, getItemLabel(LiveSidebar2.GAME_ANIMAL_BG), LiveShareData.getInstance().getFgbLinkUrl());
        moreItems[3] = new SideUiItem(LiveSidebar2.GAME_PUMPKIN_BG, LiveSidebar2.GAME_NEW_BG, getItemLabel(LiveSidebar2.GAME_PUMPKIN_BG), LiveShareData.getInstance().getGpbLinkUrl());

        moreItems[4] = new SideUiItem(LiveSidebar2.GAME_GOPHER_BG, LiveSidebar2.GAME_NEW_BG, getItemLabel(LiveSidebar2.GAME_GOPHER_BG), LiveShareData.getInstance().getGopherLinkUrl());
        moreItems[5] = new SideUiItem(LiveSidebar2.GAME_HIDE_AND_SEEK_BG, LiveSidebar2.GAME_NEW_BG, getItemLabel(LiveSidebar2.GAME_HIDE_AND_SEEK_BG), LiveShareData.getInstance().getHideAndSeekLinkUrl());
        return moreItems;
    }

    @Override
    protected String getItemLabel(int id) {
        String itemLabel = super.getItemLabel(id);
        if(id == LiveGameSidebar2.FUNCTION_AUDIENCE_BG) {
            itemLabel = LanguageUtils.getString(R.string.live_sidebar_audience);
        }else if(id == LiveGameSidebar2.EFFECT_CLEAR_CACHE_BG) {
            itemLabel = LanguageUtils.getString(R.string.live_sidebar_clear_cache);
        }
        return itemLabel;
    }
}

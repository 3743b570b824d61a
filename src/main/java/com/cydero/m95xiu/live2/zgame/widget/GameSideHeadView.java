/*
 * Game-room version of the sidebar header that fills the two item grids with game-specific items.
 * The two init hooks fill the inherited gameItemManager and effectItemManager from
 * LiveGameMoreData. The refresh methods then rebuild each GridView adapter from those managers.
 * refreshEffectGrid reads effectItemManager without a null check, so initEffectManager must have
 * run before it is called.
 */
package com.cydero.m95xiu.live2.zgame.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cydero.library.baselive.BR;
import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.adapter.SideAdapter;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.game.bean.LiveGameMoreData;
import com.cydero.m95xiu.live2.util.MoreItemManager;
import com.cydero.m95xiu.live2.widget.SideHeadView;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;

public class GameSideHeadView extends SideHeadView {

    public GameSideHeadView(Context context) {
        super(context);
    }

    public GameSideHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameSideHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initGameManager() {
        gameItemManager = new MoreItemManager(new LiveGameMoreData().buildMoreItems(activity));
    }

    @Override
    protected void initEffectManager() {
        // Unlike the game list, the effect items are built with the inherited viewModel as well as
        // the activity.
        effectItemManager = new MoreItemManager(new LiveGameMoreData().buildItems(activity, viewModel));
    }

    @Override
    public void refreshGameGrid() {
        // If refreshAnyFlag returns false, the title and grid are hidden. A later true result
        // makes them visible again and replaces the adapter.
        if (gameItemManager != null) {
            boolean isNeedShow = gameItemManager.refreshAnyFlag(activity);
            if (isNeedShow) {
                tv_game_title.setVisibility(VISIBLE);
                gv_game.setVisibility(VISIBLE);
                // Calls clearItems before reading getItems, then builds a new SideAdapter with
                // this view as its last argument, replacing the old adapter instead of notifying
                // it.
                gameItemManager.clearItems();
                gameAdapter = new SideAdapter<>(context, gameItemManager.getItems(), R.layout.item_gv_side_game, BR.item, this);
                gv_game.setAdapter(gameAdapter);
            } else {
                tv_game_title.setVisibility(GONE);
                gv_game.setVisibility(GONE);
            }
        }
    }

    @Override
    public void refreshEffectGrid() {
        // States are applied in this fixed order before the grid is rebuilt.
        // The clear-cache item sits between mall and theme, and the audience item comes
        // last.
        applyEffectState(LiveSidebar2.FUNCTION_CHARGE_BG, true, false);
        applyEffectState(LiveSidebar2.FUNCTION_SERVICE_BG, true, false);
        applyEffectState(LiveSidebar2.FUNCTION_MALL_BG, true, false);
        applyEffectState(LiveGameSidebar2.EFFECT_CLEAR_CACHE_BG, true, false);
        applyEffectState(LiveSidebar2.EFFECT_THEME_BG, true, false);
        applyEffectState(LiveGameSidebar2.FUNCTION_AUDIENCE_BG, true, false);

        // Same rebuild pattern as the game grid, but it uses activity rather than context and
        // takes the item layout from the baselive library's R instead of livegame's.
        effectItemManager.clearItems();
        effectAdapter = new SideAdapter<>(activity, effectItemManager.getItems(), com.cydero.library.baselive.R.layout.item_gv_side_effect, BR.item, this);
        gv_effect.setAdapter(effectAdapter);
    }
}

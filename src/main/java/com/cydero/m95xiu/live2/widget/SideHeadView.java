/*
 * Builds the live room side panel header with a game grid and an effect grid, each fed by a
 * MoreItemManager whose items back a SideAdapter. The constructor inflates and binds the layout,
 * sizes both grids from the screen width, then builds each section's manager and adapter. Under
 * the isLele flavor the game section is hidden and its manager and adapter stay null. Later
 * changes arrive through setGameItemState, setEffectItemState and the onEvent handlers, which
 * update a manager and notify the current adapter. Item clicks come back through onItemClick and
 * go on to an ISideItemListener as item ids.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFlavor;
import com.cydero.library.baselive.BR;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.live2.adapter.SideAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.LiveMoreData;
import com.cydero.m95xiu.live2.bean.SideUiItem;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.MoreItemManager;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

public class SideHeadView extends FrameLayout implements SideAdapter.OnItemClickListener {
    public static final int rankingIcon = R.drawable.bg_side_function_ranking;
    public static final int knightIcon = R.drawable.bg_side_function_kinght;
    public static final int broadcastIcon = R.drawable.bg_side_function_boardcast;
    public static final int modifyIcon = R.drawable.bg_side_function_modify;
    @BindView(R.id.tv_recommend_anchor)
    TextView tvRecommendAnchor;
    @BindView(R.id.gv_game)
    protected GridView gv_game;
    @BindView(R.id.gv_effect)
    protected GridView gv_effect;
    @BindView(R.id.tv_game_title)
    protected TextView tv_game_title;
    @BindView(R.id.tv_effect_title)
    protected TextView tv_effect_title;
    protected Context context;
    /**
     * Each manager pairs with the adapter declared after it; the adapter is replaced on every grid
     * refresh, and for a skipped game section both stay null.
     */
    protected MoreItemManager gameItemManager;
    protected SideAdapter<SideUiItem> gameAdapter;
    protected MoreItemManager effectItemManager;
    protected SideAdapter<SideUiItem> effectAdapter;
    /**
     * Null unless the view was created with a LiveActivity context, and in that case the null is
     * passed on to LiveMoreData and the managers.
     */
    protected LiveActivity activity;
    protected LiveViewModel viewModel;

    public SideHeadView(@NonNull Context context) {
        this(context, null);
    }

    public SideHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Only a LiveActivity context supplies activity and view model; any other context leaves
        // both null.
        if (context != null && context instanceof LiveActivity) {
            activity = (LiveActivity) context;
            viewModel = activity.vm();
        }
        inflate(this.context, R.layout.view_side_header_layout, this);
        // Binding must follow inflate because the bound fields are looked up among the inflated
        // children; until it runs, gv_game and the text fields are null.
        ButterKnife.bind(this, this);

        // Example: a 1080 px wide screen gets 4 game columns and 4 effect columns, and a 640 px
        // screen gets 3 and 3; the two checks split exactly at 720 px.
        int width = ScreenUtils.getScreenWidth(DobyApp.app());
        int gameColumn = 3;
        int effectColumn = 4;
        if (width >= 720) {
            gameColumn = 4;
        }
        if (width < 720) {
            effectColumn = 3;
        }
        gv_game.setNumColumns(gameColumn); //4 or 3
        gv_effect.setNumColumns(effectColumn); //3 or 4

        tvRecommendAnchor.setVisibility(View.GONE);

        // This runs before the flavor check, so the title is converted even when it is hidden
        // right after.
        if (tv_game_title != null) {
            String origin = tv_game_title.getText().toString();
            tv_game_title.setText(LanguageUtils.convert(origin));
        }

        // Under isLele the game manager and adapter are never created, so refreshGameGrid,
        // setGameItemState and refreshBadges do nothing because of their null checks.
        if (!AppFlavor.getInstance().isLele()) {
            initGameSection();
        } else {
            tv_game_title.setVisibility(GONE);
            gv_game.setVisibility(GONE);
        }

        initEffectSection();
    }

    /**
     * Set by the host; while it is null, onItemClick still checks the position but reports
     * nothing.
     */
    private ISideItemListener listener;

    public void setSideItemListener(ISideItemListener listener) {
        this.listener = listener;
    }

    private void initGameSection() {
        initGameManager();
        refreshGameGrid();
    }

    private void initEffectSection() {
        initEffectManager();
        refreshEffectGrid();
    }

    /**
     * The game list is built from the activity alone, while the effect list below also takes the
     * view model; both builders are protected, so a subclass may replace them.
     */
    protected void initGameManager() {
        final LiveMoreData data = new LiveMoreData();
        gameItemManager = new MoreItemManager(data.buildMoreItems(activity));
    }

    protected void initEffectManager() {
        final LiveMoreData data = new LiveMoreData();
        effectItemManager = new MoreItemManager(data.buildItems(activity, viewModel));
    }

    /**
     * 游戏
     */
    protected void setGameItemState(int itemId, boolean state) {
        // Does nothing until both the manager and the adapter exist, which means until
        // refreshGameGrid has run once.
        if (gameItemManager != null && gameAdapter != null) {

            gameItemManager.setItemEnabled(itemId, state);

            gameItemManager.clearItems();
            // The adapter was built over the manager's items, and the grid shows the new enabled
            // state only after this notify.
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 特效
     */
    public void setEffectItemState(int itemId, boolean state, boolean restored) {
        if (effectItemManager != null && effectAdapter != null) {

            // Routes through applyEffectState, so the open and close background items are switched
            // as a pair here.
            applyEffectState(itemId, state, restored);

            effectItemManager.clearItems();
            effectAdapter.notifyDataSetChanged();
        }
    }

    public void refreshGameGrid() {
        if (gameItemManager != null) {
            // Flags are refreshed before the item list is read, and a new adapter replaces the old
            // one, so later setGameItemState calls notify this new adapter.
            gameItemManager.refreshFlags(activity);
            gameItemManager.clearItems();

            // The row layout and the BR.item variable id go to the adapter, and this view is the
            // click listener for every row.
            gameAdapter = new SideAdapter<>(context, gameItemManager.getItems(), R.layout.item_gv_side_game, BR.item, this);
            gv_game.setAdapter(gameAdapter);
        }
    }

    public void refreshEffectGrid() {
        if (effectItemManager != null) {
            // Unlike the game grid, which only refreshes flags, the effect items are refreshed
            // from both the activity and the view model.
            effectItemManager.refreshItems(activity, viewModel);
            effectItemManager.clearItems();
            effectAdapter = new SideAdapter<>(activity, effectItemManager.getItems(), R.layout.item_gv_side_effect, BR.item, this);
            gv_effect.setAdapter(effectAdapter);
        }
    }

    /**
     * The open and close background items are kept opposite. For EFFECT_OPEN_BG with state true,
     * open is enabled and close disabled. For EFFECT_CLOSE_BG with state true, open is disabled
     * and close enabled. restored is ignored for this pair, and any other id gets enabled = state
     * and visible = restored.
     */
    protected void applyEffectState(int itemId, boolean state, boolean restored) {
        if (itemId == LiveSidebar2.EFFECT_OPEN_BG) {
            effectItemManager.setItemEnabled(LiveSidebar2.EFFECT_OPEN_BG, state);
            effectItemManager.setItemEnabled(LiveSidebar2.EFFECT_CLOSE_BG, !state);
        } else if (itemId == LiveSidebar2.EFFECT_CLOSE_BG) {
            effectItemManager.setItemEnabled(LiveSidebar2.EFFECT_OPEN_BG, !state);
            effectItemManager.setItemEnabled(LiveSidebar2.EFFECT_CLOSE_BG, state);
        } else {
            effectItemManager.setItemEnabled(itemId, state);
            effectItemManager.setItemVisible(itemId, restored);
        }
    }

    /**
     * Forwards a click on a game or effect grid item to the listener.
     */
    @Override
    public void onItemClick(View view, View v, int dataPosition) {
        // view is the grid holding the clicked item, so its id tells which section was clicked;
        // any other id is ignored.
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.gv_game) {
            // A position at or past the end of the current list is dropped; for example, with 5
            // items only positions 0 to 4 are reported.
            if (gameAdapter.getItems() == null || gameAdapter.getItems().size() <= dataPosition) {
                return;
            }
            if (listener != null) {
                // The listener receives the item's own id, not its position in the grid.
                listener.onGameItemClicked(gameAdapter.getItems().get(dataPosition).getItemId());
            }
        } else if (id == R.id.gv_effect) {
            if (effectAdapter.getItems() == null || effectAdapter.getItems().size() <= dataPosition) {
                return;
            }
            if (listener != null) {
                listener.onEffectItemClicked(effectAdapter.getItems().get(dataPosition).getItemId());
            }
        }
    }

    /**
     * 主题背景切换。
     *
     * 默认和恢复正常时，主题背景才能操作
     */
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
        // Example: uiValue 1 with no view model, or with isRestored() false, enables and shows the
        // theme item. uiValue 1 with isRestored() true, or any other uiValue, disables and hides
        // it.
        if (event.uiValue == 1 && (viewModel == null || !viewModel.isRestored())) {
            setEffectItemState(LiveSidebar2.EFFECT_THEME_BG, true, true);
        } else {
            setEffectItemState(LiveSidebar2.EFFECT_THEME_BG, false, false);
        }
    }

    public void setRecommendAnchorVisibility(int value) {
        tvRecommendAnchor.setVisibility(value);
    }

    public void onEventLiveSendedGift(LiveEvent.LiveSendedGift event) {
        refreshBadges();
    }

    public void onEventUserDataChanged(Event.UserUpdatedEvent event) {
        refreshBadges();
    }

    /**
     * Each game has a flag in gameItemManager, and 0 means not yet unlocked. When LiveShareData
     * reports the game available in this activity, the item is enabled and the flag set, so each
     * game is unlocked at most once and later events skip it. Nothing is disabled here.
     */
    private void refreshBadges() {
        if (gameItemManager == null) {
            return;
        }
        boolean needRefresh = false;

        if (gameItemManager.getFlag(LiveSidebar2.GAME_BUY_BG) == 0) {
            if (LiveShareData.getInstance().isTgbAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_BUY_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_BUY_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_MAGIC_BG) == 0) {
            if (LiveShareData.getInstance().isGgbAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_MAGIC_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_MAGIC_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_ANIMAL_BG) == 0) {
            if (LiveShareData.getInstance().isFgbAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_ANIMAL_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_ANIMAL_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_DRAGON_BG) == 0) {
            if (LiveShareData.getInstance().isFdgbAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_DRAGON_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_DRAGON_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_PUMPKIN_BG) == 0) {
            if (LiveShareData.getInstance().isGpbAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_PUMPKIN_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_PUMPKIN_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_HIDE_AND_SEEK_BG) == 0) {
            if (LiveShareData.getInstance().isHideAndSeekAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_HIDE_AND_SEEK_BG, true);
            }
        }

        if (gameItemManager.getFlag(LiveSidebar2.GAME_GOPHER_BG) == 0) {
            if (LiveShareData.getInstance().isGopherAvailableIn(activity)) {
                needRefresh = true;
                setGameItemState(LiveSidebar2.GAME_GOPHER_BG, true);
                gameItemManager.setFlag(LiveSidebar2.GAME_GOPHER_BG, true);
            }
        }

        // One final notify covers every item changed in this pass, in addition to the notify made
        // inside each setGameItemState call.
        if (needRefresh) {
            if (gameAdapter != null) {
                gameAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventAnchorLinkmicSwitch(LiveEvent.AnchorLinkmicSwitch event) {
    }

    public void onEventTalentShowChanged(LiveEvent.TalentShowChange event) {
        // 「才艺主播」切换
        if (event.showing) {
            setEffectItemState(LiveSidebar2.EFFECT_THEME_BG, false, false);
        } else {
            setEffectItemState(LiveSidebar2.EFFECT_THEME_BG, true, true);
        }
    }

    public void onEventLiveModeChange(LiveEvent.LiveModeChange event) {
    }

    public void onEventSlidingLayoutState(LiveEvent.SlidingLayoutStatusEvent event) {
    }

    /**
     * Receives the item id from getItemId of the clicked game or effect item, never a grid
     * position.
     */
    public interface ISideItemListener {

        void onGameItemClicked(int id);

        void onEffectItemClicked(int id);
    }

}

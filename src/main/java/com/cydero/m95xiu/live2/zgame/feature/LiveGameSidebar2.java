/*
 * Adapts the shared live sidebar to game rooms. It lays out the list as a two-column grid topped
 * by a game-specific head view, and forwards refresh gestures to onRefresh. Instead of requesting
 * recommended anchors it hides that section, and it supplies the game room's own list of item ids.
 * Taps reach this class from the head view through ISideItemListener: game taps go to the parent's
 * onGameItemClick, while effect taps go through handleSideItem, which adds clear-cache and
 * audience handling after the parent's. The parent's UI-change handler is replaced with a no-op.
 */
package com.cydero.m95xiu.live2.zgame.feature;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cydero.library.livegame.R;
import com.cydero.library.livegame.R2;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.widget.SideHeadView;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.widget.GameSideHeadView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Live2 + Game 携带 側邊欄有 遊戲列表 以及 游戏弹窗
 */

public class LiveGameSidebar2 extends LiveSidebar2<ActivityLiveZgameBinding>
        implements SideHeadView.ISideItemListener {

    /**
     * Drawable resource ids double as item ids. handleSideItem matches clicked ids against these
     * two, and initItemIds lists the audience one.
     */
    public static final int FUNCTION_AUDIENCE_BG = R.drawable.bg_side_function_audience; // 僅遊戲直播间特殊
    public static final int EFFECT_CLEAR_CACHE_BG = R.drawable.bg_side_effect_clear_cache;

    /**
     * Filled by LiveGameSidebar2_ViewBinding from view_sidebar_holder.
     */
    @BindView(R2.id.view_sidebar_holder)
    protected View vHolder;

    public LiveGameSidebar2(LiveActivity activity, ActivityLiveZgameBinding viewDataBinding, View fragment) {
        super(activity, viewDataBinding, fragment);
    }

    @Override
    public void onGameItemClicked(int id) {
        // Delegates to the parent's onGameItemClick; only effect taps are routed to handleSideItem
        // from this class.
        super.onGameItemClick(id);
    }

    @Override
    public void onEffectItemClicked(int id) {
        handleSideItem(id);
    }

    @Override
    protected void handleSideItem(int id) {
        // The parent's handling runs first, then currentItemId is recorded, then the two game-room
        // ids get extra behaviour; any other id gets only the parent's handling.
        super.handleSideItem(id);
        currentItemId = id;
        if (id == EFFECT_CLEAR_CACHE_BG) {
            if (mActivity != null && mActivity instanceof Live2GameBaseActivity) {
                // Closes the panel before clearing the cache. Only a Live2GameBaseActivity host
                // can clear the cache; for other hosts nothing extra happens.
                dismissSidebarPanel();
                ((Live2GameBaseActivity) mActivity).clearAllCache();
            }
        } else if (id == FUNCTION_AUDIENCE_BG) {
            // Any LiveActivity host hides the sidebar and switches to display mode 8.
            if (mActivity != null && mActivity instanceof LiveActivity) {
                setSidebarVisibility(View.GONE);
                ((LiveActivity) mActivity).setDisplayEnum(8);
            }
        }
    }

    /**
     * Replaces the parent's handler with a no-op, so UI-change events cause nothing in this
     * sidebar.
     */
    @Override
    public void onEventLiveUiChange(LiveEvent.LiveUiChange liveUiChange) {
        // do nothing
    }

    @Override
    protected void initRecyclerView() {
        if (mRecyclerView != null) {
            // The head view's listener is this object, so taps on it land in onGameItemClicked or
            // onEffectItemClicked.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(recommendAnchorAdapter);
            sideHeadView = new GameSideHeadView(activity);
            sideHeadView.setSideItemListener(this);
            // When recommendAnchorAdapter is null the head view is not attached, although the
            // RecyclerView still gets its layout manager.
            if (recommendAnchorAdapter != null) {
                recommendAnchorAdapter.b(sideHeadView);
            }
        }
    }

    @Override
    protected void initRefreshLayout() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.b(false);
            mSmartRefreshLayout.a(false);
            mSmartRefreshLayout.h(false);
            mSmartRefreshLayout.a(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Qualified with LiveGameSidebar2.this because a plain onRefresh() would call
                    // the anonymous listener's own method and recurse.
                    LiveGameSidebar2.this.onRefresh();
                }
            });
        }
    }

    @Override
    protected void initItemIds() {
        // Replaces the parent's item list for game rooms; FUNCTION_AUDIENCE_BG is the only entry
        // declared in this class.
        sidebarItemIds = new Integer[]{
                FUNCTION_CHARGE_BG,// 充值类
                FUNCTION_RANKING_BG,
                FUNCTION_MALL_BG,
                FUNCTION_SERVICE_BG,
                GAME_BUY_BG,
                GAME_MAGIC_BG,
                GAME_ANIMAL_BG,
                FUNCTION_AUDIENCE_BG,
                GAME_PUMPKIN_BG,
                FUNCTION_CENTER_BG,
                FUNCTION_LIKE_BG,
                GAME_GOPHER_BG};
    }

    @Override
    protected void requestRecommendAnchors(boolean isReconnect) {
        // Game rooms never fetch recommended anchors: the section is hidden and isReconnect is not
        // used.
        setRecommendAnchorVisibility2(View.GONE);
    }
}

/*
 * Computes pixel offsets that place the fruit-game bet panel between the game web view, the game
 * menu and the chat list, and holds a bet-enabled flag. Both offset methods read live view heights
 * and screen positions from the hosting activity. They fall back to 0 when a needed view is
 * absent, so their numbers mean something only after layout has run.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.livegame.R;
import com.cydero.m95xiu.live2.feature.LiveChatMessage2;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruitBet;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameBaseGameWebView2;

public class LiveGameFruitBetViewModel extends BaseViewModel<ILiveGameFruitBet> {
    /**
     * Starts false and changes only through setBetEnabled; nothing in this class reads it.
     */
    protected boolean betEnabled = false;
    private LiveViewModel liveViewModel;

    public LiveGameFruitBetViewModel(LiveViewModel liveViewModel, ILiveGameFruitBet betView) {
        super(betView);
        this.liveViewModel = liveViewModel;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }

    public boolean getBetEnabled() {
        return betEnabled;
    }

    public void setBetEnabled(boolean enabled) {
        this.betEnabled = enabled;
    }

    /**
     * 计算下注面板顶部偏移：游戏区与菜单之间空白的一半加上菜单高度
     */
    public int computeBetTopOffset(Live2GameBaseActivity activity) {
        LiveGameBaseGameWebView2 gameWebView = activity.getGameWebView();
        LiveGameMenu2 menuView = activity.getLiveGameMenu();
        // The web view, the menu and both of their parent views must all exist; if any of them is
        // missing, the method falls through to 0.
        if (gameWebView != null && menuView != null) {
            View itemView = gameWebView.getParent();
            View menuController = menuView.getParent();
            int itemHeight = itemView == null ? 0 : itemView.getHeight();
            int menuControllerHeight = menuController == null ? 0 : menuController.getHeight();
            if (itemView != null && menuController != null) {
                int[] viewPos = new int[2];
                itemView.getLocationOnScreen(viewPos);
                int[] buttonPos = new int[2];
                menuController.getLocationOnScreen(buttonPos);
                // The fixed web game height comes from a dimension resource and is converted to
                // whole pixels.
                int itemHeightWeb = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live_fruit_game_height);
                // Uses screen y positions: the space from the container's bottom to the menu's
                // top, less the game height, is halved. For example, a menu at y=1500, a container
                // at y=200 with height 600 and a game height of 400 give (1500-200-600-400)/2 =
                // 150, and a 120 px menu makes the result 270. Integer division truncates, and the
                // gap goes negative if the views overlap.
                int blankHeight = (buttonPos[1] - viewPos[1] - itemView.getHeight() - itemHeightWeb) / 2;
                return blankHeight + menuController.getHeight();
            }
        }
        return 0;
    }

    /**
     * 计算下注面板底部偏移：聊天列表与菜单的高度之和
     */
    public int computeBetBottomOffset(Live2GameBaseActivity activity) {
        LiveGameMenu2 menuView = activity.getLiveGameMenu();
        LiveChatMessage2 chatView = activity.getLiveChatMessage();
        int chatViewHeight = 0;
        int menuControllerHeight = 0;
        // For example, a 120 px menu, a 300 px chat list and a 60 px status bar give 480.
        if (chatView != null && menuView != null) {
            View menuController = menuView.getParent();
            View chatListView = chatView.getRecyclerView();
            chatViewHeight = chatListView == null ? 0 : chatListView.getHeight();
            menuControllerHeight = menuController == null ? 0 : menuController.getHeight();
            // A missing list or menu container counts as height 0. The value from ScreenUtils.getVisibleStatusBarHeight
            // for the current activity is added on top. Returns 0 when the chat or the menu is
            // absent.
            return menuControllerHeight + chatViewHeight + ScreenUtils.getVisibleStatusBarHeight(getActivity2());
        }
        return 0;
    }
}

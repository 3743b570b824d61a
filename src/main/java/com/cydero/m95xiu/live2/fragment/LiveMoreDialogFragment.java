/*
 * Shows a bottom dialog with two horizontal rows of items, a function row and a game row.
 * initContent builds each row by asking the host LiveActivity for items through LiveMoreData and
 * MoreItemManager. It then attaches a LiveMoreAdapter whose click callback first runs that row's
 * own handler and then passes the item id to the optional callback from setItemClickCallBack.
 * Function clicks on the two background-effect ids keep the dialog open and set the gift animation
 * setting; all other clicks dismiss it. applyItemState later updates a function item through its
 * manager and redraws the row.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.adapter.LiveMoreAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.LiveMoreData;
import com.cydero.m95xiu.live2.bean.SideUiItem;
import com.cydero.m95xiu.live2.feature.LiveSidebar2;
import com.cydero.m95xiu.live2.util.MoreItemManager;

import java.util.ArrayList;
import java.util.List;

public class LiveMoreDialogFragment extends BaseBottomFullDialogFragment {

    /**
     * Stays an empty list when the host is not a LiveActivity, so the adapters still get a
     * non-null list.
     */
    private List<SideUiItem> functionItems = new ArrayList<>();
    private List<SideUiItem> gameItems = new ArrayList<>();
    /**
     * Both managers stay null when the host is not a LiveActivity; applyItemState checks the
     * function one before using it.
     */
    protected MoreItemManager functionItemManager;
    protected MoreItemManager gameItemManager;

    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    private LiveMoreAdapter functionAdapter;
    private LiveMoreAdapter gameAdapter;
    private LinearLayoutManager functionLayoutManager;
    private LinearLayoutManager gameLayoutManager;
    /**
     * Optional. It runs after the row's own handler, so by then dismiss may already have been
     * called.
     */
    private CallBack<Integer> itemClickCallBack;

    public void setItemClickCallBack(CallBack<Integer> callBack) {
        itemClickCallBack = callBack;
    }

    @Override
    protected void onContentCreated(LinearLayout itemView) {
        super.onContentCreated(itemView);
        // Without a context the layout is not inflated and the content container stays empty.
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.dialog_live_more, itemView, true);
    }

    @Override
    public void initContent(LinearLayout llContent) {
        // Function row first, then game row. Both use rvFunction and rvGame, so the layout that
        // holds them must already be inflated and bound.
        setupFunctionList();
        setupGameList();
    }

    private void loadFunctionItems() {
        Activity activity = getHostActivity();
        // Any other host leaves functionItemManager null and functionItems as the empty list.
        if (activity != null && activity instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) activity;
            functionItemManager = new MoreItemManager(new LiveMoreData().buildItems(liveActivity, liveActivity.vm()));
            // Items are built from the activity and its view model, then refreshed against the
            // same pair before the list is read from the manager.
            functionItemManager.refreshItems(liveActivity, liveActivity.vm());
            functionItemManager.clearItems();
            // Must be assigned before setupFunctionList builds the adapter, which takes this list
            // when it is constructed.
            functionItems = functionItemManager.getItems();
        }
    }

    private void setupFunctionList() {
        loadFunctionItems();
        functionLayoutManager = new LinearLayoutManager(context);
        functionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFunction.setLayoutManager(functionLayoutManager);
        // Click path: the adapter reports an item id, onFunctionSelected handles it, then the
        // external callback receives the same id.
        functionAdapter = new LiveMoreAdapter(R.layout.item_rv_more, functionItems, new CallBack<Integer>() {
            @Override
            public void onSuccess(Integer itemId) {
                super.onSuccess(itemId);
                onFunctionSelected(itemId);
                if (itemClickCallBack != null) {
                    itemClickCallBack.onSuccess(itemId);
                }
            }
        });
        rvFunction.setAdapter(functionAdapter);
    }

    private void loadGameItems() {
        Activity activity = getHostActivity();
        if (activity != null && activity instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) activity;
            // Game items are built from the activity alone and refreshed with refreshFlags, while
            // the function row also uses the view model.
            gameItemManager = new MoreItemManager(new LiveMoreData().buildMoreItems(liveActivity));
            gameItemManager.refreshFlags(liveActivity);
            gameItemManager.clearItems();
            gameItems = gameItemManager.getItems();
        }
    }

    private void setupGameList() {
        loadGameItems();
        gameLayoutManager = new LinearLayoutManager(context);
        gameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGame.setLayoutManager(gameLayoutManager);
        gameAdapter = new LiveMoreAdapter(R.layout.item_rv_more, gameItems, new CallBack<Integer>() {
            @Override
            public void onSuccess(Integer itemId) {
                super.onSuccess(itemId);
                onGameSelected(itemId);
                if (itemClickCallBack != null) {
                    itemClickCallBack.onSuccess(itemId);
                }
            }
        });
        rvGame.setAdapter(gameAdapter);
    }

    /**
     * Example: a click on EFFECT_OPEN_BG skips dismiss and goes to onEffectToggled. Any other id
     * that is not an effect id dismisses the dialog and toggles nothing.
     */
    protected void onFunctionSelected(int itemId) {
        if (itemId != LiveSidebar2.EFFECT_CLOSE_BG && itemId != LiveSidebar2.EFFECT_OPEN_BG) {
            dismiss();
        }
        if (itemId == LiveSidebar2.EFFECT_CLOSE_BG || itemId == LiveSidebar2.EFFECT_OPEN_BG) {
            onEffectToggled(itemId);
        }
    }

    /**
     * Every game click dismisses the dialog, whatever the id.
     */
    protected void onGameSelected(int itemId) {
        dismiss();
    }

    /**
     * For either effect id it logs an analytics event and updates that item through
     * applyItemState. The gift animation switch is then set to 1 only for EFFECT_OPEN_BG and to 0
     * for any other id.
     */
    protected void onEffectToggled(int itemId) {
        if (itemId == LiveSidebar2.EFFECT_CLOSE_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_effect_close");
            applyItemState(LiveSidebar2.EFFECT_CLOSE_BG, false, false);
        } else if (itemId == LiveSidebar2.EFFECT_OPEN_BG) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_sidebar_effect_open");
            applyItemState(LiveSidebar2.EFFECT_OPEN_BG, false, false);
        }
        AppUser.getInstance().getSettings().setSet_gift_anim_switch(itemId == LiveSidebar2.EFFECT_OPEN_BG ? 1 : 0);
    }

    /**
     * Does nothing when the function row was never loaded, for example when the host is not a
     * LiveActivity. ignoreState is passed to MoreItemManager unchanged.
     */
    public void applyItemState(int itemId, boolean selected, boolean ignoreState) {
        if (functionItemManager != null && functionAdapter != null) {
            functionItemManager.setItemState(itemId, selected, ignoreState);
            functionItemManager.clearItems();
            functionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected float getDimAmount() {
        // A dim amount of zero leaves the window behind the dialog undimmed.
        return 0f;
    }
}

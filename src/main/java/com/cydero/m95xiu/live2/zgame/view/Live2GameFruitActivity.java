/*
 * Runs the fruit betting game screen on top of Live2GameBaseActivity. createViewModel supplies a
 * LiveGameFruitViewModel, and onIdle, after the base setup and hiding the game menu icon, builds
 * the web view first and then the sidebar, chat, input and anchor-info panels, all on the same
 * ActivityLiveZgameBinding. If the web view ends up with no WebView, the activity finishes and
 * none of the panels are built. The bet panel exists only after initGameFruitBet is called; until
 * then each ILiveGameFruit bet callback does nothing, because each one checks fruitBet for null
 * first.
 */
package com.cydero.m95xiu.live2.zgame.view;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.bean.SplitPkPunishBean;
import com.cydero.m95xiu.live2.data.WSFunGameEffect;
import com.cydero.m95xiu.live2.feature.LiveInput2;
import com.cydero.m95xiu.live2.manager.Live2GameZipFileManager;
import com.cydero.m95xiu.live2.zgame.Live2GameBaseActivity;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameAnchorInfo2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameChatMessage2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;
import com.cydero.m95xiu.live2.zgame.feature.fruit.LiveGameFruitBet;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruit;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameFruitWebView2;

import java.util.Map;

public class Live2GameFruitActivity extends Live2GameBaseActivity implements ILiveGameFruit {
    private LiveGameFruitBet fruitBet;
    private LiveGameFruitWebView2 gameFruitWebView;

    @Override
    protected BaseViewModel createViewModel() {
        return createFruitViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected LiveGameFruitViewModel createFruitViewModel() {
        return new LiveGameFruitViewModel(this);
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {
        super.onIdle(savedInstanceState);

        // The menu may not exist yet, so the icon is hidden only when it does.
        if (gameMenu != null) gameMenu.hideIcon();

        // The chained assignment points the base-class gameWebView and the typed gameFruitWebView
        // at one object, so base code handles it generically while getGameFruitWebView returns the
        // fruit-specific type.
        gameWebView = gameFruitWebView = new LiveGameFruitWebView2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                // mParent is assigned before super.initViews runs, so the web view container is
                // already set during the base initialization.
                mParent = binding.webViewLayout;
                super.initViews(binding);
            }

            @Override
            protected String url() {
                // The debug toast shows this URL with a version line; the URL itself is returned
                // unchanged.
                String url = Live2GameZipFileManager.getInstance().getGuessZipUrl();
                ApplicationUtil.showDebugToast(url + "\n" + "version:" + Live2GameZipFileManager.getInstance().getFruitZipVersion());
                return url;
            }
        };

        // Checked right after construction; on failure the activity shows a toast, finishes and
        // returns, so no other panel is built for a screen with no game page.
        if (gameWebView.getmWebView() == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            finish();
            return;
        }

        // initViews routes through bindLayout, which only calls the base initViews, so this panel
        // binds exactly as the base class does.
        sidebar = new LiveGameSidebar2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                bindLayout(binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }
        };

        chatMessage = new LiveGameChatMessage2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                bindLayout(binding);
            }

            // Registers this chat component itself as the view model's chat click listener, which
            // means the component must be a View.OnClickListener or the cast throws, and sets
            // slidingLayout before the base initialization runs.
            protected void bindLayout(ActivityLiveZgameBinding binding) {
                ((LiveGameFruitViewModel) Live2GameFruitActivity.this.viewModel).setChatClickListener((View.OnClickListener) this);
                slidingLayout = binding.slidingLayout;
                super.initViews(binding);
            }
        };

        input = new LiveInput2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                // The base hands over a ViewDataBinding; the cast assumes the activity's binding
                // is an ActivityLiveZgameBinding, as getBinding was cast above.
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }
        };

        anchorInfo2 = new LiveGameAnchorInfo2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                // All three fields come from the nested anchorInfoBinding, and infoLayout doubles
                // as mParent; it is made visible before super.initViews runs.
                infoLayout = binding.anchorInfoBinding.infoLayout;
                closeButton = binding.anchorInfoBinding.closeButton;
                mParent = binding.anchorInfoBinding.infoLayout;
                mParent.setVisibility(View.VISIBLE);
                super.initViews(binding);
            }
        };
    }

    /******************************************fruit********************************************/
    public void initGameFruitBet() {
        // Unlike the other panels, this one is built only on demand and may be built again,
        // replacing the earlier instance on each call.
        fruitBet = new LiveGameFruitBet(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                // The parent is looked up by id through the activity rather than taken from the
                // binding; findViewById returns null if rl_public_chat is not in the current
                // layout.
                mParent = Live2GameFruitActivity.this.findViewById(R.id.rl_public_chat);
                super.initViews(binding);
            }
        };
    }

    @Override
    public void updateLockStatus(int lockStatus) {
        // Each bet callback forwards only when fruitBet exists; before initGameFruitBet runs,
        // updates are discarded, not queued.
        if (fruitBet != null) fruitBet.updateLockStatus(lockStatus);
    }

    @Override
    public void resetFruitDialogCoins() {
        if (fruitBet != null) fruitBet.resetFruitDialogCoins();
    }

    @Override
    public void updateBetStatus(boolean isBet) {
        if (fruitBet != null) fruitBet.updateBetStatus(isBet);
    }

    @Override
    public void updateCurrentBetMap(Map<Integer, Integer> param) {
        if (fruitBet != null) fruitBet.updateCurrentBetMap(param);
    }

    @Override
    public void changeBetSwitch(boolean flag) {
        if (fruitBet != null) fruitBet.changeBetSwitch(flag);
    }

    @Override
    public void setBetButtonVisiable() {
        if (fruitBet != null) fruitBet.setBetButtonVisiable();
    }

    @Override
    public void updateBoundedOut(WSGameSendGoldBean data) {
        if (fruitBet != null) fruitBet.updateBoundedOut(data);
    }

    @Override
    public String getGameDataName() {
        // Fixed game-data name this activity reports through getGameDataName.
        return "FGB";
    }

    @Override
    protected int getIconRes() {
        return R.drawable.box_animals_game_normal;
    }

    @Override
    public void onFunGameEffect(WSFunGameEffect msg) {

    }

    @Override
    public void onSplitPkPunish(SplitPkPunishBean punishBean) {

    }

    /**
     * Returns null until onIdle has run; the field is set before the WebView check, so it stays
     * set even when the activity finished because of that check.
     */
    public LiveGameFruitWebView2 getGameFruitWebView() {
        return gameFruitWebView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Builds the pumpkin game screen on top of Live2GameBaseActivity, following the same onIdle
 * sequence as the other game activities. The base onIdle runs first, then the game web view is
 * attached, and a sidebar, chat panel and input are built only when the web view exists. The view
 * model, a LiveGamePumpkinViewModel, also receives chat panel clicks.
 */
package com.cydero.m95xiu.live2.zgame.view;

import android.os.Bundle;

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
import com.cydero.m95xiu.live2.zgame.feature.LiveGameChatMessage2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGamePumpkin;
import com.cydero.m95xiu.live2.zgame.vm.LiveGamePumpkinViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGamePumpkinWebView2;

public class Live2GamePumpkinActivity extends Live2GameBaseActivity implements ILiveGamePumpkin {

    /**
     * Same instance as the inherited gameWebView, held with its concrete type.
     */
    private LiveGamePumpkinWebView2 webView;

    @Override
    protected BaseViewModel createViewModel() {
        return createGameViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * createViewModel delegates here. The chat panel's cast to LiveGamePumpkinViewModel depends on
     * this return type.
     */
    protected LiveGamePumpkinViewModel createGameViewModel() {
        return new LiveGamePumpkinViewModel(this);
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {
        super.onIdle(savedInstanceState);
        gameWebView = webView = new LiveGamePumpkinWebView2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                // Set before super.initViews so the base setup finds the binding's webViewLayout
                // in mParent.
                mParent = binding.webViewLayout;
                super.initViews(binding);
            }

            @Override
            protected String url() {
                // The URL comes from the zip file manager on each call. A debug toast shows it
                // together with a version from the same manager before it is returned.
                String url = Live2GameZipFileManager.getInstance().getLiveZipUrl();
                ApplicationUtil.showDebugToast(url + "\nversion:" + Live2GameZipFileManager.getInstance().getGuessZipVersion());
                return url;
            }
        };

        // A missing web view ends the screen with a failure toast. The early return leaves the
        // sidebar, chat and input fields unassigned.
        if (gameWebView.getmWebView() == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            finish();
            return;
        }

        sidebar = new LiveGameSidebar2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                bindViews(binding);
            }

            protected void bindViews(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }
        };

        chatMessage = new LiveGameChatMessage2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                bindViews(binding);
            }

            // The listener and slidingLayout are set before the base initViews, so both are in
            // place when base setup runs. The cast relies on viewModel coming from
            // createGameViewModel.
            protected void bindViews(ActivityLiveZgameBinding binding) {
                ((LiveGamePumpkinViewModel) Live2GamePumpkinActivity.this.viewModel).setChatClickListener(this);
                slidingLayout = binding.slidingLayout;
                super.initViews(binding);
            }
        };

        input = new LiveInput2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLiveZgameBinding) binding);
            }

            // Unlike the hide-and-seek screen, there is no lazyInitView override, so the input
            // keeps its default mode and buttons.
            protected void bindViews(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }
        };
    }

    @Override
    protected int getIconRes() {
        return R.drawable.game_pumpkin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getGameDataName() {
        // Fixed identifier returned for this game's data.
        return "GPB";
    }

    /**
     * Empty body: fun-game effects are ignored here.
     */
    @Override
    public void onFunGameEffect(WSFunGameEffect gameEffect) {

    }

    /**
     * Empty body: split PK punish events are ignored here.
     */
    @Override
    public void onSplitPkPunish(SplitPkPunishBean punishBean) {

    }
}

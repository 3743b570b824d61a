/*
 * Builds the pumpkin game screen on top of Live2GameBaseActivity. The base onIdle runs first. Then
 * a game web view is attached to the layout's web view container. Only if that web view was
 * created are a sidebar, a chat panel and a text input bound to the same ActivityLiveZgameBinding.
 * The view model is a LiveGamePumpkinViewModel, which also receives the chat panel's clicks.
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
import com.cydero.m95xiu.live2.zgame.feature.LiveGameChatMessage2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameHideAndSeek;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameHideAndSeekViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameHideAndSeekWebView2;

public class Live2GameHideAndSeekActivity extends Live2GameBaseActivity implements ILiveGameHideAndSeek {

    /**
     * Typed reference to the same object stored in the inherited gameWebView field, so
     * game-specific calls need no cast.
     */
    private LiveGameHideAndSeekWebView2 webView;

    @Override
    protected BaseViewModel createViewModel() {
        return createGameViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hook that createViewModel delegates to. A subclass returning another type here would break
     * the LiveGameHideAndSeekViewModel cast in the chat panel below.
     */
    protected LiveGameHideAndSeekViewModel createGameViewModel() {
        return new LiveGameHideAndSeekViewModel(this);
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {
        super.onIdle(savedInstanceState);
        // The chained assignment stores one instance in both the inherited gameWebView field and
        // the typed webView field.
        gameWebView = webView = new LiveGameHideAndSeekWebView2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                // Assigned before super.initViews runs, so the base setup already sees the
                // binding's webViewLayout in mParent.
                mParent = binding.webViewLayout;
                super.initViews(binding);
            }

            @Override
            protected String url() {
                // The page loaded is whatever gift URL the zip file manager reports at the moment
                // url() is called.
                return Live2GameZipFileManager.getInstance().getGiftZipUrl();
            }
        };

        // If the web view could not be created, a failure toast is shown and the activity
        // finishes. Returning here skips building the sidebar, chat and input, so those fields
        // stay unassigned.
        if (gameWebView.getmWebView() == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            finish();
            return;
        }

        // initViews is routed through bindViews, which only calls the base initViews. Extra
        // binding steps can be added in bindViews without changing the override.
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

            // Registers this panel as the view model's chat click listener and sets slidingLayout
            // before the base initViews runs. The cast assumes viewModel was produced by
            // createGameViewModel.
            protected void bindViews(ActivityLiveZgameBinding binding) {
                ((LiveGameHideAndSeekViewModel) Live2GameHideAndSeekActivity.this.viewModel).setChatClickListener(this);
                slidingLayout = binding.slidingLayout;
                super.initViews(binding);
            }
        };

        input = new LiveInput2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindViews((ActivityLiveZgameBinding) binding);
            }

            protected void bindViews(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }

            @Override
            protected void lazyInitView() {
                super.lazyInitView();
                // Runs after super.lazyInitView, so input mode 2 and the hidden expression button
                // override whatever the base lazy setup applied.
                mInputView.setInputMode(2);
                mInputView.setExpressionImgBtnVisibility(View.GONE);
            }
        };
    }

    @Override
    protected int getIconRes() {
        return R.drawable.game_hide_and_seek;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getGameDataName() {
        // Fixed identifier returned for this game's data.
        return "HIDE_AND_SEEK";
    }

    /**
     * Empty body: fun-game effect events cause no change on this screen.
     */
    @Override
    public void onFunGameEffect(WSFunGameEffect gameEffect) {

    }

    /**
     * Empty body: split PK punish events are ignored on this screen.
     */
    @Override
    public void onSplitPkPunish(SplitPkPunishBean punishBean) {

    }
}

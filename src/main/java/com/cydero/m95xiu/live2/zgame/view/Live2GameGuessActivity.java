/*
 * Runs the guess game screen on top of Live2GameBaseActivity, with createViewModel supplying a
 * LiveGameGuessViewModel. After the base setup, onIdle builds the game web view on the shared
 * ActivityLiveZgameBinding and stops, finishing the activity, if it holds no WebView. Otherwise it
 * goes on to build the sidebar, chat and input panels in that order; this screen builds no
 * anchor-info panel. Fun-game effects and split PK punishments are received through the base
 * contract but do nothing here.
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
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGuess;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameGuessViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameGuessWebView2;

public class Live2GameGuessActivity extends Live2GameBaseActivity implements ILiveGameGuess {
    private LiveGameGuessWebView2 guessWebView;

    @Override
    protected BaseViewModel createViewModel() {
        return createGuessViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected LiveGameGuessViewModel createGuessViewModel() {
        return new LiveGameGuessViewModel(this);
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {
        super.onIdle(savedInstanceState);

        // gameWebView and guessWebView end up as one object: the base class uses the generic
        // field, this class keeps the typed one.
        gameWebView = guessWebView = new LiveGameGuessWebView2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                // mParent is set before super.initViews, so the web view container is in place
                // during the base initialization.
                mParent = binding.webViewLayout;
                super.initViews(binding);
            }

            @Override
            protected String url() {
                // The URL comes from getDragonZipUrl; the debug toast shows it with a version line
                // before it is returned.
                String url = Live2GameZipFileManager.getInstance().getDragonZipUrl();
                ApplicationUtil.showDebugToast(url + "\n" + "version:" + Live2GameZipFileManager.getInstance().getGuessZipVersion());
                return url;
            }
        };

        // Without a WebView the activity shows a toast, finishes and returns before any panel is
        // built.
        if (gameWebView.getmWebView() == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            finish();
            return;
        }

        // initViews goes through bindLayout, which only calls the base initViews, so the sidebar
        // binds as the base does.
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

            // Registers this chat component as the view model's chat click listener, so the
            // component must implement View.OnClickListener or the cast throws, then sets
            // slidingLayout before base initialization.
            protected void bindLayout(ActivityLiveZgameBinding binding) {
                ((LiveGameGuessViewModel) Live2GameGuessActivity.this.viewModel).setChatClickListener((View.OnClickListener) this);
                slidingLayout = binding.slidingLayout;
                super.initViews(binding);
            }
        };

        input = new LiveInput2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                // The cast assumes the binding passed in is the activity's
                // ActivityLiveZgameBinding.
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }
        };
    }

    @Override
    public String getGameDataName() {
        // Fixed game-data name reported for the guess game.
        return "GGB";
    }

    @Override
    protected int getIconRes() {
        return R.drawable.find_guess_egg_normal;
    }

    @Override
    public void onFunGameEffect(WSFunGameEffect msg) {

    }

    @Override
    public void onSplitPkPunish(SplitPkPunishBean punishBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Runs the gopher game screen on top of Live2GameBaseActivity with a LiveGameGopherViewModel.
 * onIdle, after the base setup, builds the game web view and, only if a WebView was created, the
 * sidebar, chat, input and anchor-info panels on the shared ActivityLiveZgameBinding. The input
 * panel is switched to mode 2 with its expression button hidden, and the anchor panel's visibility
 * animation is replaced with an empty method. Server JSON reaches the game page through gopherInit
 * and gopherHit, the ILiveGameGopher methods the gopher socket listener calls.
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
import com.cydero.m95xiu.live2.zgame.feature.LiveGameAnchorInfo2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameChatMessage2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameSidebar2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGopher;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameGopherViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameGopherWebView2;

import org.json.JSONObject;

public class Live2GameGopherActivity extends Live2GameBaseActivity implements ILiveGameGopher {

    private LiveGameGopherWebView2 gopherWebView;

    @Override
    protected BaseViewModel createViewModel() {
        return createGopherViewModel();
    }

    /**
     * 地鼠游戏初始化
     *
     * @param gopherInfo
     */
    @Override
    public void gopherInit(JSONObject gopherInfo) {
        // Before onIdle creates the web view, init data is dropped here, not kept for later.
        if (gopherWebView != null) gopherWebView.gopherInit(gopherInfo);
    }

    /**
     * 地鼠游戏打击消息返回
     *
     * @param gopherHitResult
     */
    @Override
    public void gopherHit(JSONObject gopherHitResult) {
        // By the time a hit arrives from the gopher socket listener, the user's coin balance has
        // already been set from gold_now; a hit that comes before the web view exists is dropped.
        if (gopherWebView != null) gopherWebView.gopherHit(gopherHitResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected LiveGameGopherViewModel createGopherViewModel() {
        return new LiveGameGopherViewModel(this);
    }

    @Override
    protected void onIdle(Bundle savedInstanceState) {
        super.onIdle(savedInstanceState);

        // The chained assignment keeps the generic gameWebView and the typed gopherWebView on one
        // object, and gopherInit and gopherHit go through the typed one.
        gameWebView = gopherWebView = new LiveGameGopherWebView2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ActivityLiveZgameBinding binding) {
                mParent = binding.webViewLayout;
                super.initViews(binding);
            }

            @Override
            protected String url() {
                // The debug toast pairs this URL with a version line; only the URL is returned.
                String url = Live2GameZipFileManager.getInstance().getRoomZipUrl();
                ApplicationUtil.showDebugToast(url + "\n" + "version:" + Live2GameZipFileManager.getInstance().getGuessZipVersion());
                return url;
            }
        };

        // On failure the activity shows a toast, finishes and returns, so none of the panels below
        // are built.
        if (gameWebView.getmWebView() == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
            finish();
            return;
        }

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

            // Makes this chat component the view model's chat click listener (the cast throws
            // unless it implements View.OnClickListener) and sets slidingLayout before the base
            // initialization.
            protected void bindLayout(ActivityLiveZgameBinding binding) {
                ((LiveGameGopherViewModel) Live2GameGopherActivity.this.viewModel).setChatClickListener((View.OnClickListener) this);
                slidingLayout = binding.slidingLayout;
                super.initViews(binding);
            }
        };

        input = new LiveInput2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            protected void bindLayout(ActivityLiveZgameBinding binding) {
                super.initViews(binding);
            }

            @Override
            protected void lazyInitView() {
                super.lazyInitView();
                mInputView.setInputMode(2);
                mInputView.setExpressionImgBtnVisibility(View.GONE);
            }
        };

        anchorInfo2 = new LiveGameAnchorInfo2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding binding) {
                bindLayout((ActivityLiveZgameBinding) binding);
            }

            // infoLayout also serves as mParent and is made visible before super.initViews runs.
            protected void bindLayout(ActivityLiveZgameBinding binding) {
                infoLayout = binding.anchorInfoBinding.infoLayout;
                closeButton = binding.anchorInfoBinding.closeButton;
                mParent = binding.anchorInfoBinding.infoLayout;
                mParent.setVisibility(View.VISIBLE);
                super.initViews(binding);
            }

            /**
             * 禁止主播信息动画
             * @param gone
             * @param visible
             * @param view
             * @param delayMillis
             */
            @Override
            public void setVisibleAnim(int gone, int visible, Object view, long delayMillis) {

            }
        };
    }


    @Override
    public String getGameDataName() {
        // Fixed game-data name reported for this game.
        return "GOPHER";
    }

    @Override
    protected int getIconRes() {
        return R.drawable.game_gopher;
    }

    /**
     * Fun-game effect messages are ignored here.
     */
    @Override
    public void onFunGameEffect(WSFunGameEffect msg) {

    }

    /**
     * Split PK punishments are ignored on this screen.
     */
    @Override
    public void onSplitPkPunish(SplitPkPunishBean punishBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a web page in a bottom dialog and builds its address from the injected fields. initContent
 * makes the rl_frame view dismiss on tap, then runs loadUrl. loadUrl gets the JS dispatcher from
 * Go once, attaches it to this dialog and to the web view, and loads the address from buildUrl.
 * setRemainTime reloads with a new time while the dialog is added. dismiss detaches the dispatcher
 * and destroys the web view.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.CornerWebViewV2;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;

import butterknife.BindView;

/**
 * 底部圆角web对话框
 * webview_type: 1 主播PK排行, 2 靓号, 3 拯救主播, 4 美容水, 其它 活动页
 */
public class CornerWebViewDialogFragment extends BaseBottomFullDialogFragment {

    /**
     * The rank PK js dispatcher closes this dialog (enter another room, buy, cancel).
     */
    public interface RankPkJsProvider {
        void attachDialog(CommonDialogFragment dialogFragment);
    }

    @BindView(R.id.wb_cornor)
    CornerWebViewV2 webview;

    @BindView(R.id.rl_frame)
    RelativeLayout mRelativeLayout;

    @Autowired(name = "webview_type")
    int type;
    @Autowired(name = "webview_url")
    String url;
    @Autowired(name = "anchorId")
    int anchorId;
    @Autowired(name = "uid")
    int uid;
    @Autowired(name = "studio_rank_pk_tab")
    int tab;
    @Autowired(name = "webview_save_anchor_time")
    int remainTime;

    /**
     * Set only when the dispatcher from Go implements RankPkJsProvider; dismiss clears it after
     * calling attachDialog(null), so the dispatcher no longer refers to this dialog.
     */
    private RankPkJsProvider jsProvider;

    @Override
    protected void onContentCreated(LinearLayout contentLayout) {
        // Inflated before ButterKnife binds the dialog's views.
        LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.dialog_corner_web, contentLayout, true);
    }

    @Override
    public void initContent(LinearLayout parent) {
        // Tapping rl_frame calls this class's dismiss, so the dispatcher and web view cleanup run
        // there as well.
        if (mRelativeLayout != null) {
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        loadUrl();
    }

    private void loadUrl() {
        if (webview == null) {
            return;
        }
        // The dispatcher is fetched only while jsProvider is null. If the dispatcher is not a
        // RankPkJsProvider, jsProvider stays null and a later call fetches it again.
        if (jsProvider == null) {
            Object dispatcher = Go.jsRankPkDispatcher();
            // The two roles are checked separately, so one object can be both the dialog's
            // provider and the web view's call dispatcher.
            if (dispatcher instanceof RankPkJsProvider) {
                jsProvider = (RankPkJsProvider) dispatcher;
                jsProvider.attachDialog(this);
            }
            if (dispatcher instanceof XiuWebView.AllocJsCallDispatcher) {
                webview.setDispatcher((XiuWebView.AllocJsCallDispatcher) dispatcher);
            }
        }
        if (webview.getWebView() != null) {
            // The client is built from the inner WebViewClient class of the wrapped XiuWebView,
            // which ties it to that instance.
            webview.setWebViewClient(webview.getWebView().new WebViewClient());
            // 透明背景，露出圆角
            webview.getWebView().setBackgroundColor(0);
        }
        // The page still loads when getWebView() returns null; only the client and background
        // steps need the inner view.
        webview.loadUrl(buildUrl());
    }

    private String buildUrl() {
        // Type 1 appends anchor, user and tab. For example, anchorId 5, uid 7 and tab 0 give
        // anchor_id=5, uid=7 and tab=0 to appendCustomParams. Types 2 and 3 add only uid or time.
        // Any other type returns url unchanged, even when it is null.
        switch (type) {
            case 1:
                return WebViewUtil.appendCustomParams(url, "anchor_id=" + anchorId, "uid=" + uid, "tab=" + tab);
            case 2:
                return WebViewUtil.appendCustomParams(url, "uid=" + uid);
            case 3:
                return WebViewUtil.appendCustomParams(url, "time=" + remainTime);
            default:
                return url;
        }
    }

    /**
     * 拯救主播剩余时间（秒）；页面已打开时重新加载
     */
    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
        // If the dialog is not yet added, only the field changes; loadUrl reads the new value when
        // initContent runs.
        if (isAdded() && webview != null) {
            webview.loadUrl(buildUrl());
        }
    }

    @Override
    public void dismiss() {
        // The superclass dismisses first. The provider is then detached and dropped, and the web
        // view destroyed, so a later loadUrl would fetch a new dispatcher.
        super.dismiss();
        if (jsProvider != null) {
            jsProvider.attachDialog(null);
            jsProvider = null;
        }
        if (webview != null) {
            webview.destroyWebView();
        }
    }
}

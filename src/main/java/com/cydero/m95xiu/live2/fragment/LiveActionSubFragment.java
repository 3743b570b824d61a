/*
 * Hosts one action page as a web view created in code once the activity exists. The web view is
 * added to rlytWebView at full size and loaded from getUrl. Subclasses supply the address, the
 * action id and, if they want, their own WebViewClient. refresh reloads getUrl, and onActionData
 * pushes data into the page as a JavaScript call. The web view is destroyed and dropped when the
 * fragment's view is destroyed.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import org.json.JSONObject;

/**
 * One page of the action banner: a web page (getUrl) in rlytWebView. The data manager sends it
 * the events of its action id.
 */
public abstract class LiveActionSubFragment extends LiveActionFragment {

    @BindView(R.id.rlyt_webview)
    RelativeLayout rlytWebView;

    /**
     * Null until onActivityCreated builds it and again after onDestroyView, so every use checks it
     * first.
     */
    protected XiuWebView webView;

    protected LiveActionMainFragment.IActionCallback actionCallback;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_action_sub, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check stops a second onActivityCreated from adding another web view.
        // rlytWebView must already be bound, or nothing is created.
        if (webView == null && rlytWebView != null) {
            webView = XiuWebView.newInstance(getHostActivity());
            if (webView != null) {
                rlytWebView.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // createWebViewClient is the subclass hook; the default builds the web view's own
                // inner client.
                webView.setWebViewClient(createWebViewClient(webView));
                // 透明背景
                webView.setBackgroundColor(0);
                webView.loadUrl(getUrl());
            }
        }
    }

    /**
     * 页面地址
     */
    protected String getUrl() {
        // The base has no address; unless a subclass overrides this, loadUrl and refresh receive
        // null.
        return null;
    }

    protected WebViewClient createWebViewClient(XiuWebView webView) {
        return webView.new WebViewClient();
    }

    /**
     * 活动 id（-1 广播页，-2 游戏页）
     */
    public abstract int getActionId();

    @Override
    public void setActionCallback(LiveActionMainFragment.IActionCallback callback) {
        this.actionCallback = callback;
    }

    @Override
    public void onBroadcast(WSBaseBroatcastBean ws) {
    }

    /**
     * 整数事件：活动积分
     */
    public void onIntEvent(int event) {
        // Integer events go straight to updateIntegral2, which does nothing here unless a subclass
        // overrides it.
        updateIntegral2(event);
    }

    /**
     * 本活动的数据，交给页面
     */
    public void onActionData(int id, String data) {
        if (webView != null && data != null) {
            // JSONObject.quote turns data into a quoted JavaScript string with quotes and
            // backslashes escaped, so a"b becomes "a\"b" and any text arrives as one argument. The
            // id is not passed to the page.
            webView.loadUrl("javascript:onActionData(" + JSONObject.quote(data) + ")");
        }
    }

    /**
     * 更新当前活动直播间的积分
     */
    public void updateIntegral2(int integral) {
    }

    public void updateIntegralWithExtra(int integral, String rankMaxRatio) {
    }

    public void showDebugInfo(String msg) {
        LiveAppUtil.showDebugInfo(getHostActivity(), msg);
    }

    @Override
    public void refresh() {
        // Reloads getUrl instead of walking child fragments as the base refresh does.
        if (webView != null) {
            webView.loadUrl(getUrl());
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed and the field cleared, so a recreated view gets a fresh web
        // view in onActivityCreated.
        super.onDestroyView();
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
            webView = null;
        }
    }
}

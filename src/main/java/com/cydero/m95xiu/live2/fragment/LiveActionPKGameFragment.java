/*
 * A web-view action page for a fun game. Game events arrive as WSFunGameEvent JSON and are passed
 * to the page's onGameResponse JavaScript function. Until onPageFinished fires, events are queued
 * in pendingEvents, starting with one parsed from the injected mData. After that, each event goes
 * straight to the web view. The page URL comes from the room session key with the current user's
 * uid added.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LiveActionPKGameFragment extends LiveActionSubFragment {

    String mData;

    int actionId;

    /**
     * Events held until the page reports finished; onPageFinished sends them in insertion order.
     */
    List<WSFunGameEvent> pendingEvents = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parseGameData();
    }

    /**
     * An empty mData adds nothing, and malformed JSON is caught and printed, so in either case no
     * initial event is queued.
     */
    private void parseGameData() {
        try {
            if (!TextUtils.isEmpty(mData)) {
                JSONObject jsonObject = new JSONObject(mData);
                WSFunGameEvent event = new WSFunGameEvent(jsonObject);
                pendingEvents.add(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String getUrl() {
        // Passes the room session key and a "uid=<id>" parameter built from the logged-in user to
        // WebViewUtil.appendCustomParams.
        String uid = "uid=" + AppUser.getInstance().getUser().getuId();
        return WebViewUtil.appendCustomParams(LiveShareData.getInstance().getRoomSessionKey(), uid);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    protected WebViewClient createWebViewClient(XiuWebView webView) {
        WebViewClient webViewClient = webView.new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                XiuLog.info("pkgame222","==============> onPageFinished ");
                // Set before the queued events are sent, so any event handled after this point
                // goes directly to the page.
                LiveActionPKGameFragment.this.pageFinished = true;
                if (ObjectUtils.isNotEmpty(pendingEvents)) {
                    for (WSFunGameEvent mWSFunGameEvent : pendingEvents) {
                        if (mWSFunGameEvent != null) {
                            XiuLog.info("pkgame222","==============> onPageFinished mWSFunGameEvent.getData()：" + mWSFunGameEvent.getJson());
                            sendGameResponse(mWSFunGameEvent.getJson());
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

        };
        return webViewClient;
    }

    boolean pageFinished;

    @Override
    public void onFunGameEvent(WSFunGameEvent event) {
        if (event == null) {
            return;
        }
        XiuLog.info("pkgame222","==============> onFunGameEvent isPageFinished：" + pageFinished);
        // Before the page has finished loading, the event is queued rather than sent.
        if (pageFinished) {
            XiuLog.info("pkgame222","==============> onFunGameEvent event.getData()：" + event.getJson());
            sendGameResponse(event.getJson());
        } else {
            if (pendingEvents != null) {
                XiuLog.info("pkgame222","==============> onFunGameEvent add：");
                pendingEvents.add(event);
            }
        }
    }

    /**
     * Does nothing without a web view or JSON. Example: the object {"a":"x"} is sent as
     * javascript:onGameResponse("{\"a\":\"x\"}"), so the page function receives a JSON string, not
     * an object.
     */
    private void sendGameResponse(JSONObject obj) {
        if (webView == null || obj == null) {
            return;
        }
        XiuLog.info("pkgame111","==============> sendGameResponseToWeb obj: " + obj.toString());
        // Passed as an escaped JS string literal so quotes in the data cannot break the call
        webView.loadUrl("javascript:onGameResponse(" + JSONObject.quote(obj.toString()) + ")");
    }


}

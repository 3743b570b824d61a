/*
 * Each test logs in as testuser2, opens the settings, taps the newbie-guide row through guide(),
 * and then works on the web screen that tap started. The first test checks the loaded URL, the
 * title, the progress bar and the back button. The others call the bridge object registered on the
 * web view directly, as the page's script would, and then check the intent the app asks for next,
 * or the toast it shows. web() reads the XiuWebView from the activity's fragment so that
 * Robolectric's ShadowWebView can report the last URL, the client and the bridge.
 */
package com.welraro.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydero.m95xiu.StoreFlow;
import com.cydero.m95xiu.live.ggwebview.JsCallGlobalDispatcher;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.XiuWebView;

import host.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * K6: a web page of the server in the app's web screen (the settings' newbie guide), and the page's
 * calls into the app through the JS bridge (JsCallGlobalDispatcher, named "android").
 */
public class WebLoadActivityTest extends host.AppTest {

    /**
     * The row is scrolled into the window before the tap; the result is the activity the tap
     * started, and the cast fails if the row opened any other screen.
     */
    private static WebLoadActivity guide() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity settings = StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
        android.view.View row = settings.findViewById(R.id.btn_new_hand);
        // the user scrolls the settings to the row, then taps it
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        host.AppHost.tap(row);
        return (WebLoadActivity) StoreFlow.started();
    }

    private static XiuWebView web(WebLoadActivity a) {
        return a.fragment.getWebView();
    }

    @Test
    public void newbieGuideIsTheServersPageUnderItsTitle() throws Exception {
        WebLoadActivity a = guide();
        ShadowWebView shadow = shadowOf(web(a));
        String url = shadow.getLastLoadedUrl();
        // The host and port are the ones AppFlavorTest checks the app's settings point at.
        assertTrue(url, url.startsWith("https://localhost:8443/api/rookiehelp.php"));
        // the page's area and its title bar are drawn; the engine's "finished" takes the progress away
        assertTrue(AppHost.drawn(a.findViewById(R.id.webview)));
        assertNotNull(AppHost.shown(a.getWindow().getDecorView(), "新手宝典"));
        // Robolectric's web view loads nothing, so the client's onPageFinished is called by hand;
        // only after it is the progress bar expected gone.
        shadow.getWebViewClient().onPageFinished(web(a), url);
        assertFalse(AppHost.drawn(a.findViewById(R.id.web_progress)));
        assertNotNull(AppHost.shown(a.getWindow().getDecorView(), "新手宝典"));
        // the title bar's back closes the page
        AppHost.tap(a.findViewById(R.id.title_bar).findViewWithTag(R.drawable.left_back_selector));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageRechargeOpensTheStore() throws Exception {
        WebLoadActivity a = guide();
        // The bridge is looked up under the name it was added to the web view with, and cast to
        // call its methods as the page would.
        JsCallGlobalDispatcher bridge = (JsCallGlobalDispatcher) shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
        // the page's "open VIP 2" button
        bridge.recharge(2);
        Intent next = StoreFlow.asked();
        assertEquals("com.cydero.m95xiu.MarketActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("item", -1));
    }

    @Test
    public void pageOpensAnotherPageThroughTheBridge() throws Exception {
        WebLoadActivity a = guide();
        Object bridge = shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        assertNotNull(bridge);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));   // the user reads the page a while
        ((JsCallGlobalDispatcher) bridge).jumpToWeb("https://localhost:8443/web/active_phone.php", "活动");
        Intent next = StoreFlow.asked();
        assertEquals(WebLoadActivity.class.getName(), next.getComponent().getClassName());
        // The url and title passed to jumpToWeb come back as the web_url and web_title extras of a
        // new WebLoadActivity intent.
        assertEquals("https://localhost:8443/web/active_phone.php", next.getStringExtra("web_url"));
        assertEquals("活动", next.getStringExtra("web_title"));
    }

    @Test
    public void pageJumpOpensOnlyTheAppsOwnScreens() throws Exception {
        WebLoadActivity a = guide();
        JsCallGlobalDispatcher bridge = (JsCallGlobalDispatcher) shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
        // a class of the app that is no screen opens nothing; the store with the VIP tab its key names opens
        bridge.activetowhere("{\"type\":5,\"clazz\":\"com.cydero.m95xiu.util.AppUtil\"}");
        // Waits a second so that a delayed start would be seen before nextStarted is read.
        AppHost.run(1000);
        assertEquals(null, AppHost.nextStarted());
        // With the key "2|item|1", the store intent carries int extra item 1, the same as
        // recharge(2) gives.
        bridge.activetowhere("{\"type\":5,\"clazz\":\"com.cydero.m95xiu.MarketActivity\",\"key\":\"2|item|1\"}");
        Intent next = StoreFlow.asked();
        assertEquals("com.cydero.m95xiu.MarketActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("item", -1));
    }

    @Test
    public void pageOpensThePrivacyTermsOnTheAppsOwnHost() throws Exception {
        WebLoadActivity a = guide();
        JsCallGlobalDispatcher bridge = (JsCallGlobalDispatcher) shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
        // Type 9 needs no other field and starts a new WebLoadActivity with the terms page.
        bridge.activetowhere("{\"type\":9}");   // the page's "privacy policy" link
        WebLoadActivity terms = (WebLoadActivity) StoreFlow.started();
        String url = shadowOf(web(terms)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://localhost:8443/user/privacyagreement?packname="));
        assertNotNull(AppHost.shown(terms.getWindow().getDecorView(), terms.getString(R.string.agreement_user_privacy_title)));
        // The page is fetched over HTTPS from the local server by this JVM, which
        // AppHost.startServer set up to trust its certificate.
        assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("<title>隐私政策</title>"));
    }

    @Test
    public void pageToastIsShownAndEmptyJumpGoesNowhere() throws Exception {
        WebLoadActivity a = guide();
        JsCallGlobalDispatcher bridge = (JsCallGlobalDispatcher) shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        bridge.toast("领取成功");
        // The toast's view is cast to TextView to read the text the user sees.
        assertEquals("领取成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // An empty url starts no screen, checked after a second of looper run.
        bridge.jumpToWeb("", "空");
        AppHost.run(1000);
        assertEquals(null, AppHost.nextStarted());
    }
}

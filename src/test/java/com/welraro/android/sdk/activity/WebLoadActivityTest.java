package com.welraro.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydero.m95xiu.StoreFlow;
import com.cydero.m95xiu.live.ggwebview.JsCallGlobalDispatcher;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.XiuWebView;

import host.AppHost;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    private static WebLoadActivity guide() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        Activity settings = StoreFlow.open(Go.settingActivity(RuntimeEnvironment.getApplication()));
        settings.findViewById(R.id.btn_new_hand).performClick();
        return (WebLoadActivity) StoreFlow.started();
    }

    private static XiuWebView web(WebLoadActivity a) {
        return a.fragment.getWebView();
    }

    @Test
    public void newbieGuideIsTheServersPage() throws Exception {
        WebLoadActivity a = guide();
        ShadowWebView shadow = shadowOf(web(a));
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://localhost:8443/api/rookiehelp.php"));
        // what the browser engine would fetch and show
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("欢迎来到直播间"));
        }
        shadow.getWebViewClient().onPageFinished(web(a), url);
        assertEquals(View.GONE, a.findViewById(R.id.web_progress).getVisibility());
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
        assertEquals("https://localhost:8443/web/active_phone.php", next.getStringExtra("web_url"));
        assertEquals("活动", next.getStringExtra("web_title"));
    }

    @Test
    public void pageToastIsShownAndEmptyJumpGoesNowhere() throws Exception {
        WebLoadActivity a = guide();
        JsCallGlobalDispatcher bridge = (JsCallGlobalDispatcher) shadowOf(web(a)).getJavascriptInterface(JsCallGlobalDispatcher.JS_NAME);
        bridge.toast("领取成功");
        assertEquals("领取成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        bridge.jumpToWeb("", "空");
        AppHost.run(1000);
        assertEquals(null, AppHost.nextStarted());
    }
}

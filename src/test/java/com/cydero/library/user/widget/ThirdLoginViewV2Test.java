/*
 * Drives third-party login from the login choice screen. A QQ press with no QQ app gives a toast
 * and no login. A WeChat sign-in, answered through the platform's own action listener, logs the
 * user in and leaves exactly one server user per open id. openWechatLogin must run before
 * wechatAnswers, because the listener the answer is sent to comes from the route it opens; the
 * logout after each test resets the shared user.
 */
package com.cydero.library.user.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivityTest;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** B5 third-party login on the login choice: QQ needs its app; a WeChat sign-in registers by open_id. */
public class ThirdLoginViewV2Test extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The login route with perform_login 4, as the login dialog's WeChat item opens it. */
    private static Activity openWechatLogin(Activity from) throws Exception {
        // Moves the clock a minute ahead on every open, so the second open of the same route is
        // not taken as a repeat of the first.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 4);
        Go.loginActivity(from).with(bundle).navigation();
        // awaitStarted yields the LoginTypeActivity intent the route started; it is launched and
        // given 1000 ms to begin the WeChat request.
        Activity a = AppHost.launch(LoginTypeActivityTest.awaitStarted(LoginTypeActivity.class));
        AppHost.run(1000);
        return a;
    }

    /** WeChat answering the sign-in the app asked for, to the listener the app gave the platform. */
    private static void wechatAnswers(String openId) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("nickname", "微信" + openId);
        res.put("sex", 1);
        res.put("headimgurl", "");
        // Calls onComplete on the listener the app registered, with ACTION_USER_INFOR and a map of
        // openid, nickname, sex and an empty head-image address, as a user-info answer.
        wechat.getPlatformActionListener().onComplete(wechat, Platform.ACTION_USER_INFOR, res);
        // Waits until AppUser reports a login, so callers can read the user straight after.
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
    }

    private static int usersWithOpenId(String openId) {
        int n = 0;
        // Counts rows of the server's users table whose open_id equals the given id; equals is
        // called on openId, so rows without open_id never match.
        for (Map<String, Object> u : server.Server.store().table("users")) {
            if (openId.equals(u.get("open_id"))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void qqLoginNeedsTheQqApp() throws Exception {
        LoginTypeActivity a = LoginTypeActivityTest.startAsGuest();
        a.findViewById(R.id.btn_login_qq).performClick();
        AppHost.run(1000);
        // With no QQ app present, the click ends in this toast and the user stays logged out.
        assertEquals("请先安装QQ", LoginTypeActivityTest.toast());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    @Test
    public void wechatSignInRegistersOnceByOpenId() throws Exception {
        LoginTypeActivity choice = LoginTypeActivityTest.startAsGuest();
        openWechatLogin(choice);
        // the stand-in signs nobody in: the app reports the cancel
        assertEquals("取消登录", LoginTypeActivityTest.toast());
        assertFalse(AppUser.getInstance().isLoggedIn());

        wechatAnswers("wx-open-1");
        assertTrue(AppUser.getInstance().isLoggedIn());
        // Exactly one user row holds the new open id after the first sign-in.
        assertEquals(1, usersWithOpenId("wx-open-1"));
        int uid = AppUser.getInstance().getUser().getuId();
        Map<String, Object> u = server.Server.store().user(uid);
        assertNotNull(u);
        // The server stores register type 7 for the account this sign-in created.
        assertEquals(7, ((Number) u.get("register_type")).intValue());

        // Logs out quietly, then signs in again with the same open id; the same uid must come
        // back, still with a single row for that id.
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
        openWechatLogin(choice);
        wechatAnswers("wx-open-1");
        assertEquals("the same WeChat user gets the same account", uid, AppUser.getInstance().getUser().getuId());
        assertEquals(1, usersWithOpenId("wx-open-1"));
    }
}

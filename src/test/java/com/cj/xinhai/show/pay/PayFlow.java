package com.cj.xinhai.show.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.util.Constants;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;

import host.AppHost;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The steps the pay tests share: a logged-in start, the recharge screen the app asks for, the server's coins. */
public final class PayFlow {

    private PayFlow() {
    }

    /** Waits (up to 5 min) until no other run on this machine holds the server's port. */
    public static TestRule portFree() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // free for 2 s in a row: another run's tests rebind it between them
                long end = System.currentTimeMillis() + 300_000;
                long freeSince = 0;
                while (System.currentTimeMillis() < end) {
                    try (ServerSocket probe = new ServerSocket()) {
                        probe.bind(new InetSocketAddress("localhost", 8443));
                        freeSince = freeSince == 0 ? System.currentTimeMillis() : freeSince;
                    } catch (java.io.IOException busy) {
                        freeSince = 0;
                    }
                    if (freeSince != 0 && System.currentTimeMillis() - freeSince >= 2000) {
                        break;
                    }
                    Thread.sleep(200);
                }
                base.evaluate();
            }
        };
    }

    /** The start as a user does it (session config applied), then a login through the app's login code. */
    public static Activity startLoggedIn(String user, String pass) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        AppHost.run(3000);
        Activity main = null;
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = AppHost.launch(next);
            }
        }
        assertNotNull(main);
        // the login request as the app's account login sends it, and what the app does with its reply
        // (the login screens' layouts do not inflate yet under the test)
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("user", user);
        params.putString("uid", "0");
        params.putString("session_id", "0");
        params.putString("pass", pass);
        final JSONObject[] reply = new JSONObject[1];
        AsyHttpManager.sendRequestWithoutProgress(Constants.loginPath, params, new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean ok, JSONObject obj) {
                reply[0] = obj;
            }

            @Override
            protected String getTag() {
                return "RQ_LOGIN";
            }
        });
        AppHost.run(3000);
        assertNotNull(reply[0]);
        AppUser.getInstance().clearUser(main);
        MyToolsManager.getInstance().clearLiveTools();
        AppUser.getInstance().handleLoginResponse(main, AppUser.ParseType.pt_normalLogin, reply[0], pass);
        AppUser.getInstance().onLogin(main);
        AppHost.run(1500);
        assertTrue(AppUser.getInstance().isLoggedIn());
        while (AppHost.nextStarted() != null) {
            // screens the login opens are not the pay jobs'
        }
        // the router drops a second start of one path within a second of the clock, which stands
        // still under the test: let it move on as a device's would
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        AppHost.run(200);
        return main;
    }

    /** The start of the recharge screen the app asked for; null when none was asked for. */
    public static Intent payScreenAsked() {
        // the route's interceptors run off the main thread before the start comes
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
                if (next.getComponent() != null && PayCoreActivity.class.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            AppHost.run(200);
        }
        return null;
    }

    public static long serverCoins(String user) {
        return server.Store.L(server.Server.store().userByName(user), "gold");
    }
}

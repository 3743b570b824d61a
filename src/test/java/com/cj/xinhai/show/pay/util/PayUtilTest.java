package com.cj.xinhai.show.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cj.xinhai.show.pay.PayFlow;
import com.cydero.library.user.AppUser;
import com.welraro.android.sdk.core.ICallBack;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** J3: store purchases spend coins (/app/mallbuy/gold_buy.php); too few coins open the recharge screen. */
public class PayUtilTest extends AppTest {

    @Rule
    public final TestRule portFree = PayFlow.portFree();

    private static ICallBack<JSONObject> into(List<String> told) {
        return new ICallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject responseData) {
                told.add("ok");
            }

            @Override
            public void onError(int errorCode, String msg) {
                told.add("error " + msg);
            }
        };
    }

    @Test
    public void buyingVipWithEnoughCoinsSpendsThem() throws Exception {
        Activity main = PayFlow.startLoggedIn("testuser1", "123456");
        long before = PayFlow.serverCoins("testuser1");
        List<String> told = new ArrayList<>();
        PayUtil.buyVip(main, 3000, 1, into(told));
        AppHost.run(3000);
        assertEquals(told.toString(), "[ok]", told.toString());
        assertEquals(before - 3000, PayFlow.serverCoins("testuser1"));
        assertEquals(before - 3000, AppUser.getInstance().getUser().getuCoin());
    }

    @Test
    public void tooFewCoinsOpenRechargeAndSpendNothing() throws Exception {
        Activity main = PayFlow.startLoggedIn("testuser2", "123456");
        List<String> told = new ArrayList<>();
        PayUtil.buyVip(main, 3000, 1, into(told));
        AppHost.run(2000);
        assertNotNull(PayFlow.payScreenAsked());
        assertTrue(told.toString(), told.isEmpty());
        assertEquals(50, PayFlow.serverCoins("testuser2"));
        assertTrue(server.Server.store().t("purchases").stream().noneMatch(p -> server.Store.L(p, "uid") == 100011));
    }

    @Test
    public void serverChargesItsOwnPrice() throws Exception {
        // the app thinks 10 coins will do; the server's VIP month costs 3000
        PayFlow.startLoggedIn("testuser2", "123456");
        List<String> told = new ArrayList<>();
        PayUtil.buyVip(AppHost.launch(new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(),
                        com.cydero.m95xiu.amain.view.MainActivity.class.getName())), 10, 1, into(told));
        AppHost.run(3000);
        assertEquals(1, told.size());
        assertTrue(told.toString(), told.get(0).startsWith("error ") && told.get(0).endsWith("不足"));
        assertEquals(50, PayFlow.serverCoins("testuser2"));
    }
}

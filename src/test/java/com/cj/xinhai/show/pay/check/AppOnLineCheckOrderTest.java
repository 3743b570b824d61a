package com.cj.xinhai.show.pay.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cj.xinhai.show.pay.PayFlow;
import com.cj.xinhai.show.pay.activity.PayCoreActivity;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.cydero.library.user.AppUser;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** J1: the order check (/api/check_order.php) after a billing answer "paid" — pending, then paid; unknown order. */
public class AppOnLineCheckOrderTest extends AppTest {

    @Rule
    public final TestRule portFree = PayFlow.portFree();

    /** A recharge on the recharge screen whose billing answer this test gives as "paid" for the order. */
    private static List<Object[]> paidAnswer(Activity main, String oid) throws Exception {
        List<Object[]> told = new ArrayList<>();
        PayUtil.payWithCallback(main, (ok, msg) -> told.add(new Object[] {ok, msg}));
        AppHost.run(500);
        PayCoreActivity.getOnPayCallback().onPayResult(PayStatusType.PayStatusEnum.PSE_SUCCESSED,
                CheckType.CheckTypeEnum.CTE_HTTP, 4, oid);
        return told;
    }

    /** The server's order of an Alipay attempt, as the recharge screen makes it (the stand-in answers cancelled). */
    private static Map<String, Object> unpaidOrder(Activity main) {
        PayParams params = new PayParams();
        params.setConsumeType(1);
        params.setPayType(4);
        params.setPayMoney(6);
        FlavorsDispatcher.getInstance().createPayHandlerD(main).submitPayParams(params);
        AppHost.run(4000);
        List<Map<String, Object>> orders = server.Server.store().table("orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("unpaid", server.Store.S(order, "status"));
        return order;
    }

    @Test
    public void pendingOrderLeavesCoinsUntilTheServerHasItPaid() throws Exception {
        Activity main = PayFlow.startLoggedIn("testuser1", "123456");
        long before = PayFlow.serverCoins("testuser1");
        Map<String, Object> order = unpaidOrder(main);

        List<Object[]> told = paidAnswer(main, server.Store.S(order, "oid"));
        AppHost.run(3000);
        // the check answers pending: nothing reported, coins unchanged
        assertTrue(told.isEmpty());
        assertEquals(before, PayFlow.serverCoins("testuser1"));
        assertEquals(before, AppUser.getInstance().getUser().getuCoin());

        // the order is paid on the server: the next check (5 s later) reports it
        order.put("status", "paid");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        AppHost.run(3000);
        assertEquals(1, told.size());
        assertEquals(Boolean.TRUE, told.get(0)[0]);
    }

    @Test
    // the check's own clock (System.currentTimeMillis) runs on the device's clock, as SystemClock does
    @Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.cj.xinhai.show.pay.check"})
    public void orderStillPendingAfter20MinutesIsReportedTimedOut() throws Exception {
        Activity main = PayFlow.startLoggedIn("testuser1", "123456");
        List<Object[]> told = paidAnswer(main, server.Store.S(unpaidOrder(main), "oid"));
        AppHost.run(3000);
        assertTrue(told.isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(21));
        AppHost.run(3000);
        assertEquals(1, told.size());
        assertEquals(Boolean.FALSE, told.get(0)[0]);
        assertEquals("购买超时，请联系客服", told.get(0)[1]);
    }

    @Test
    public void unknownOrderIsReportedFailed() throws Exception {
        Activity main = PayFlow.startLoggedIn("testuser1", "123456");
        long before = PayFlow.serverCoins("testuser1");
        List<Object[]> told = paidAnswer(main, "O-no-such-order");
        AppHost.run(3000);
        assertEquals(1, told.size());
        assertEquals(Boolean.FALSE, told.get(0)[0]);
        assertEquals("订单不存在", told.get(0)[1]);
        assertEquals(before, PayFlow.serverCoins("testuser1"));
    }
}

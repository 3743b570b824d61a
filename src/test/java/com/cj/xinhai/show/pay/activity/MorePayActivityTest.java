/*
 * Drives the app's other recharge screens from end to end against the local test server, checking
 * both the screens and the server's order and coin records. Each test logs a user in, asks PayUtil
 * for a recharge, launches the recharge screen whose start the app requested, then works one pay
 * method. told gathers every result delivered to the recharge's caller, so an empty list means the
 * caller heard nothing. Every attempt here must leave the user's server balance at 50 coins.
 */
package com.cj.xinhai.show.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cj.xinhai.show.pay.PayFlow;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.cydero.m95xiu.StoreFlow;
import com.fenretia.android.mmshow.router.Go;

import host.AppHost;
import host.AppTest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J2: the other recharge screens. Alipay WAP: the recharge screen, the amount screen (MorePayRMBSubActivity),
 * the pay page (PayWebLoadActivity) whose page answers "cancelled"; the PC recharge page; the phone-card
 * screen (/pay/yeecard/user_pay.php: the order stays unpaid).
 */
public class MorePayActivityTest extends AppTest {

    /**
     * Filled by the payWithCallback lambda as "ok:msg"; a reported success would show up as an
     * entry starting with "true".
     */
    private final List<String> told = new ArrayList<>();

    private Activity rechargeScreen() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456");
        PayUtil.payWithCallback(RuntimeEnvironment.getApplication(), (ok, msg) -> told.add(ok + ":" + msg));
        // payScreenAsked returns null after waiting up to 20 s, so this assert gives the failure
        // when no recharge screen was asked for.
        Intent asked = PayFlow.payScreenAsked();
        assertNotNull(asked);
        return AppHost.launch(asked);
    }

    @Test
    public void alipayWapPageCancelledPaysNothing() throws Exception {
        // The steps of rechargeScreen with a restart of the main screen in between, so that helper
        // is not reused here.
        StoreFlow.startAndLogIn("testuser2", "123456");
        // the app's next start: the saved account's session brings its pay config (Alipay by web page)
        com.cydero.m95xiu.MainFlow.mainIntent();
        PayUtil.payWithCallback(RuntimeEnvironment.getApplication(), (ok, msg) -> told.add(ok + ":" + msg));
        Activity core = AppHost.launch(PayFlow.payScreenAsked());
        AppHost.screenshot(core, "paycore-alipay-wap");
        AppHost.tap(core.findViewById(com.fenretia.android.xiu.R.id.payitem_ali_wap));
        Activity amounts = StoreFlow.started();
        assertTrue(amounts instanceof MorePayRMBSubActivity);
        // Passing the texts as the message shows what the screen held when no amount ending in "
        // 元" is found.
        assertTrue(AppHost.texts(amounts).toString(), AppHost.texts(amounts).stream().anyMatch(t -> t.endsWith(" 元")));
        // The submit button must reach a contrast of at least 2.5.
        assertTrue(host.Contrast.of(amounts.findViewById(com.fenretia.android.xiu.R.id.btn_pay_to_pay_submit)) >= 2.5);
        AppHost.tap(amounts.findViewById(com.fenretia.android.xiu.R.id.btn_pay_to_pay_submit));
        // Gives the submit time to start the pay page.
        AppHost.run(1000);
        Activity page = StoreFlow.started();
        assertTrue(page instanceof PayWebLoadActivity);
        assertTrue(page.getIntent().getStringExtra("web_url").endsWith("/pay2/alipay2/wappay/user_pay_android.php"));

        // the pay page's script answers through the "pay" bridge: the user cancelled
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(com.fenretia.android.xiu.R.id.fl_webview)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface("pay");
        // Found by reflection: the bridge is only known as an Object here, with a result(int,
        // String) method.
        Method result = bridge.getClass().getMethod("result", int.class, String.class);
        // Code -1 with the cancel message, as the page's script would send it.
        result.invoke(bridge, -1, "用户取消");
        AppHost.run(2000);
        assertTrue(page.isFinishing());
        // No coins are added for a cancelled payment.
        assertEquals(50L, PayFlow.serverCoins("testuser2"));
        // the recharge's caller hears of no change; the user is told it was cancelled
        assertTrue(told.toString(), told.isEmpty());
        // The cancel is shown to the user as a toast holding the pay_cancel string.
        assertEquals(page.getString(com.fenretia.android.xiu.R.string.pay_cancel),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void pcRechargeNamesTheAccount() throws Exception {
        Activity core = rechargeScreen();
        AppHost.tap(core.findViewById(com.fenretia.android.xiu.R.id.payitem_ac_paycore_btn_pc));
        Activity pc = StoreFlow.started();
        assertTrue(pc instanceof PcPayActivity);
        // The PC recharge screen names the logged-in account.
        assertEquals("你的账号是：testuser2", ((TextView) pc.findViewById(com.fenretia.android.xiu.R.id.tv_account)).getText().toString());
        AppHost.tap(pc.findViewById(com.fenretia.android.xiu.R.id.tv_know_btn));
        AppHost.run(200);
        // Tapping the acknowledge button closes the screen.
        assertTrue(pc.isFinishing());
    }

    private Activity phoneCard() throws Exception {
        Activity core = rechargeScreen();
        // The card screen gets the same pay parameters the recharge screen was started with.
        PayParams params = (PayParams) core.getIntent().getSerializableExtra("payparams");
        // Opened through the router directly rather than by a tap on the recharge screen.
        return StoreFlow.open(Go.payAsPhoneCardActivity(core).withSerializable("PAY_PHONE_CARD_PARAMS", params));
    }

    @Test
    public void phoneCardOrderStaysUnpaid() throws Exception {
        Activity card = phoneCard();
        // Picks the 100 yuan option by its visible text.
        AppHost.tap(card, "100元");
        ((EditText) card.findViewById(com.fenretia.android.xiu.R.id.lk_pay_recharge_card_num)).setText("1234567890123");
        ((EditText) card.findViewById(com.fenretia.android.xiu.R.id.lk_pay_recharge_card_psw)).setText("87654321");
        AppHost.tap(card.findViewById(com.fenretia.android.xiu.R.id.btn_pay_as_phone_card_submit));
        AppHost.run(3000);
        List<Map<String, Object>> orders = server.Server.store().table("orders");
        // Exactly one order: one submit makes one order.
        assertEquals(1, orders.size());
        assertEquals("card", server.Store.S(orders.get(0), "kind"));
        assertEquals(100L, server.Store.L(orders.get(0), "money"));   // the yuan the card screen sends
        assertEquals("unpaid", server.Store.S(orders.get(0), "status"));
        // An unpaid order changes no coins.
        assertEquals(50L, PayFlow.serverCoins("testuser2"));
    }

    @Test
    public void shortCardNumberIsRefusedBeforeAsking() throws Exception {
        Activity card = phoneCard();
        // The 50 option with a five-digit card number that is too short.
        AppHost.tap(card.findViewById(com.fenretia.android.xiu.R.id.rb_50));
        ((EditText) card.findViewById(com.fenretia.android.xiu.R.id.lk_pay_recharge_card_num)).setText("12345");
        ((EditText) card.findViewById(com.fenretia.android.xiu.R.id.lk_pay_recharge_card_psw)).setText("87654321");
        AppHost.tap(card.findViewById(com.fenretia.android.xiu.R.id.btn_pay_as_phone_card_submit));
        AppHost.run(2000);
        // No order reaches the server, so the length check runs before any request.
        assertTrue(server.Server.store().table("orders").isEmpty());
        // The refusal is told by a toast holding pay_card_length_error.
        assertEquals(card.getString(com.fenretia.android.xiu.R.string.pay_card_length_error),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}

/*
 * Walks the account login page through its login tab, its register tab, phone registration from
 * that tab, and password reset from the login tab. Each result is checked against the server store
 * (server.Server.store()) and AppUser. Every flow starts from openAccountLogin, which the phone
 * login tests also reuse. registerTab, openPhoneRegister and askResetCode build on
 * openAccountLogin. send fills a form's fields in the order of one of the field arrays and then
 * taps the form's button. AppUser is reached through getInstance and outlives a test, so each test
 * ends with a quiet logout.
 */
package com.cydero.m95xiu.amvvm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.ModifyNameActivity;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivityTest;
import com.cydero.m95xiu.amvvm.signupbyphone.SignUpByPhoneActivity;
import com.cydero.m95xiu.login.ForgetPassWordActivity;
import com.cydero.m95xiu.view.ActionEditText;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The account login page the login choice's "more" opens: B2 log in on its login tab, B8 register on its
 * register tab, B7 register by phone from that tab, B10 forgot password from the login tab.
 */
public class LoginActivityV2Test extends AppTest {

    /**
     * JUnit runs this after every test, failed or passed, so the next test never starts with
     * someone logged in.
     */
    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The account login page as the login choice's "more" opens it. */
    public static Activity openAccountLogin() throws Exception {
        // startAsGuest advances the clock, launches the app as from the launcher and returns the
        // login choice the app puts on top.
        LoginTypeActivity choice = LoginTypeActivityTest.startAsGuest();
        LoginTypeActivityTest.tap(choice.findViewById(R.id.btn_login_more));
        // awaitStarted only returns the intent the choice screen asked to start, or null after 10
        // s; turning that intent into a running page is left to AppHost.launch.
        return AppHost.launch(LoginTypeActivityTest.awaitStarted(LoginActivityV2.class));
    }

    /**
     * The fields are ActionEditText wrappers, so the text goes into their inner EditText; an id
     * that the form lacks ends in a NullPointerException.
     */
    private static void type(View form, int field, String text) {
        ((ActionEditText) form.findViewById(field)).getEditText().setText(text);
    }

    private static String text(View form, int field) {
        return ((ActionEditText) form.findViewById(field)).getEditText().getText().toString();
    }

    /**
     * Each array lists a form's fields in the order send takes its texts: for SIGN_UP the first
     * text goes to the account, the second to the password, the third to the picture code.
     */
    private static final int[] SIGN_UP = {R.id.et_account, R.id.et_pass, R.id.et_yzm_pic};
    private static final int[] PHONE_SIGN_UP = {R.id.et_check, R.id.et_pass, R.id.et_pass_repeat};
    private static final int[] RESET = {R.id.et_message_check, R.id.et_pass, R.id.et_pass_repeat};

    /** Types the texts into the form's fields (a null leaves its field as it is), then taps the form's button. */
    private static void send(View form, int button, int[] fields, String... texts) {
        // texts needs at least as many entries as fields, or texts[i] throws
        // ArrayIndexOutOfBoundsException; any extra texts are ignored.
        for (int i = 0; i < fields.length; i++) {
            if (texts[i] != null) {
                type(form, fields[i], texts[i]);
            }
        }
        // LoginTypeActivityTest.tap taps the btn_loading child when the button wraps one, as a
        // user's finger would.
        LoginTypeActivityTest.tap(form.findViewById(button));
        // The short run lets the button's handler act before the caller reads a toast or starts
        // waiting on the server.
        AppHost.run(500);
    }

    /**
     * Reads a user's row from the server store by name; the tests use it to read back the password
     * and id the server holds.
     */
    private static Map<String, Object> user(String name) {
        return server.Server.store().userByName(name);
    }

    // ---- B2 login tab

    @Test
    public void typedAccountAndPasswordLogIn() throws Exception {
        Activity a = openAccountLogin();
        // The forgot-password link among the texts shows that the login tab, not the register tab,
        // is the one shown on opening.
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).contains(LanguageUtils.getString(R.string.login_forgot_password)));
        type(a.getWindow().getDecorView(), R.id.et_account, "testuser1");
        type(a.getWindow().getDecorView(), R.id.et_password, "123456");
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_login));
        // The login completes later, so await polls for up to 10 s; await reports no timeout,
        // which is why the next line asserts the result again.
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        assertTrue(AppUser.getInstance().isLoggedIn());
        // 100010 is the id these tests expect for testuser1.
        assertEquals(100010, AppUser.getInstance().getUser().getuId());
        // The page closes only after the login result is handled, so one more run comes before the
        // isFinishing check.
        AppHost.run(500);
        assertTrue("the login page closes", a.isFinishing());
    }

    @Test
    public void loginButtonWaitsForBothFields() throws Exception {
        Activity a = openAccountLogin();
        // The button starts disabled, and filling only the account keeps it disabled; it enables
        // once both fields hold text.
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a.getWindow().getDecorView(), R.id.et_account, "testuser1");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a.getWindow().getDecorView(), R.id.et_password, "123456");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
    }

    /** The arrow beside the account field lists the saved accounts; a tap on one's row fills the field with it. */
    @Test
    public void savedAccountIsPickedFromTheArrow() throws Exception {
        // Two logins through the view model save both accounts, with testuser1 last, so testuser1
        // is the account the page fills in on opening.
        LoginViewModleTest.logInByAccount("testuser2", "123456");
        LoginViewModleTest.logInByAccount("testuser1", "123456");
        // Logging out leaves the saved accounts behind; the arrow's list below depends on them.
        AppUser.getInstance().logout(RuntimeEnvironment.getApplication());
        Activity a = openAccountLogin();
        assertEquals("testuser1", text(a.getWindow().getDecorView(), R.id.et_account));
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_account_more));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the list drops down 100 ms after the tap
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(list.isShowing());
        // AppHost.shown finds the row by its text inside the popup's content, and tapping it picks
        // that account.
        AppHost.tap(AppHost.shown(list.getContentView(), "testuser2"));
        assertEquals("testuser2", text(a.getWindow().getDecorView(), R.id.et_account));
        assertFalse("the list closes", list.isShowing());
        // a row's delete icon drops its account from the list, and from the accounts the page finds when opened again
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_account_more));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The delete icon is looked up in the parent of the account's text view, so the icon
        // belongs to that account's row and not to another one.
        AppHost.tap(((View) AppHost.shown(list.getContentView(), "testuser2").getParent()).findViewById(R.id.iv_delete));
        List<String> rows = AppHost.texts(list.getContentView());
        assertTrue(rows.toString(), rows.contains("testuser1") && !rows.contains("testuser2"));
        // Finishing and reopening the page shows that the deletion was stored, not just dropped
        // from the open popup's adapter.
        a.finish();
        a = openAccountLogin();
        LoginTypeActivityTest.tap(a.findViewById(R.id.btn_account_more));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The popup is fetched anew because the reopened page shows its own; the old list belongs
        // to the finished page.
        rows = AppHost.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(rows.toString(), rows.contains("testuser1") && !rows.contains("testuser2"));
    }

    // ---- B8 register tab

    /** The register tab tapped: its form, once the offered account and the picture code are shown. */
    private static View registerTab(Activity a) {
        // The tab is chosen by tapping its title, found through the localised string, so the test
        // follows the shown language.
        AppHost.tap(a, LanguageUtils.getString(R.string.register_title));
        View button = a.findViewById(R.id.btn_sign_up);
        assertNotNull("no register form", button);
        // Field lookups go through the sign-up button's parent, so they stay inside the register
        // form; the login tab has its own et_account, which a window-wide search could hit.
        View form = (View) button.getParent();
        // The form is ready only once two server replies are in: a picture code exists in the
        // store and the account field holds an offered name.
        LoginTypeActivityTest.await(() -> PhoneLoginActivityTest.pictureCode() != null && text(form, R.id.et_account).length() > 0);
        AppHost.run(1000);
        // Both tabs' views exist at the same time, so the check is that the register form is drawn
        // and the login button is not.
        assertTrue("the register form is drawn", AppHost.drawn(button));
        assertFalse("the login form is hidden", AppHost.drawn(a.findViewById(R.id.btn_login)));
        return form;
    }

    @Test
    public void offeredAccountRegistersAndLogsIn() throws Exception {
        View form = registerTab(openAccountLogin());
        String offered = text(form, R.id.et_account);
        // The offered name starts with "xiu"; it stays untouched below because send gets null for
        // the account field.
        assertTrue(offered, offered.startsWith("xiu"));
        // With null the offered account stays, "abc123" goes in as the password, and the store's
        // current picture code fills the third field.
        send(form, R.id.btn_sign_up, SIGN_UP, null, "abc123", PhoneLoginActivityTest.pictureCode());
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        assertNotNull(user(offered));
        assertEquals("abc123", user(offered).get("password"));
        assertTrue(AppUser.getInstance().isLoggedIn());
        // The logged-in id must equal the new row's id, which ties the session to this
        // registration and not to an earlier login.
        assertEquals(((Number) user(offered).get("id")).intValue(), AppUser.getInstance().getUser().getuId());
    }

    /** A taken account and a wrong picture code are refused by the server; nobody is registered. */
    @Test
    public void takenAccountOrWrongPictureCodeIsRefused() throws Exception {
        View form = registerTab(openAccountLogin());
        String offered = text(form, R.id.et_account);
        // The user count is taken once, before both attempts, so the final check covers both
        // refusals together.
        int before = server.Server.store().table("users").size();
        // testuser1 already exists, so the server answers with the register_account_register
        // message, which is read back as a toast.
        send(form, R.id.btn_sign_up, SIGN_UP, "testuser1", "abc123", PhoneLoginActivityTest.pictureCode());
        String taken = LanguageUtils.getString(R.string.register_account_register);
        LoginTypeActivityTest.await(() -> taken.equals(LoginTypeActivityTest.toast()));
        assertEquals(taken, LoginTypeActivityTest.toast());
        // The offered name is typed back so that only the picture code is wrong; "0" is used as
        // the wrong code.
        send(form, R.id.btn_sign_up, SIGN_UP, offered, "abc123", "0");
        LoginTypeActivityTest.await(() -> "图片验证码错误".equals(LoginTypeActivityTest.toast()));
        assertEquals("图片验证码错误", LoginTypeActivityTest.toast());
        // Neither refusal may add a row to the users table.
        assertEquals(before, server.Server.store().table("users").size());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    // ---- B7 register by phone, from the register tab

    private static Activity openPhoneRegister() throws Exception {
        // Phone registration opens from the register tab's SMS button, so this helper also waits
        // for the register form to be ready.
        View form = registerTab(openAccountLogin());
        LoginTypeActivityTest.tap(form.findViewById(R.id.btn_login_sms));
        return AppHost.launch(LoginTypeActivityTest.awaitStarted(SignUpByPhoneActivity.class));
    }

    /** Asks the SMS code for the phone (through the picture code dialog); returns it. */
    private static String smsCode(Activity a, String phone) {
        // smsCode types the phone, taps for a code and waits 3000 ms for the picture-code dialog.
        // confirmPictureCode looks that dialog up by tag, and a missing dialog makes it throw.
        type(a.getWindow().getDecorView(), R.id.et_phone, phone);
        LoginTypeActivityTest.tap(a.findViewById(R.id.tv_get_repeat));
        AppHost.run(3000);
        PhoneLoginActivityTest.confirmPictureCode(a, PhoneLoginActivityTest.pictureCode());
        // The code is read from the store's smsCodes map, keyed by phone; null means the server
        // issued none.
        return server.Server.store().smsCodes.get(phone);
    }

    /**
     * Scans every user row and returns the first whose phone equals the given one, or null;
     * calling phone.equals also tolerates rows that have no phone.
     */
    private static Map<String, Object> userWithPhone(String phone) {
        for (Map<String, Object> u : server.Server.store().table("users")) {
            if (phone.equals(u.get("phone"))) {
                return u;
            }
        }
        return null;
    }

    @Test
    public void phoneRegistersAndLogsIn() throws Exception {
        Activity a = openPhoneRegister();
        String code = smsCode(a, "13700001111");
        assertNotNull(code);
        send(a.getWindow().getDecorView(), R.id.btn_commit, PHONE_SIGN_UP, code, "abc123", "abc123");
        LoginTypeActivityTest.await(() -> AppUser.getInstance().isLoggedIn());
        Map<String, Object> u = userWithPhone("13700001111");
        assertNotNull(u);
        assertEquals("abc123", u.get("password"));
        assertEquals(((Number) u.get("id")).intValue(), AppUser.getInstance().getUser().getuId());
        // awaitStarted gives null after 10 s without the request, so this asserts that
        // ModifyNameActivity was asked for.
        assertNotNull("a new user is asked for a name", LoginTypeActivityTest.awaitStarted(ModifyNameActivity.class));
    }

    /** Unequal passwords never leave the screen; a phone that is registered already is refused by the server. */
    @Test
    public void unequalPasswordsOrRegisteredPhoneAreRefused() throws Exception {
        Activity a = openPhoneRegister();
        String code = smsCode(a, "13700002222");
        send(a.getWindow().getDecorView(), R.id.btn_commit, PHONE_SIGN_UP, code, "abc123", "abc124");
        assertEquals(LanguageUtils.getString(R.string.register_phone_password_diff), LoginTypeActivityTest.toast());
        assertNull(userWithPhone("13700002222"));
        // The same code is still stored for the phone, so the server never used it up.
        assertEquals("the code stays unused", code, server.Server.store().smsCodes.get("13700002222"));

        int before = server.Server.store().table("users").size();
        // 13900000010 is testuser1's phone, as the reset tests use it, so the passwords match on
        // screen and only the server can refuse.
        send(a.getWindow().getDecorView(), R.id.btn_commit, PHONE_SIGN_UP, smsCode(a, "13900000010"), "abc123", "abc123");
        LoginTypeActivityTest.await(() -> "该手机号已注册".equals(LoginTypeActivityTest.toast()));
        assertEquals("该手机号已注册", LoginTypeActivityTest.toast());
        // The count taken just before the second attempt shows the refused phone added no row.
        assertEquals(before, server.Server.store().table("users").size());
        assertFalse(AppUser.getInstance().isLoggedIn());
    }

    // ---- B10 forgot password, from the login tab

    /** The reset screen from the login tab's "forgot password", testuser1's phone and its SMS code asked for. */
    private static Activity askResetCode() throws Exception {
        Activity login = openAccountLogin();
        LoginTypeActivityTest.tap(login.findViewById(R.id.btn_forgot));
        Activity a = AppHost.launch(LoginTypeActivityTest.awaitStarted(ForgetPassWordActivity.class));
        // The phone typed is the one the store links to testuser1, so the reset changes
        // testuser1's password.
        type(a.getWindow().getDecorView(), R.id.et_phone, "13900000010");
        LoginTypeActivityTest.tap(a.findViewById(R.id.tv_message_get_repeat));
        // The 2500 ms run gives the picture-code dialog time to open before confirmPictureCode
        // looks it up by tag.
        AppHost.run(2500);
        PhoneLoginActivityTest.confirmPictureCode(a, PhoneLoginActivityTest.pictureCode());
        // A further run lets the server record the SMS code before the store is read.
        AppHost.run(1000);
        assertNotNull(server.Server.store().smsCodes.get("13900000010"));
        return a;
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        Activity a = askResetCode();
        // The store's code for testuser1's phone is typed, together with a matching new password
        // and its repeat.
        send(a.getWindow().getDecorView(), R.id.btn_commit, RESET, server.Server.store().smsCodes.get("13900000010"), "newpass1", "newpass1");
        // The reset page closing is the sign that the server accepted the change, so the test
        // waits on a::isFinishing.
        LoginTypeActivityTest.await(a::isFinishing);
        assertEquals("newpass1", user("testuser1").get("password"));
        assertTrue(a.isFinishing());
        // Logging in again with the new password shows the server accepts it, beyond the stored
        // row having changed.
        LoginViewModleTest.logInByAccount("testuser1", "newpass1");
        assertTrue(AppUser.getInstance().isLoggedIn());
    }

    /** Passwords that differ never leave the screen; a wrong SMS code is refused by the server. */
    @Test
    public void differentRepeatOrWrongResetCodeKeepsThePassword() throws Exception {
        Activity a = askResetCode();
        String code = server.Server.store().smsCodes.get("13900000010");
        send(a.getWindow().getDecorView(), R.id.btn_commit, RESET, code, "newpass1", "newpass2");
        assertEquals(LanguageUtils.getString(R.string.register_phone_password_diff), LoginTypeActivityTest.toast());
        // The wrong code always differs from the real one: "000000", or "111111" when the real
        // code happens to be "000000".
        send(a.getWindow().getDecorView(), R.id.btn_commit, RESET, code.equals("000000") ? "111111" : "000000", "newpass1", "newpass1");
        LoginTypeActivityTest.await(() -> "验证码错误".equals(LoginTypeActivityTest.toast()));
        assertEquals("验证码错误", LoginTypeActivityTest.toast());
        // "123456" is the password the other tests log testuser1 in with, so the refused reset
        // leaves it in place.
        assertEquals("123456", user("testuser1").get("password"));
    }
}

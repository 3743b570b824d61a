package com.cydero.m95xiu.login;

import static com.cydero.m95xiu.login.AccountSteps.row;
import static com.cydero.m95xiu.login.AccountSteps.s;
import static com.cydero.m95xiu.login.AccountSteps.tap;
import static com.cydero.m95xiu.login.AccountSteps.tapTitle;
import static com.cydero.m95xiu.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C1 edit profile, C3 signature (opened from the profile) and B12 unbinding the phone (the profile's bind entry). */
public class ModifyInfoActivityTest extends AppTest {

    @After
    public void logOutQuietly() {
        AppUser.getInstance().logoutQuietly(RuntimeEnvironment.getApplication());
    }

    /** The profile editor as the Mine tab's profile header opens it; its rows drawn. */
    private static ModifyInfoActivity openProfile(String name, String pass) throws Exception {
        AccountSteps.tapMine(AccountSteps.mineTab(name, pass), R.id.rl_profile);
        ModifyInfoActivity a = (ModifyInfoActivity) AccountSteps.next(ModifyInfoActivity.class);
        java.util.List<String> texts = AppHost.texts(a);
        assertTrue(texts.toString(), texts.contains(name) && texts.contains(s(R.string.user_info_female)));
        return a;
    }

    private static EditText qq(Activity a) {
        return ((com.cydero.m95xiu.view.UserInfoEditText) a.findViewById(R.id.edt_qq)).getEditText();
    }

    @Test
    public void genderAndQqSavedOnTheServer() throws Exception {
        ModifyInfoActivity a = openProfile("testuser1", "123456");
        tap(a, R.id.tv_female);
        qq(a).setText("12345678");
        tapTitle(a, R.string.save);
        assertEquals(2, ((Number) row("testuser1").get("sex")).intValue());
        assertEquals("12345678", row("testuser1").get("qq"));
        assertEquals(2, AppUser.getInstance().getUser().getuSex());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unchangedOrBadQqIsNotSent() throws Exception {
        ModifyInfoActivity a = openProfile("testuser1", "123456");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.xiu_not_modify), toast());
        qq(a).setText("12");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.xiu_input_right_qq), toast());
        assertEquals("10010", row("testuser1").get("qq"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void signatureEditedFromTheProfile() throws Exception {
        ModifyInfoActivity profile = openProfile("testuser1", "123456");
        tap(profile, R.id.rl_signature);
        Activity a = AccountSteps.next(UserSignatureEditActivity.class);
        EditText edit = a.findViewById(R.id.edit_content);
        edit.setText("   ");
        tapTitle(a, R.string.send_text);
        assertEquals(s(R.string.common_content_not_null), toast());
        assertEquals("我是测试账号", row("testuser1").get("signature"));
        edit.setText("今晚也来听歌");
        tapTitle(a, R.string.send_text);
        assertEquals("今晚也来听歌", row("testuser1").get("signature"));
        assertEquals("今晚也来听歌", AppUser.getInstance().getUser().getuSignature());
        assertTrue(a.isFinishing());
    }

    /** The bound phone's SMS code unbinds it; a wrong code leaves it bound. */
    @Test
    public void unbindPhoneWithItsSmsCode() throws Exception {
        ModifyInfoActivity a = openProfile("testuser1", "123456");
        assertTrue(AppUser.getInstance().getUser().getuIsBindPhone());
        tap(a, R.id.tv_bind);
        tap(AccountSteps.dialog(a, "AwardDialog"), R.id.tv_sure);
        View d = AccountSteps.dialog(a, "RelieveBindPhoneDialogFragment");
        tap(d, R.id.bt_get_code);
        String code = server.Server.store().smsCodes.get("13900000010");
        assertTrue(code != null);
        ((EditText) d.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(d, R.id.tv_sure);
        assertEquals("验证码错误", toast());
        assertEquals("13900000010", row("testuser1").get("phone"));
        ((EditText) d.findViewById(R.id.et_verify_code)).setText(code);
        tap(d, R.id.tv_sure);
        assertEquals("", row("testuser1").get("phone"));
        assertEquals(499000L, server.Store.L(row("testuser1"), "gold"));   // the 1000 coins the app asked for
        assertFalse(AppUser.getInstance().getUser().getuIsBindPhone());
    }
}

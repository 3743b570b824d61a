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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** C1 edit profile (with the avatar picked and cropped), C3 signature (opened from the profile) and B12 unbinding the phone (the profile's bind entry). */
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
        assertTrue("the saved QQ is drawn: " + AppHost.texts(a), AppHost.texts(a).contains("10010"));
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.xiu_not_modify), toast());
        qq(a).setText("12");
        tapTitle(a, R.string.save);
        assertEquals(s(R.string.xiu_input_right_qq), toast());
        assertEquals("10010", row("testuser1").get("qq"));
        assertFalse(a.isFinishing());
    }

    /** The avatar row's sheet: a picture from the album, cropped square (uCrop stand-in), drawn, and uploaded on save. */
    @Test
    public void avatarFromTheAlbumCroppedAndUploaded() throws Exception {
        ModifyInfoActivity a = openProfile("testuser1", "123456");
        tap(a, R.id.rl_modify_avatar);
        Activity sheet = AccountSteps.next(ImageSelectCropActivity.class);

        AccountSteps.pickFromAlbum(sheet, 0);
        AppHost.run(500);
        assertTrue(sheet.isFinishing());

        // the square crop drawn as the avatar, then sent with the save and kept by the server
        ImageView head = a.findViewById(R.id.iv_user_head);
        assertTrue(AppHost.drawn(head));
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        assertEquals(144, shown.getWidth());
        assertEquals(144, shown.getHeight());
        tapTitle(a, R.string.save);
        String path = (String) row("testuser1").get("head_image");
        byte[] kept = server.Server.store().uploads.get(path);
        assertTrue(path, kept != null && BitmapFactory.decodeByteArray(kept, 0, kept.length).getWidth() == 144);
        assertTrue(AppUser.getInstance().getUser().getuAvatarUrl().endsWith(path));
        assertTrue(a.isFinishing());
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

    /** B12 from the profile: a user with no phone reads the bind row's 绑定手机号 and a touch on it opens the bind screen. */
    @Test
    public void bindRowOfAUserWithNoPhoneOpensBind() throws Exception {
        ModifyInfoActivity a = openProfile("testuser2", "123456");
        EditText phone = ((com.cydero.m95xiu.view.UserInfoEditText) a.findViewById(R.id.edt_pbone)).getEditText();
        assertTrue(AppHost.drawn(phone));
        assertEquals("绑定手机号", phone.getHint().toString());
        // the hint's line fits between the field's paddings, so it is drawn
        assertTrue(phone.getHeight() - phone.getCompoundPaddingTop() - phone.getCompoundPaddingBottom() >= phone.getLineHeight());
        phone.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppHost.run(300);
        AccountSteps.next(BindActivity.class);
    }

    /** The bound phone's SMS code unbinds it; a wrong code leaves it bound. */
    @Test
    public void unbindPhoneWithItsSmsCode() throws Exception {
        com.cydero.m95xiu.amain.fragment.MineFragment mine = AccountSteps.mineTab("testuser1", "123456");
        AccountSteps.tapMine(mine, R.id.rl_profile);
        ModifyInfoActivity a = (ModifyInfoActivity) AccountSteps.next(ModifyInfoActivity.class);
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

        // back on the Mine tab (the main screen comes to the front again): its coins read what the server holds
        a.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(mine.getActivity());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStart(mine.getActivity());
        AppHost.run(3000);
        assertTrue(AppHost.texts(mine.getView()).toString(), AppHost.texts(mine.getView()).contains("499000 " + s(R.string.common_coin)));
    }
}

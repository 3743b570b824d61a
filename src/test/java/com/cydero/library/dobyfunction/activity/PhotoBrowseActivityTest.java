package com.cydero.library.dobyfunction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AppFileManager;

import host.AppHost;
import host.AppTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * K8: the photo browser (a user's head picture from the server, saved to the phone). The picture picker with
 * its square crop is tested where the app opens it: ModifyInfoActivityTest.
 */
public class PhotoBrowseActivityTest extends AppTest {

    @Test
    public void headPictureIsShownAndSaved() throws Exception {
        // a user's page, and a tap on his head picture
        Activity page = AvClipFlow.userPage(AvClipFlow.logInToMain("testuser1"), 100001);
        AppHost.tap(page.findViewById(R.id.iv_user_head));
        Activity a = AvClipFlow.open(PhotoBrowseActivity.class);
        View photo = ((ViewPager) a.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.image);
        assertTrue("the photo is not drawn", AppHost.drawn(photo));
        assertNotNull(AppHost.shown(a.getWindow().getDecorView(), a.getString(R.string.photo_vp_indicator, 1, 1)));
        AppHost.tap(a, a.getString(R.string.save));
        File saved = new File(AppFileManager.getImageDir() + "100001.png");
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            AppHost.run(200);
        }
        assertTrue(saved.exists());
        assertEquals(a.getString(R.string.function_save_photo_success), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        AppHost.screenshot(a, "photo-browse");
    }
}

package com.cydero.library.dobyfunction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * K8: the photo browser (a user's head picture from the server, saved to the phone; a post's photos, F5). The picture picker with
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
        savesDrawnPhoto(a, "100001.png");
        AppHost.screenshot(a, "photo-browse");
    }

    /** The drawn post with the text, scrolled to the top of its list (the user scrolls down to it). */
    private static View post(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            AppHost.run(300);
            if (AppHost.shown(list.getChildAt(0), text) != null) {
                return list.getChildAt(0);
            }
        }
        throw new AssertionError(text + " not drawn");
    }

    /** A post's second photo, tapped on the Video tab's posts page, opens the viewer at it; a video post's flag opens the video, its thumbnail its cover. */
    @Test
    public void postPhotoOpensFromTheDrawnPost() throws Exception {
        Activity main = AvClipFlow.logInToMain("testuser1");
        AppHost.tap(main.findViewById(R.id.layout_video));
        AppHost.run(2000);
        AppHost.tap(main, main.getString(R.string.video_dynamic));
        AppHost.settle(main);
        AppHost.run(2000);
        androidx.recyclerview.widget.RecyclerView list = com.cydero.m95xiu.MainFlow.find(
                ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager(),
                com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment.class).getRecyclerView();

        // 阿豪's video post: its flag lies over the thumbnail and opens the video
        AppHost.tap(post(list, "山顶的日出").findViewById(R.id.iv_dynamic_flag));
        assertEquals(com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity.class.getName(),
                com.cydero.m95xiu.MainFlow.started().getComponent().getClassName());

        // 莉莉's post with two photos
        AppHost.tap(post(list, "今晚八点准时开播，等你们哦").findViewById(R.id.iv_dynamic_picture2));
        Activity a = AvClipFlow.open(PhotoBrowseActivity.class);
        assertNotNull(AppHost.texts(a).toString(), AppHost.shown(a.getWindow().getDecorView(), a.getString(R.string.photo_vp_indicator, 2, 2)));
        // someone else's post: only a new post's preview has the top bar with its delete button
        assertFalse("the delete button is drawn", AppHost.drawn(a.findViewById(R.id.activity_photo_browse_delete_ib)));
        ViewPager pager = a.findViewById(R.id.pager);
        boolean drawn = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            drawn |= AppHost.drawn(pager.getChildAt(i).findViewById(R.id.image));
        }
        assertTrue("the photo is not drawn", drawn);
        AppHost.screenshot(a, "post-photo-browse");

        // back on the list a while later (the router drops the same screen within a second), the video post's
        // thumbnail, off its flag: its cover in the viewer, saved as a post's photo is
        a.finish();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        AppHost.tap(post(list, "山顶的日出").findViewById(R.id.iv_dynamic_picture1));
        Activity cover = AvClipFlow.open(PhotoBrowseActivity.class);
        assertNotNull(AppHost.texts(cover).toString(), AppHost.shown(cover.getWindow().getDecorView(), cover.getString(R.string.photo_vp_indicator, 1, 1)));
        savesDrawnPhoto(cover, "5.png");
        AppHost.screenshot(cover, "video-cover-browse");
    }

    /** Taps the drawn Save and waits for the photo to be stored under its name, then reads the toast. */
    private static void savesDrawnPhoto(Activity a, String name) {
        AppHost.tap(a, a.getString(R.string.save));
        File saved = new File(AppFileManager.getImageDir() + name);
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            AppHost.run(200);
        }
        assertTrue(saved.exists());
        assertEquals(a.getString(R.string.function_save_photo_success), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}

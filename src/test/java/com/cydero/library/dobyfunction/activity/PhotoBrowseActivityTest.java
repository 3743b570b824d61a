package com.cydero.library.dobyfunction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cydero.m95xiu.avclip.AvClipFlow;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AppFileManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * K8: the photo browser (a user's head picture from the server, saved to the phone) and the picture
 * picker with its square crop (gallery answer, uCrop stand-in).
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

    @Test
    public void pickedPictureComesBackSquare() throws Exception {
        com.cydero.m95xiu.StoreFlow.startAndLogIn("testuser1", "123456");
        List<Object> told = new ArrayList<>();
        ImageSelectCropActivity.startImageSelectCropActivity(RuntimeEnvironment.getApplication(), new ImageSelectCropActivity.OnImageCropListener() {
            public void onPicked(boolean ok, Uri uri) {
                told.add("picked " + ok);
            }

            public void onCaptured(boolean ok, Uri uri) {
                told.add("captured " + ok);
            }

            public void onCropResult(boolean ok, Bitmap bitmap, String path) {
                told.add(bitmap);
            }

            public void onCropError(Throwable t) {
                told.add(t);
            }

            public UCrop onConfigureCrop(Uri source, Uri destination) {
                return null;
            }
        });
        Activity picker = com.cydero.m95xiu.StoreFlow.started();

        // a gallery on the phone, and the picture the user picks in it: 300 x 200
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "org.example.gallery";
        gallery.activityInfo.name = "org.example.gallery.Pick";
        shadowOf(picker.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        File photo = new File(picker.getCacheDir(), "beach.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);

        picker.findViewById(R.id.tv_location_picture).performClick();
        AppHost.run(500);
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the crop screen the picker starts, and its answer
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0f);
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        Intent cropped = shadowOf(cropper).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertEquals(144, cropped.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0));
        assertEquals(144, cropped.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 0));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, cropped);
        AppHost.run(500);

        assertEquals("picked true", told.get(0));
        assertTrue(told.toString(), told.get(1) instanceof Bitmap);
        assertTrue(picker.isFinishing());
    }
}

package com.welraro.android.sdk.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.cydero.m95xiu.MainFlow;
import com.cydero.m95xiu.StoreFlow;
import com.cydero.m95xiu.fragment.CarFragment;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * K7: resource packages: at start the app asks for the gift list (/gift/update_giftv6.php) and the car list
 * (/car/update_carv2.php), downloads their packages from the server and unzips them; a big gift's frames and a
 * rank-3 car's preview are then read from the unpacked package.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)   // the downloader's own OkHttp client trusts the JVM's store (as LiveModelTest's socket)
public class ZipFilesManagerTest extends AppTest {

    private static boolean waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppHost.run(200);
        }
        return done.getAsBoolean();
    }

    @Test
    public void bigGiftFramesComeFromTheUnpackedGiftPackage() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456", true);
        assertTrue("gift package not unpacked", waitFor(() -> LiveFileManager2.getInstance().isGiftTagExtracted()));
        // the castle (107): 3 frames, each shown for its interval, as the room's big-gift animation loads them
        List<Bitmap> frames = new ArrayList<>();
        LiveGiftManager2.getInstance().loadGiftBitmaps(107, frames::addAll);
        assertTrue(waitFor(() -> !frames.isEmpty()));
        assertEquals(3, frames.size());
        assertEquals(120, frames.get(0).getWidth());
        assertEquals(3, LiveGiftManager2.getInstance().getGiftIntervals(107).size());
        // a gift without frames has none
        List<Bitmap> none = new ArrayList<>(List.of(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        LiveGiftManager2.getInstance().loadGiftBitmaps(103, b -> none.retainAll(b));
        assertTrue(waitFor(none::isEmpty));
    }

    @Test
    public void storePreviewsTheRankThreeCarFromTheUnpackedCarPackage() throws Exception {
        StoreFlow.startAndLogIn("testuser2", "123456", true);
        assertTrue("car package not unpacked", waitFor(() -> LiveFileManager2.getInstance().isCarTagUnzipped()));
        // the store's car page, as the user's own cars page opens it
        FragmentActivity store = (FragmentActivity) StoreFlow.open(Go.toMarket(RuntimeEnvironment.getApplication()).withInt("item", 2));
        CarFragment cars = MainFlow.find(store.getSupportFragmentManager(), CarFragment.class);
        assertNotNull(cars);
        // the car page's rows: the preview is offered for the rank-3 car only
        AppHost.tap(AppHost.shown(cars.getView().findViewById(R.id.lv_title), "豪华座驾"));   // the sports cars
        GridView grid = cars.getView().findViewById(R.id.gv_car);
        View preview = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.tv_car_title)).getText().toString();
            assertEquals(title, "跑车".equals(title), AppHost.drawn(row.findViewById(R.id.tv_preview)));
            preview = "跑车".equals(title) ? row.findViewById(R.id.tv_preview) : preview;
        }
        assertNotNull(AppHost.texts(grid).toString(), preview);
        LottieAnimationView player = store.findViewById(R.id.lottie_animation_view_car);
        List<String> played = new ArrayList<>();
        player.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                played.add("start " + (player.getVisibility() == View.VISIBLE));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                played.add("end");
            }
        });
        AppHost.tap(preview);
        assertTrue(waitFor(() -> played.contains("end")));
        // the package's animation shown and played through, its one image asset read from the car's folder
        assertEquals("start true", played.get(0));
        assertEquals("img_0.png", player.getComposition().getImages().get("image_0").getFileName());
    }
}

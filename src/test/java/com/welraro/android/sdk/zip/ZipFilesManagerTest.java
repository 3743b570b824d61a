package com.welraro.android.sdk.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydero.m95xiu.live2.manager.LiveFileManager2;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * K7: resource packages: at start the main screen asks for the gift list (/gift/update_giftv6.php),
 * whose package the ZipFilesManager downloads (HttpFileDownLoad) from the server and unzips.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)   // the downloader's own OkHttp client trusts the JVM's store (as LiveModelTest's socket)
public class ZipFilesManagerTest extends AppTest {

    private static boolean waitFor(File f) {
        for (int i = 0; i < 100 && !f.exists(); i++) {
            AppHost.run(200);
        }
        return f.exists();
    }

    @Test
    public void giftPackageIsDownloadedAndUnzippedAtStart() throws Exception {
        com.cydero.m95xiu.StoreFlow.startAndLogIn("testuser2", "123456", true);
        String dir = LiveFileManager2.getInstance().getGiftUnzipDir();
        assertTrue("gift package not unpacked", waitFor(new File(dir, "tag.txt")));
        assertEquals("stand-in package /zip/gift_anim_v1.zip",
                new String(Files.readAllBytes(new File(dir, "tag.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(waitFor(new File(LiveFileManager2.getInstance().getGiftTagPath())));
        assertTrue(LiveFileManager2.getInstance().isGiftTagExtracted());
    }

    private static ZipFilesManager manager(File base) {
        new File(base, "car").mkdirs();
        return new ZipFilesManager.Builder().setKey("test_zip_car").setTag("test")
                .setZipPath(new File(base, "car.zip").getPath())
                .setUnzipDir(new File(base, "car").getPath())
                .setMarkerPath(new File(base, "car/mmTag.aa").getPath())
                .build();
    }

    @Test
    public void missingPackageLeavesNothingUnpacked() throws Exception {
        com.cydero.m95xiu.StoreFlow.startAndLogIn("testuser2", "123456");
        File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zips");
        ZipFilesManager m = manager(base);
        // the server has nothing at this address (404)
        m.updateVersion(1, "https://localhost:8443/s/no-such-package");
        AppHost.run(4000);
        assertFalse(new File(base, "car/mmTag.aa").exists());
        assertFalse(new File(base, "car/tag.txt").exists());
    }

    @Test
    public void unpackedVersionIsNotFetchedAgain() throws Exception {
        com.cydero.m95xiu.StoreFlow.startAndLogIn("testuser2", "123456");
        File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zips");
        manager(base).updateVersion(1, "https://localhost:8443/zip/car_anim_v1.zip");
        assertTrue(waitFor(new File(base, "car/mmTag.aa")));
        File mine = new File(base, "car/kept.txt");
        Files.write(mine.toPath(), new byte[] {1});
        // the same version asked again (a new start): kept as it is, no new download or unzip
        manager(base).updateVersion(1, "https://localhost:8443/zip/car_anim_v1.zip");
        AppHost.run(3000);
        assertTrue(mine.exists());
        assertTrue(new File(base, "car/tag.txt").exists());
    }
}

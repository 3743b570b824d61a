/*
 * Tests publishing posts against a fake image gallery. Before each test, two blank PNG files are
 * written to a temporary folder and Gallery is registered under MediaStore's authority, so it
 * serves them both as the images listing and as openable files. The main test goes from the posts
 * screen to the edit screen, then to the photo picker and back, passing each intent through a
 * Parcel. It checks the photo slots, the contrast of drawn controls and the stored post. The other
 * tests cover the 144-character cap, the emoji panel's delete key and a blank post that is not
 * stored.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cydero.m95xiu.img.SelectPhotoActivity;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * F7: an anchor publishes a post with photos picked from the gallery; the 144-character limit; an empty post is
 * refused.
 */
public class DynamicEditActivityTest extends AppTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    static File[] photos = new File[0];

    /** The device's photo gallery (MediaStore's images): the files of `photos`. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A query on the images' content uri returns one DATA row per photo holding its
            // absolute path. Any other uri is taken to name a single photo and gets its display
            // name, or null when no photo matches.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                for (File f : photos) {
                    c.addRow(new Object[] {f.getAbsolutePath()});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DISPLAY_NAME});
            try {
                c.addRow(new Object[] {photo(uri).getName()});
            } catch (FileNotFoundException e) {
                return null;
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every photo is opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(photo(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /** The app names a photo by its path appended to the images' uri. */
        private static File photo(Uri uri) throws FileNotFoundException {
            // A uri matches a photo when its path ends with that photo's absolute path. For
            // example, a uri whose path ends in the beach.png file's path is served from that
            // file; if nothing matches, FileNotFoundException is thrown.
            for (File f : photos) {
                if (uri.getPath().endsWith(f.getAbsolutePath())) {
                    return f;
                }
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the PNG type, which matches the files written in gallery().
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: insert stores nothing and returns null, and delete and
            // update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void gallery() throws Exception {
        // Two fresh files are created in the temporary folder for each test and filled with blank
        // 64 by 48 RGB images.
        photos = new File[] {dir.newFile("beach.png"), dir.newFile("hill.png")};
        for (File f : photos) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        }
        // The provider is registered after photos is set, so its first query already sees both
        // files.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** An intent as Android hands it from one activity to another: through a Parcel (its extras copied). */
    private static Intent delivered(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // The read position is reset to 0 after writing; otherwise createFromParcel would read
            // from the end of the data. The finally block recycles the parcel even if reading
            // fails.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Taps the title bar's entry of the given text (the title bar tags its entries with their text's id). */
    private static void tapTitleBar(Activity screen, int text) {
        // The int id is boxed and matched with equals against each view's tag; if no entry carries
        // that tag, the tap is given null.
        AppHost.tap(screen.getWindow().getDecorView().findViewWithTag(text));
        AppHost.run(2000);
    }

    private static List<Map<String, Object>> postsOf(long uid) {
        return server.Server.store().all("posts", "uid", uid);
    }

    @Test
    public void anchorPostsTwoPhotosFromTheGallery() throws Exception {
        DynamicActivityV2Test.logIn("anchor_lily", "lily1234");
        Activity myPosts = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicActivityV2.class));
        AppHost.run(3000);
        AppHost.tap(myPosts.findViewById(R.id.iv_send_dynamic));
        ShadowActivity.IntentForResult editing = null;
        // Polls up to 50 times at 100 ms each for the posts screen to start the edit screen for a
        // result.
        for (int i = 0; i < 50 && editing == null; i++) {
            AppHost.run(100);
            editing = shadowOf(myPosts).getNextStartedActivityForResult();
        }
        assertNotNull(editing);
        DynamicEditActivity edit = (DynamicEditActivity) AppHost.launch(delivered(editing.intent));
        // a fresh page: the add slot draws its picture on the page, the emoji button its word on its picture, and
        // the emoji panel opens only when that button is tapped
        View window = edit.getWindow().getDecorView();
        Rect add = new Rect();
        assertTrue(edit.findViewById(R.id.iv_picture1).getGlobalVisibleRect(add));
        Bitmap fresh = host.Contrast.drawn(window);
        // A contrast of at least 3 between the add slot's centre and its corner pixel shows that
        // the slot's picture is drawn visibly on the page.
        assertTrue(host.Contrast.between(fresh.getPixel(add.centerX(), add.centerY()), fresh.getPixel(add.left + 1, add.top + 1)) >= 3);
        assertTrue(host.Contrast.of(AppHost.shown(window, "表情")) >= 3);
        // The emoji panel is hidden until the emoji button is tapped.
        assertFalse(AppHost.drawn(edit.findViewById(R.id.v_exp)));
        AppHost.tap(edit.findViewById(R.id.iv_expression));
        AppHost.settle(edit);
        assertTrue(AppHost.drawn(edit.findViewById(R.id.v_exp)));
        AppHost.tap(edit.findViewById(R.id.iv_picture1));
        AppHost.run(1000);
        Intent pick = AppHost.nextStarted();
        assertNotNull(pick);
        SelectPhotoActivity select = (SelectPhotoActivity) AppHost.launch(delivered(pick));
        AppHost.run(1000);
        GridView grid = select.findViewById(R.id.gv_imgs);
        // cell 0 is the camera; the gallery's photos follow
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 1; i <= 2; i++) {
            AppHost.tap(grid.getChildAt(i).findViewById(R.id.iv_dis));
        }
        tapTitleBar(select, R.string.common_complete);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(List.of(photos[0].getAbsolutePath(), photos[1].getAbsolutePath()),
                shadowOf(select).getResultIntent().getStringArrayListExtra("return_img_urls"));
        // The edit screen started the picker with request code 100.
        assertEquals(100, shadowOf(edit).getNextStartedActivityForResult().requestCode);

        // back on the edit page: both photos in their slots, the third slot is the add button
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, delivered(shadowOf(select).getResultIntent()));
        AppHost.run(1000);
        // Each filled slot carries its photo's path as its tag.
        assertEquals(photos[0].getAbsolutePath(), edit.findViewById(R.id.iv_picture1).getTag());
        assertEquals(photos[1].getAbsolutePath(), edit.findViewById(R.id.iv_picture2).getTag());
        // each picked photo has its delete button drawn on its corner, standing out from the photo
        Bitmap drawn = host.Contrast.drawn(window);
        int[][] slots = {{R.id.iv_picture1, R.id.iv_picture_delected1}, {R.id.iv_picture2, R.id.iv_picture_delected2}};
        for (int[] slot : slots) {
            Rect photo = new Rect();
            Rect delete = new Rect();
            assertTrue(edit.findViewById(slot[0]).getGlobalVisibleRect(photo) && edit.findViewById(slot[1]).getGlobalVisibleRect(delete));
            assertTrue(photo + " " + delete, photo.contains(delete.centerX(), delete.centerY()));
            // The delete button's centre must differ in contrast by at least 2 from a pixel inside
            // the photo's lower-left corner.
            assertTrue(host.Contrast.between(drawn.getPixel(delete.centerX(), delete.centerY()), drawn.getPixel(photo.left + 1, photo.bottom - 2)) >= 2);
        }
        // The third slot stays visible with no tag, which marks it as the add slot rather than a
        // photo.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_picture3).getVisibility());
        assertNull(edit.findViewById(R.id.iv_picture3).getTag());

        ((EditText) edit.findViewById(R.id.edit_content)).setText("海边和山顶");
        tapTitleBar(edit, R.string.release);
        AppHost.run(4000);
        List<Map<String, Object>> mine = postsOf(100001);
        // The anchor's two stored posts gain a third, which holds the two images and the typed
        // text.
        assertEquals(3, mine.size());
        assertEquals(2, ((List<?>) mine.get(2).get("images")).size());
        assertEquals("海边和山顶", mine.get(2).get("content"));
        // back on my posts, the new post is in the drawn feed
        assertTrue(edit.isFinishing());
        // The edit screen's result is handed to the posts screen by hand so that the feed reloads
        // with the new post.
        shadowOf(myPosts).receiveResult(editing.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.run(3000);
        assertTrue(AppHost.texts(myPosts).toString(), AppHost.texts(myPosts).contains("海边和山顶"));
    }

    @Test
    public void textStopsAt144Characters() throws Exception {
        DynamicActivityV2Test.logIn("anchor_lily", "lily1234");
        Activity edit = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicEditActivity.class));
        EditText text = edit.findViewById(R.id.edit_content);
        text.setText("好".repeat(150));
        AppHost.run(300);
        // Typing 150 characters keeps only the first 144, and the limit text then shows 0
        // characters left.
        assertEquals("好".repeat(144), text.getText().toString());
        assertEquals(edit.getString(R.string.line_chat_dynamic_publish_text_length_tips, "0"),
                ((TextView) edit.findViewById(R.id.tv_limit)).getText().toString());
    }

    /** The emoji panel's delete key after a typed "]": one character goes, not the emoji and the text since it. */
    @Test
    public void deleteKeyTakesOneCharacterAfterATypedBracket() throws Exception {
        DynamicActivityV2Test.logIn("anchor_lily", "lily1234");
        Activity edit = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicEditActivity.class));
        EditText text = edit.findViewById(R.id.edit_content);
        // The text ends in a typed "]" that does not close an emoji, so the delete key removes
        // only that character and leaves "[em:1]好".
        text.setText("[em:1]好]");
        text.setSelection(text.length());
        AppHost.tap(edit.findViewById(R.id.iv_expression));
        AppHost.settle(edit);
        AppHost.tap(deleteKey(edit.findViewById(R.id.v_exp)));
        assertEquals("[em:1]好", text.getText().toString());
    }

    /** The drawn delete key of the emoji panel. */
    private static View deleteKey(View v) {
        // Searches depth-first for a drawn view whose tag is an ExpressionBean named delete. It
        // returns the first match in child order, or null when the panel has none drawn.
        if (v.getTag() instanceof com.cydero.m95xiu.live2.bean.ExpressionBean
                && "delete".equals(((com.cydero.m95xiu.live2.bean.ExpressionBean) v.getTag()).getName()) && AppHost.drawn(v)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View key = deleteKey(((android.view.ViewGroup) v).getChildAt(i));
            if (key != null) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        DynamicActivityV2Test.logIn("anchor_lily", "lily1234");
        Activity edit = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), DynamicEditActivity.class));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("   ");
        tapTitleBar(edit, R.string.release);
        AppHost.run(2000);
        // A whitespace-only post is refused, so the anchor keeps her 2 stored posts.
        assertEquals(2, postsOf(100001).size());
    }
}

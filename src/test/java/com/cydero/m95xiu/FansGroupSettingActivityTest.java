/*
 * Checks that a fan club's anchor can rename the club and its badge from the club's settings, that
 * a name another club holds is refused, and that another user's club page has no settings entry.
 * The anchor's club page is launched directly with the extras the Mine tab would pass; the
 * settings entry is found by the icon's resource id used as its view tag, and each later screen is
 * taken from the next started intent. After each rename the store's fan_clubs row is read back,
 * and the badge's drawing is scanned column by column to check the new name fits inside it.
 */
package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.Map;

import org.junit.Test;

/** H2: the anchor renames her fan club and its badge from the club's settings. */
public class FansGroupSettingActivityTest extends AppTest {

    /**
     * Title bar entries are looked up by a tag holding their icon or label resource id, so callers
     * pass that id; the run lets the tap's work finish.
     */
    static void tap(Activity screen, int titleBarEntry) {
        AppHost.tap(screen.getWindow().getDecorView().findViewWithTag(titleBarEntry));
        AppHost.run(2000);
    }

    static Activity next() throws Exception {
        AppHost.run(1000);
        // A null intent means the tap started no screen, which fails the test here.
        Intent i = AppHost.nextStarted();
        assertNotNull(i);
        Activity a = AppHost.launch(i);
        AppHost.run(1000);
        return a;
    }

    private static Map<String, Object> club() {
        return server.Server.store().find("fan_clubs", "anchor", 100001L);
    }

    /**
     * The anchor's own club with the extras the Mine tab's fan club button passes (that button shows only in a
     * simulated build, AppEnviron.isSimulated, so the page is opened as it opens it).
     */
    private static Activity ownClubPage(String name, String password) throws Exception {
        MainFlow.loggedInMain(name, password);
        Activity page = AppHost.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FansGroupActivity.class)
                .putExtra("fans_group_title", "莉莉").putExtra("anchorId", 100001));
        AppHost.run(3000);
        // Drains the started intents so the next() after the settings tap gets that tap's screen,
        // not one the club page opened on load.
        while (AppHost.nextStarted() != null) {
            // nothing else is wanted here
        }
        return page;
    }

    private static Activity settings() throws Exception {
        Activity page = ownClubPage("anchor_lily", "lily1234");
        tap(page, R.drawable.icon_fans_group_setting_selector);
        return next();
    }

    @Test
    public void anchorRenamesClubAndBadge() throws Exception {
        Activity settings = settings();
        assertTrue(AppHost.texts(settings).toString(), AppHost.texts(settings).contains("莉莉团"));

        AppHost.tap(settings.findViewById(R.id.rlyt_modify_fans_group_name));
        Activity rename = next();
        ((EditText) rename.findViewById(R.id.edtv_fans_group_name)).setText("莉莉的家人");
        // Tapping the title bar's complete entry saves the rename; afterwards the store holds the
        // new name and the rename screen finishes.
        tap(rename, R.string.common_complete);
        assertEquals("莉莉的家人", club().get("name"));
        assertTrue(rename.isFinishing());
        // The settings screen shows the new name without being reopened.
        assertTrue(AppHost.texts(settings).contains("莉莉的家人"));

        AppHost.tap(settings.findViewById(R.id.rlyt_fans_group_badge));
        Activity badge = next();
        ((EditText) badge.findViewById(R.id.edtv_fans_group_name)).setText("家人");
        tap(badge, R.string.common_complete);
        assertEquals("家人", club().get("badge"));
        assertTrue(badge.isFinishing());
        AppHost.run(1000);
        // the settings' badge draws the new name whole inside it, in its part right of the level: its white
        // text as wide as the name and ending before the badge does
        TextView row = settings.findViewById(R.id.tv_badge);
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        // The reference colour is the badge background sampled one pixel right of the text's left
        // compound padding at mid-height; any column containing that colour counts as part of the
        // badge.
        int colour = drawn.getPixel(row.getCompoundPaddingLeft() + 1, row.getHeight() / 2);
        int left = -1;
        int right = -1;
        int lastText = -1;
        // One pass over the columns records the badge's first and last columns and the last column
        // inside it that has a pixel brighter than 0.8 luminance, taken as white text.
        for (int x = 0; x < drawn.getWidth(); x++) {
            boolean inBadge = false;
            boolean text = false;
            for (int y = 0; y < drawn.getHeight(); y++) {
                inBadge |= drawn.getPixel(x, y) == colour;
                text |= Color.luminance(drawn.getPixel(x, y)) > 0.8f;
            }
            if (inBadge) {
                left = left < 0 ? x : left;
                right = x;
                lastText = text ? x : lastText;
            }
        }
        int nameStart = -1;
        // The search for the name's first white column starts 43% of the way across the badge, so
        // for a badge spanning columns 10 to 110 it starts at column 53, and it stops at the last
        // text column.
        for (int x = left + (int) ((right - left) * 0.43); x <= lastText && nameStart < 0; x++) {
            for (int y = 0; y < drawn.getHeight() && nameStart < 0; y++) {
                // A dark pixel resets nameStart to -1 and the search goes on; the first bright
                // pixel ends both loops through their nameStart < 0 conditions.
                nameStart = Color.luminance(drawn.getPixel(x, y)) > 0.8f ? x : -1;
            }
        }
        android.graphics.Paint name = new android.graphics.Paint(row.getPaint());
        // A copy of the row's paint is set to 12 times the display density, so measureText gives
        // the name's width at that size.
        name.setTextSize(12 * settings.getResources().getDisplayMetrics().density);
        // The text must end at least two columns before the badge's right edge and span at least
        // 80% of the measured width, so a clipped or shortened name fails.
        assertTrue(left + " " + nameStart + " " + lastText + " " + right, lastText < right - 1 && nameStart > 0
                && lastText - nameStart + 1 >= 0.8f * name.measureText("家人"));
    }

    @Test
    public void nameOfAnotherClubIsRefused() throws Exception {
        Activity settings = settings();
        AppHost.tap(settings.findViewById(R.id.rlyt_modify_fans_group_name));
        Activity rename = next();
        ((EditText) rename.findViewById(R.id.edtv_fans_group_name)).setText("默默团");
        tap(rename, R.string.common_complete);
        // The store keeps the old name and the rename screen stays open.
        assertEquals("莉莉团", club().get("name"));
        assertFalse(rename.isFinishing());
    }

    @Test
    public void onlyTheAnchorHasTheSettings() throws Exception {
        Activity page = FansGroupActivityTest.open("testuser1");
        // The same club seen by a plain user has no view tagged with the settings icon.
        assertNull(page.getWindow().getDecorView().findViewWithTag(R.drawable.icon_fans_group_setting_selector));
    }
}
